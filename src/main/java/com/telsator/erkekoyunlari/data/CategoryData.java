/*
 * Holds one category tab's fields, set once in the constructor and afterwards only read through
 * getters; the isActive flag tells whether the tab is drawn as the highlighted one.
 */
package com.telsator.erkekoyunlari.data;

/**
 * One tab of the category bar; isActive marks the highlighted one.
 */
public class CategoryData {
    private int id;
    private String name;
    private String nameEn;
    private String iconUrl;
    /**
     * There is no setter, so the flag keeps its constructor value for the object's whole life.
     */
    private boolean isActive;

    public CategoryData(int id, String name, String nameEn, String iconUrl, boolean isActive) {
        this.id = id;
        this.name = name;
        this.nameEn = nameEn;
        this.iconUrl = iconUrl;
        this.isActive = isActive;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean getIsActive() {
        return isActive;
    }
}
