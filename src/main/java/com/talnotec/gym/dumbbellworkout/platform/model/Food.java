/*
 * Adds servings, null until set, and scale, which starts at 1f, one whole first serving; 0.5f
 * would mean half of it.
 */
package com.talnotec.gym.dumbbellworkout.platform.model;

import java.util.List;

/**
 * A food with its servings. scale is how many of the first serving were eaten.
 */
public class Food extends CompactFood {
    public float scale = 1f;
    private List<Serving> servings;

    public List<Serving> getServings() {
        return servings;
    }

    public void setServings(List<Serving> servings) {
        this.servings = servings;
    }
}
