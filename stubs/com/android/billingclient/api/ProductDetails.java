// Stand-in for Google Play Billing: nothing is paid; queries answer OK with nothing owned, and only a
// test (through PlayStoreStandIn) can add products or grant a purchase.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A product's store listing, read from its JSON (only PlayStoreStandIn, a test, adds any). */
public final class ProductDetails {
    private final String originalJson;
    private final JSONObject json;
    private final OneTimePurchaseOfferDetails oneTime;
    private final List<SubscriptionOfferDetails> subscriptionOffers;

    ProductDetails(String jsonString) throws JSONException {
        this.originalJson = jsonString;
        this.json = new JSONObject(jsonString);
        if (json.optString("productId").isEmpty()) throw new IllegalArgumentException("Product id cannot be empty.");
        if (json.optString("type").isEmpty()) throw new IllegalArgumentException("Product type cannot be empty.");
        JSONObject one = json.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTime = one == null ? null : new OneTimePurchaseOfferDetails(one);
        JSONArray subs = json.optJSONArray("subscriptionOfferDetails");
        if (subs == null) {
            this.subscriptionOffers = null;
        } else {
            List<SubscriptionOfferDetails> offers = new ArrayList<>();
            for (int i = 0; i < subs.length(); i++) offers.add(new SubscriptionOfferDetails(subs.getJSONObject(i)));
            this.subscriptionOffers = Collections.unmodifiableList(offers);
        }
    }

    /**
     * The library's ProductDetails also offers getName, which this stub lacks.
     */
    @NonNull public String getProductId() { return json.optString("productId"); }

    @NonNull public String getProductType() { return json.optString("type"); }

    @NonNull public String getTitle() { return json.optString("title"); }

    @NonNull public String getDescription() { return json.optString("description"); }

    @Nullable public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTime; }

    @Nullable public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return subscriptionOffers; }

    /** Not public in the library. */
    String getOriginalJson() { return originalJson; }

    @Override public boolean equals(Object o) {
        return o instanceof ProductDetails && ((ProductDetails) o).originalJson.equals(originalJson);
    }

    @Override public int hashCode() { return originalJson.hashCode(); }

    @NonNull @Override public String toString() { return "ProductDetails{jsonString='" + originalJson + "'}"; }

    public static final class OneTimePurchaseOfferDetails {
        private final JSONObject json;

        OneTimePurchaseOfferDetails(JSONObject json) { this.json = json; }

        @NonNull public String getFormattedPrice() { return json.optString("formattedPrice"); }

        public long getPriceAmountMicros() { return json.optLong("priceAmountMicros"); }

        @NonNull public String getPriceCurrencyCode() { return json.optString("priceCurrencyCode"); }
    }

    /**
     * Only the offer token and pricing phases are read here, while the library's offer also gives
     * its base plan id, offer id and offer tags.
     */
    public static final class SubscriptionOfferDetails {
        private final JSONObject json;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(JSONObject json) throws JSONException {
            this.json = json;
            List<PricingPhase> phases = new ArrayList<>();
            JSONArray array = json.optJSONArray("pricingPhases");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) phases.add(new PricingPhase(array.getJSONObject(i)));
            }
            this.pricingPhases = new PricingPhases(phases);
        }

        @NonNull public String getOfferToken() { return json.optString("offerIdToken"); }

        @NonNull public PricingPhases getPricingPhases() { return pricingPhases; }
    }

    public static class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(List<PricingPhase> list) { this.list = Collections.unmodifiableList(list); }

        @NonNull public List<PricingPhase> getPricingPhaseList() { return list; }
    }

    /**
     * The library's phase also reports its billing cycle count and recurrence mode, which this
     * stub does not read.
     */
    public static final class PricingPhase {
        private final JSONObject json;

        PricingPhase(JSONObject json) { this.json = json; }

        @NonNull public String getFormattedPrice() { return json.optString("formattedPrice"); }

        public long getPriceAmountMicros() { return json.optLong("priceAmountMicros"); }

        @NonNull public String getPriceCurrencyCode() { return json.optString("priceCurrencyCode"); }

        @NonNull public String getBillingPeriod() { return json.optString("billingPeriod"); }
    }
}
