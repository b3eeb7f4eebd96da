package com.tiktok.asia.plugin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The plugin's stored settings and the host app's packages.
 */
public class AppSettings {

    // The host app's package names, the primary first.
    public static final String[] tiktokPackages = {"com.ss.android.ugc.trill", "com.zhiliaoapp.musically"};

    public static SharedPreferences getPrefs() {
        return App.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    // True when exactly one of the host packages is installed.
    public static boolean isSingleVersionInstalled() {
        int installed = 0;
        for (String packageName : tiktokPackages) {
            try {
                App.context.getPackageManager().getPackageInfo(packageName, 0);
                installed++;
            } catch (Exception notInstalled) {
                // Not installed.
            }
        }
        return installed == 1;
    }
}
