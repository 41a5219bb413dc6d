/*
 * A plain bean for one serving: each getter and setter returns or stores the reference as given,
 * with no conversion or checks. Amounts are BigDecimal, so decimal values such as 0.1 are held
 * exactly rather than rounded to the nearest binary double. Every field starts null, and a value
 * that was never set stays null, so arithmetic must test for null before calling BigDecimal
 * methods.
 */
package com.talnotec.gym.dumbbellworkout.platform.model;

import java.math.BigDecimal;

/**
 * One serving of a food and its nutrients: energy in kcal, macros in g, minerals in mg.
 */
public class Serving {
    /**
     * Boxed Long, so a serving without an id is null rather than 0.
     */
    private Long servingId;
    private String servingDescription;
    private String measurementDescription;
    /**
     * Together with metricServingUnit this gives the serving's size, for example 150 with unit
     * "g"; the number and the unit are stored separately and never combined here.
     */
    private BigDecimal metricServingAmount;
    private String metricServingUnit;
    /**
     * Held as BigDecimal like the nutrients, so a fractional count such as 0.5 is kept exactly.
     */
    private BigDecimal numberOfUnits;
    /**
     * None of the nutrient fields from here on is derived from another, so saturatedFat is not
     * checked against fat, nor sugar against carbohydrate.
     */
    private BigDecimal calories;
    private BigDecimal carbohydrate;
    private BigDecimal protein;
    private BigDecimal fat;
    private BigDecimal fiber;
    private BigDecimal sugar;
    /**
     * Sodium is in mg, so 2300 here is 2.3 g when set beside the gram fields; mixing them needs a
     * factor of 1000.
     */
    private BigDecimal sodium;
    private BigDecimal saturatedFat;
    private BigDecimal potassium;
    private BigDecimal cholesterol;
    private BigDecimal calcium;
    private BigDecimal iron;
    private BigDecimal vitaminA;
    private BigDecimal vitaminC;

    public Long getServingId() {
        return servingId;
    }

    public void setServingId(Long servingId) {
        this.servingId = servingId;
    }

    public String getServingDescription() {
        return servingDescription;
    }

    public void setServingDescription(String servingDescription) {
        this.servingDescription = servingDescription;
    }

    public String getMeasurementDescription() {
        return measurementDescription;
    }

    public void setMeasurementDescription(String measurementDescription) {
        this.measurementDescription = measurementDescription;
    }

    public BigDecimal getMetricServingAmount() {
        return metricServingAmount;
    }

    public void setMetricServingAmount(BigDecimal metricServingAmount) {
        this.metricServingAmount = metricServingAmount;
    }

    public String getMetricServingUnit() {
        return metricServingUnit;
    }

    public void setMetricServingUnit(String metricServingUnit) {
        this.metricServingUnit = metricServingUnit;
    }

    public BigDecimal getNumberOfUnits() {
        return numberOfUnits;
    }

    public void setNumberOfUnits(BigDecimal numberOfUnits) {
        this.numberOfUnits = numberOfUnits;
    }

    /**
     * Returns the stored reference, possibly null; BigDecimal is immutable, so a caller cannot
     * change the serving through it.
     */
    public BigDecimal getCalories() {
        return calories;
    }

    /**
     * Stores the value as given; a negative or null amount is accepted.
     */
    public void setCalories(BigDecimal calories) {
        this.calories = calories;
    }

    public BigDecimal getCarbohydrate() {
        return carbohydrate;
    }

    public void setCarbohydrate(BigDecimal carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public BigDecimal getProtein() {
        return protein;
    }

    public void setProtein(BigDecimal protein) {
        this.protein = protein;
    }

    public BigDecimal getFat() {
        return fat;
    }

    public void setFat(BigDecimal fat) {
        this.fat = fat;
    }

    public BigDecimal getFiber() {
        return fiber;
    }

    public void setFiber(BigDecimal fiber) {
        this.fiber = fiber;
    }

    public BigDecimal getSugar() {
        return sugar;
    }

    public void setSugar(BigDecimal sugar) {
        this.sugar = sugar;
    }

    public BigDecimal getSodium() {
        return sodium;
    }

    public void setSodium(BigDecimal sodium) {
        this.sodium = sodium;
    }

    public BigDecimal getSaturatedFat() {
        return saturatedFat;
    }

    public void setSaturatedFat(BigDecimal saturatedFat) {
        this.saturatedFat = saturatedFat;
    }

    public BigDecimal getPotassium() {
        return potassium;
    }

    public void setPotassium(BigDecimal potassium) {
        this.potassium = potassium;
    }

    public BigDecimal getCholesterol() {
        return cholesterol;
    }

    public void setCholesterol(BigDecimal cholesterol) {
        this.cholesterol = cholesterol;
    }

    public BigDecimal getCalcium() {
        return calcium;
    }

    public void setCalcium(BigDecimal calcium) {
        this.calcium = calcium;
    }

    public BigDecimal getIron() {
        return iron;
    }

    public void setIron(BigDecimal iron) {
        this.iron = iron;
    }

    public BigDecimal getVitaminA() {
        return vitaminA;
    }

    public void setVitaminA(BigDecimal vitaminA) {
        this.vitaminA = vitaminA;
    }

    public BigDecimal getVitaminC() {
        return vitaminC;
    }

    public void setVitaminC(BigDecimal vitaminC) {
        this.vitaminC = vitaminC;
    }
}
