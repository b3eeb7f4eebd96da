package com.tiktok.asia.plugin;

/**
 * The stored theme mode: 0 dark, 1 light, 2 follow the system.
 */
public class ThemeSettings {

    public static final ThemeSettings instance = new ThemeSettings();

    public int getThemeMode() {
        return AppSettings.getPrefs().getInt("themeMode", 2);
    }
}
