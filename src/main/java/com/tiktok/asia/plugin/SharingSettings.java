/*
 * Reads the stored sharing summary text, "Link" when none is stored.
 */
package com.tiktok.asia.plugin;

public class SharingSettings {

    public static String getSummary() {
        return AppSettings.getPrefs().getString("sharing", "Link");
    }
}
