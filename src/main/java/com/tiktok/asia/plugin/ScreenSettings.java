/*
 * Turns the stored theme mode into a summary name and reads the screen recording block switch.
 */
package com.tiktok.asia.plugin;

public class ScreenSettings {

    private static final String[] THEME_MODES = {"Dark", "Light", "Follow the system"};

    // Names the stored theme mode.
    public static String getDarkUiSummary() {
        int mode = ThemeSettings.instance.getThemeMode();
        // Modes 0 to 2 map to a name; any other stored int, e.g. 7, is shown as its digits, "7".
        return mode >= 0 && mode < THEME_MODES.length ? THEME_MODES[mode] : String.valueOf(mode);
    }

    public static boolean isScreenRecordingBlocked() {
        return AppSettings.getPrefs().getBoolean("screenRecordingBlocked", false);
    }
}
