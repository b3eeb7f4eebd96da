/*
 * Reads three stored summary texts, for the logger, playback speed and screenshot format, each
 * with its own default: Off, 1.0x and PNG.
 */
package com.tiktok.asia.plugin;

public class ToolSettings {

    public static String getLoggerSummary() {
        return AppSettings.getPrefs().getString("logger", "Off");
    }

    public static String getPlaybackSpeedSummary() {
        return AppSettings.getPrefs().getString("playbackSpeed", "1.0x");
    }

    public static String getScreenshotSummary() {
        return AppSettings.getPrefs().getString("screenshotFormat", "PNG");
    }
}
