/*
 * Holds a food's summary as private fields with a getter and setter each; every field is null
 * until set and is stored as given, without checks. Food extends it with servings, so a Food can
 * be passed wherever a CompactFood is expected.
 */
package com.talnotec.gym.dumbbellworkout.platform.model;

/**
 * A food as a search lists it. The id is a string: "off:" and a barcode, or a food database id.
 */
public class CompactFood {
    private String id;
    private String name;
    private String brandName;
    private String type;
    private String url;
    private String description;

    /**
     * The id is returned exactly as set; callers tell the two kinds apart by the "off:" prefix.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
