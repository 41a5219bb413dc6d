/*
 * Feeds small hand-written Edamam and Open Food Facts JSON through Gson into the response classes,
 * then checks what EdamamMapper, OffMapper and FoodLocaleUtil make of them. The Edamam tests rely
 * on order: toCompactFoodList must run before toFood and buildNutrientsRequest for the same food
 * id, since those then answer from the foods that search produced. Amounts are compared as
 * BigDecimal with two decimals, so rounding and unit conversion show up in the expected values.
 */
package com.talnotec.gym.dumbbellworkout.platform.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.talnotec.gym.dumbbellworkout.platform.model.CompactFood;
import com.talnotec.gym.dumbbellworkout.platform.model.Food;
import com.talnotec.gym.dumbbellworkout.platform.model.Serving;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

public class FoodMappersTest {
    /**
     * One Gson with default settings parses every fixture into the response classes.
     */
    private final Gson gson = new Gson();

    @Test
    public void edamamSearchGivesFoodsWithServingsScaledFromPer100g() {
        // food_a appears in both parsed and hints, and the two-food result shows it is kept once;
        // bread has two measures, the second with no uri and no weight.
        String json = "{\"parsed\":[{\"food\":{\"foodId\":\"food_a\",\"label\":\"Apple\",\"nutrients\":{\"ENERC_KCAL\":52}}}],"
                + "\"hints\":[{\"food\":{\"foodId\":\"food_a\",\"label\":\"Apple\",\"nutrients\":{\"ENERC_KCAL\":52}}},"
                + "{\"food\":{\"foodId\":\"food_b\",\"label\":\"Bread\",\"category\":\"Generic foods\","
                + "\"nutrients\":{\"ENERC_KCAL\":250,\"PROCNT\":9.125,\"FAT\":\"n/a\"}},"
                + "\"measures\":[{\"uri\":\"u#Measure_slice\",\"label\":\"Slice\",\"weight\":30.0},{\"label\":\"Loaf\"}]}]}";
        List<CompactFood> foods = EdamamMapper.toCompactFoodList(gson.fromJson(json, EdamamParserResponse.class));

        assertEquals(2, foods.size());
        // Apple has no measures, so its line falls back to per 100 g with the raw 52 kcal.
        assertEquals("Per 100 g: 52 cal", foods.get(0).getDescription());
        // the first measure's calories: 250 per 100 g, a slice of 30 g
        assertEquals("Per Slice: 75 cal", foods.get(1).getDescription());
        assertEquals("Generic foods", foods.get(1).getType());

        // Bread is rebuilt from the hint the search above just mapped, with no request made here.
        Food bread = EdamamMapper.toFood("food_b");
        List<Serving> servings = bread.getServings();
        // Two servings, not three: the 100 g one, then Slice; Loaf has no weight and gives none.
        assertEquals(2, servings.size());
        assertEquals("100 g", servings.get(0).getServingDescription());
        // 9.125 rounds to 9.13 at two decimals, so a tie rounds up, not to even.
        assertEquals(new BigDecimal("9.13"), servings.get(0).getProtein());
        // The non-numeric "n/a" for FAT becomes zero instead of failing the whole food.
        assertEquals(BigDecimal.ZERO, servings.get(0).getFat());
        assertEquals("Slice", servings.get(1).getServingDescription());
        assertEquals(new BigDecimal("75.00"), servings.get(1).getCalories());
        // The nutrients request for a searched food names its first measure by uri.
        assertEquals("u#Measure_slice", EdamamMapper.buildNutrientsRequest("food_b").getIngredients().get(0).getMeasureURI());
        // An id no search has returned gives null.
        assertNull(EdamamMapper.toFood("food_unknown"));
    }

    @Test
    public void edamamNutrientsFallBackToTotalsAndToGrams() {
        // food_new was never searched, so the request falls back to a quantity of 100.
        EdamamNutrientsRequest request = EdamamMapper.buildNutrientsRequest("food_new");
        assertEquals(100.0, request.getIngredients().get(0).getQuantity(), 0);

        String json = "{\"calories\":95,\"totalWeight\":182,\"totalNutrients\":{\"ENERC_KCAL\":{\"quantity\":90},"
                + "\"CHOCDF\":{\"label\":\"Carbs\",\"quantity\":25.1,\"unit\":\"g\"}}}";
        // The top-level calories, 95, win over ENERC_KCAL's 90, while carbs come from
        // totalNutrients and the serving weight from totalWeight, 182.
        List<Serving> servings = EdamamMapper.servingsFromNutrientsResponse("food_new", gson.fromJson(json, EdamamNutrientsResponse.class));
        assertEquals(1, servings.size());
        assertEquals(new BigDecimal("95.00"), servings.get(0).getCalories());
        assertEquals(new BigDecimal("25.10"), servings.get(0).getCarbohydrate());
        assertEquals(new BigDecimal("182.00"), servings.get(0).getMetricServingAmount());
    }

    @Test
    public void openFoodFactsHitsAndProductsBecomeFoods() {
        // Of three hits, the second has a blank name and the third no code, and neither becomes a
        // food.
        String search = "{\"hits\":[{\"code\":\"123\",\"product_name\":\"Oats\",\"brands\":[\"A\",\"B\"],"
                + "\"nutriments\":{\"energy-kcal_100g\":370.4}},{\"code\":\"9\",\"product_name\":\" \"},{\"product_name\":\"x\"}]}";
        List<CompactFood> foods = OffMapper.toCompactFoodList(gson.fromJson(search, OffSearchALiciousResponse.class));
        assertEquals(1, foods.size());
        // The id is the barcode with an off: prefix, which barcodeFromId strips again.
        assertEquals("off:123", foods.get(0).getId());
        // A brands array is joined with a comma and a space, and having a brand makes the type
        // Brand.
        assertEquals("A, B", foods.get(0).getBrandName());
        assertEquals("Brand", foods.get(0).getType());
        assertEquals("https://world.openfoodfacts.org/product/123", foods.get(0).getUrl());
        // 370.4 kcal per 100 g prints as a whole number, 370.
        assertEquals("Per 100 g: 370 cal", foods.get(0).getDescription());
        assertEquals("123", OffMapper.barcodeFromId("off:123"));

        String product = "{\"status\":1,\"product\":{\"code\":\"5\",\"product_name\":\"Milk\",\"brands\":\"\","
                + "\"nutriments\":{\"energy-kcal\":64,\"sodium_100g\":0.044,\"proteins_100g\":3.3}}}";
        // A product lookup wraps the product in status and product; only the inner product is
        // mapped.
        Food milk = OffMapper.toFood(gson.fromJson(product, OffProductResponse.class).getProduct());
        // An empty brands string gives the type Generic.
        assertEquals("Generic", milk.getType());
        Serving serving = milk.getServings().get(0);
        // energy-kcal, without the _100g suffix, still gives the calories, 64.
        assertEquals(new BigDecimal("64.00"), serving.getCalories());
        // Sodium arrives in grams and is stored in milligrams: 0.044 × 1000 = 44.00.
        assertEquals(new BigDecimal("44.00"), serving.getSodium());
        assertEquals(new BigDecimal("3.30"), serving.getProtein());
    }

    @Test
    public void searchLanguagesAlwaysEndWithEnglish() {
        // "in" becomes "id", upper case is lowered ("DE" to "de"), English is appended once and
        // never doubled, and a blank language leaves English alone.
        assertEquals("id,en", FoodLocaleUtil.offSearchLangs("in", "ID"));
        assertEquals("de,en", FoodLocaleUtil.offSearchLangs("DE", null));
        assertEquals("en", FoodLocaleUtil.offSearchLangs("en", "US"));
        assertEquals("en", FoodLocaleUtil.offSearchLangs(" ", null));
    }
}
