/*
 * Reads the stored save-messages switch, false when never set.
 */
package com.tiktok.asia.plugin;

public class MessageSaver {

    public static boolean isEnabled() {
        return AppSettings.getPrefs().getBoolean("saveMessages", false);
    }
}
