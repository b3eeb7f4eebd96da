/*
 * Reads the stored video bitrate text, "0" when none is stored.
 */
package com.tiktok.asia.plugin;

public class BitrateSetting {

    public static String getValue() {
        return AppSettings.getPrefs().getString("videoBitrate", "0");
    }
}
