/*
 * Reads the stored skip-splash switch, false when never set.
 */
package com.tiktok.asia.plugin;

public class SplashSettings {

    public static boolean isEnabled() {
        return AppSettings.getPrefs().getBoolean("skipSplash", false);
    }
}
