/*
 * Describes a selectable language by name, language and country strings, plus a selection flag.
 */
package com.health.aimanager.iwenyan.models;

public class Language {
    public String name;
    public String language;
    public String country;
    public boolean isSelect;

    public Language(String name, String language, String country) {
        // Delegates with isSelect false, so a new entry starts unselected.
        this(name, language, country, false);
    }

    public Language(String name, String language, String country, boolean isSelect) {
        this.name = name;
        this.language = language;
        this.country = country;
        this.isSelect = isSelect;
    }

    /**
     * Fields start as empty strings rather than null, so string methods can be called on a fresh
     * instance.
     */
    public Language() {
        // 默认为空字符串
        this.name = "";
        this.language = "";
        this.country = "";
        this.isSelect = false;
    }
}
