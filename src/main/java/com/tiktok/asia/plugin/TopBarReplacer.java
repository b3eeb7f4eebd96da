/*
 * Reads the stored top bar replacer switch, false by default.
 */
package com.tiktok.asia.plugin;

public class TopBarReplacer {

    public static boolean isEnabled() {
        return AppSettings.getPrefs().getBoolean("topBarReplacer", false);
    }
}
