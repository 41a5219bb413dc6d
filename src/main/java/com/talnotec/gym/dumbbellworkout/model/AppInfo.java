package com.talnotec.gym.dumbbellworkout.model;

import annotation.JsonName;

/**
 * JSON keys match the field names through JsonName. Every field stays null until it is set or
 * parsed.
 */
public class AppInfo {
    @JsonName("appId")
    private String appId;

    public AppInfo() {
    }

    public final String getAppId() {
        return this.appId;
    }

    @JsonName("appName")
    private String appName;

    public final String getAppName() {
        return this.appName;
    }

    @JsonName("icon")
    private String icon;

    public final String getIcon() {
        return this.icon;
    }

    @JsonName("descriptions")
    private String descriptions;

    public final String getDescriptions() {
        return this.descriptions;
    }

    /**
     * Has a getter and setter like the other fields, but they are declared after the setters
     * below.
     */
    @JsonName("promotion")
    private String promotion;

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }


    public final String getPromotion() {
        return this.promotion;
    }

    public final void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    /**
     * Ignores its argument and leaves every field null, exactly like the no-arg constructor.
     */
    public AppInfo(int i) {
    }
}
