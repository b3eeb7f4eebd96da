package com.tiktok.asia.plugin;

import androidx.appcompat.app.AppCompatDelegate;

public class ThemeManager {

    // Sets AppCompat's default night mode, one of AppCompatDelegate's MODE_NIGHT values.
    public static void applyNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
