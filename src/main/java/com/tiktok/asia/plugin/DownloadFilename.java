/*
 * Reads the stored download file name pattern, defaulting to {author}_{id}.
 */
package com.tiktok.asia.plugin;

public class DownloadFilename {

    public static String getSummary() {
        return AppSettings.getPrefs().getString("downloadFilename", "{author}_{id}");
    }
}
