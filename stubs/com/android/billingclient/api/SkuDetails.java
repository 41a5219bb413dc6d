// Stand-in for Google Play Billing: nothing is paid; queries answer OK with nothing owned, and only a
// test (through PlayStoreStandIn) can add products or grant a purchase.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/** A product's store listing in the old (SKU) form, read from its JSON. */
@Deprecated
public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    /**
     * The library's SkuDetails also gives the type, subscription periods and trial and
     * introductory prices; this stub reads only id, price, title and description.
     */
    public SkuDetails(@NonNull String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.json = new JSONObject(jsonSkuDetails);
        if (json.optString("productId").isEmpty()) throw new IllegalArgumentException("SKU cannot be empty.");
        if (json.optString("type").isEmpty()) throw new IllegalArgumentException("SkuType cannot be empty.");
    }

    @NonNull public String getSku() { return json.optString("productId"); }

    @NonNull public String getPrice() { return json.optString("price"); }

    public long getPriceAmountMicros() { return json.optLong("price_amount_micros"); }

    @NonNull public String getPriceCurrencyCode() { return json.optString("price_currency_code"); }

    @NonNull public String getTitle() { return json.optString("title"); }

    @NonNull public String getDescription() { return json.optString("description"); }

    @NonNull public String getOriginalJson() { return originalJson; }

    @Override public boolean equals(Object o) {
        return o instanceof SkuDetails && ((SkuDetails) o).originalJson.equals(originalJson);
    }

    @Override public int hashCode() { return originalJson.hashCode(); }

    @NonNull @Override public String toString() { return "SkuDetails: " + originalJson; }
}
