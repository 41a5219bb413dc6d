/*
 * Holds an app's id, name, icon, descriptions and promotion as plain strings. Gson can fill them
 * by key when it parses, or code can set them one by one. Getters return them unchanged, with no
 * defaults or checks.
 */
package com.talnotec.gym.dumbbellworkout.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON keys match the field names through SerializedName. Every field stays null until it is set or
 * parsed.
 */
public class AppInfo {
    @SerializedName("appId")
    private String appId;

    /**
     * Gson can call this no-argument constructor to create an instance before it sets fields by
     * key.
     */
    public AppInfo() {
    }

    /**
     * Getters and setters are final, so a subclass cannot change how a field is read or written.
     */
    public final String getAppId() {
        return this.appId;
    }

    @SerializedName("appName")
    private String appName;

    public final String getAppName() {
        return this.appName;
    }

    @SerializedName("icon")
    private String icon;

    public final String getIcon() {
        return this.icon;
    }

    @SerializedName("descriptions")
    private String descriptions;

    public final String getDescriptions() {
        return this.descriptions;
    }

    @SerializedName("promotion")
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
     * The int argument is ignored, so this constructor leaves every field in the same state as the
     * no-argument one.
     */
    public AppInfo(int i) {
    }
}
