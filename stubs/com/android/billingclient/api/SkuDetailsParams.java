// Stand-in for Google Play Billing: nothing is paid; queries answer OK with nothing owned, and only a
// test (through PlayStoreStandIn) can add products or grant a purchase.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SkuDetailsParams {
    private final String skuType;
    private final List<String> skusList;

    private SkuDetailsParams(String skuType, List<String> skusList) {
        this.skuType = skuType;
        this.skusList = skusList;
    }

    @NonNull public String getSkuType() { return skuType; }

    @NonNull public List<String> getSkusList() { return skusList; }

    @NonNull public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private String skuType;
        private List<String> skusList;

        private Builder() {}

        @NonNull public Builder setSkusList(@NonNull List<String> skusList) { this.skusList = new ArrayList<>(skusList); return this; }

        @NonNull public Builder setType(@NonNull String type) { this.skuType = type; return this; }

        @NonNull public SkuDetailsParams build() {
            if (skuType == null) throw new IllegalArgumentException("SKU type must be set");
            if (skusList == null) throw new IllegalArgumentException("SKU list must be set");
            return new SkuDetailsParams(skuType, skusList);
        }
    }
}
