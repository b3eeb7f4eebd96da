/*
 * Reads the stored filename replacer switch, false when never set.
 */
package com.tiktok.asia.plugin;

public class FilenameReplacer {

    public static boolean isEnabled() {
        return AppSettings.getPrefs().getBoolean("filenameReplacer", false);
    }
}
