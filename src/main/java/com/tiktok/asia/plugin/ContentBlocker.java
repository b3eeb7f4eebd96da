/*
 * Reads two stored switches, for blocking screenshots and for removing discover ads; both default
 * to off.
 */
package com.tiktok.asia.plugin;

public class ContentBlocker {

    public static boolean isScreenshotBlocked() {
        return AppSettings.getPrefs().getBoolean("screenshotBlocked", false);
    }

    public static boolean isDiscoverAdsRemoved() {
        return AppSettings.getPrefs().getBoolean("discoverAdsRemoved", false);
    }
}
