/*
 * Returns the stored developer logging and hooks summary texts, falling back to fixed defaults
 * when nothing is stored.
 */
package com.tiktok.asia.plugin;

public class DeveloperOptions {

    public static String getPrimarySummary() {
        return AppSettings.getPrefs().getString("developerLogging", "Logging off");
    }

    public static String getSecondarySummary() {
        return AppSettings.getPrefs().getString("developerHooks", "All hooks on");
    }
}
