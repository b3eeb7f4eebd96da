package com.tiktok.asia.plugin;

import android.content.Intent;
import android.view.View;

/**
 * Taps on MainActivity: 0 the toolbar, which scrolls the settings list back to its first row; 1 the
 * FAB, which opens the first installed host package.
 */
public class MainClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final int which;

    public MainClickListener(MainActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (which == 0) {
            activity.recyclerView.scrollToPosition(0);
        } else if (which == 1) {
            for (String packageName : AppSettings.tiktokPackages) {
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                if (launch != null) {
                    activity.startActivity(launch);
                    return;
                }
            }
        }
    }
}
