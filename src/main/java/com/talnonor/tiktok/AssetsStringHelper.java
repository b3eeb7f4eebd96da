/*
 * Looks up a prompt text by key in a UTF-8 properties asset, trying the device language's file
 * before the English one. Each call reads the assets afresh.
 */
package com.talnonor.tiktok;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Properties;

/**
 * The prompts' texts, from the app's assets: strings_<language>.properties for the device language,
 * else strings_en.properties.
 */
public class AssetsStringHelper {

    public static String getString(Activity activity, String key) {
        String text = load(activity, Locale.getDefault().getLanguage()).getProperty(key);
        // Falls back to English, then to the key itself, so a key found in neither file, e.g.
        // "update_title", comes back as "update_title".
        return text != null ? text : load(activity, "en").getProperty(key, key);
    }

    private static Properties load(Activity activity, String language) {
        Properties texts = new Properties();
        // A missing asset throws IOException, which is caught, so load returns an empty table and
        // the lookup falls through.
        try (InputStream in = activity.getAssets().open("strings_" + language + ".properties")) {
            texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException noTexts) {
            // No texts for that language.
        }
        return texts;
    }
}
