/*
 * Reads the stored message templates switch, false by default.
 */
package com.tiktok.asia.plugin;

public class MessageTemplates {

    public static boolean isEnabled() {
        return AppSettings.getPrefs().getBoolean("messageTemplates", false);
    }
}
