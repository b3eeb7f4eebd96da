package com.tiktok.asia.plugin;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * The toolbar's menu-item listener. The app has no toolbar menu, so no item is handled.
 */
public class MainMenuListener implements Toolbar.OnMenuItemClickListener {

    public MainMenuListener(MainActivity activity) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
