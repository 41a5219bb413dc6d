/*
 * Mutable holder for one ingredient: its name and descriptions, the ids of its food and serving, a
 * number of units and a url. Every field starts null and changes only through its setter. Nothing
 * here validates values or links the ids to other objects.
 */
package com.talnotec.gym.dumbbellworkout.platform.model;

import java.math.BigDecimal;

public class Ingredient {

    private String description;
    /**
     * Boxed Long can be null. Unboxing a null foodId or servingId to long throws
     * NullPointerException.
     */
    private Long foodId;
    private String measurementDescription;
    private String name;
    /**
     * BigDecimal keeps decimal amounts exact, but equals also compares scale, so 1.0 and 1.00
     * differ. Use compareTo to compare amounts.
     */
    private BigDecimal numberOfUnits;
    private Long servingId;
    private String url;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getFoodId() {
        return foodId;
    }

    public void setFoodId(Long foodId) {
        this.foodId = foodId;
    }

    public String getMeasurementDescription() {
        return measurementDescription;
    }

    public void setMeasurementDescription(String measurementDescription) {
        this.measurementDescription = measurementDescription;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getNumberOfUnits() {
        return numberOfUnits;
    }

    /**
     * The caller's BigDecimal is stored as given. That is harmless because BigDecimal is
     * immutable.
     */
    public void setNumberOfUnits(BigDecimal numberOfUnits) {
        this.numberOfUnits = numberOfUnits;
    }

    public Long getServingId() {
        return servingId;
    }

    public void setServingId(Long servingId) {
        this.servingId = servingId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
