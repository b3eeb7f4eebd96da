package com.tiktok.asia.plugin;

import java.util.Collections;

public class DownloadFolders {

    // The number of stored download folders.
    public static int getCount() {
        return AppSettings.getPrefs().getStringSet("downloadFolders", Collections.emptySet()).size();
    }
}
