package com.tiktok.asia.plugin;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Back navigation for the app's screens.
 */
public class NavigationHelper {

    private static WeakReference<Activity> showing = new WeakReference<>(null);

    public static void setShowing(Activity activity) {
        showing = new WeakReference<>(activity);
    }

    // Closes the screen that is showing.
    public static void handleBackPressed() {
        Activity activity = showing.get();
        if (activity != null) {
            activity.finish();
        }
    }
}
