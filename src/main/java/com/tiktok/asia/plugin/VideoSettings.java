/*
 * Reads the stored double-tap dialog and bitrate override switches, both false until set.
 */
package com.tiktok.asia.plugin;

public class VideoSettings {

    public static boolean isDoubleTapDialogEnabled() {
        return AppSettings.getPrefs().getBoolean("doubleTapDialog", false);
    }

    public static boolean isBitrateOverrideEnabled() {
        return AppSettings.getPrefs().getBoolean("bitrateOverride", false);
    }
}
