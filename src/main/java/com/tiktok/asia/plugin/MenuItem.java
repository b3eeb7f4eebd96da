/*
 * Holds one settings row's three texts in final fields; MenuAdapter shows them as title, summary
 * and description.
 */
package com.tiktok.asia.plugin;

/**
 * One row of the settings list.
 */
public class MenuItem {

    public final String title;
    public final String summary;
    public final String description;

    public MenuItem(String title, String summary, String description) {
        this.title = title;
        this.summary = summary;
        this.description = description;
    }
}
