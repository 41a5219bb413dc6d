// Stand-in for Google Play Billing: nothing is paid; queries answer OK with nothing owned, and only a
// test (through PlayStoreStandIn) can add products or grant a purchase.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingFlowParams {
    private final List<ProductDetailsParams> productDetailsParamsList;
    private final SkuDetails skuDetails;

    private BillingFlowParams(List<ProductDetailsParams> list, SkuDetails skuDetails) {
        this.productDetailsParamsList = list;
        this.skuDetails = skuDetails;
    }

    /** Not public in the library: the product ids this flow would buy. */
    List<String> productIds() {
        List<String> ids = new ArrayList<>();
        if (skuDetails != null) ids.add(skuDetails.getSku());
        for (ProductDetailsParams p : productDetailsParamsList) ids.add(p.productDetails.getProductId());
        return ids;
    }

    @NonNull public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private List<ProductDetailsParams> list = Collections.emptyList();
        private SkuDetails skuDetails;

        private Builder() {}

        @NonNull public Builder setProductDetailsParamsList(@NonNull List<ProductDetailsParams> list) {
            this.list = new ArrayList<>(list);
            return this;
        }

        @Deprecated
        @NonNull public Builder setSkuDetails(@NonNull SkuDetails skuDetails) { this.skuDetails = skuDetails; return this; }

        @NonNull public BillingFlowParams build() {
            if (list.isEmpty() && skuDetails == null) throw new IllegalArgumentException("Details of the products must be provided.");
            return new BillingFlowParams(list, skuDetails);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        @Nullable final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        @NonNull public static Builder newBuilder() { return new Builder(); }

        public static class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            private Builder() {}

            @NonNull public Builder setProductDetails(@NonNull ProductDetails productDetails) { this.productDetails = productDetails; return this; }

            @NonNull public Builder setOfferToken(@NonNull String offerToken) { this.offerToken = offerToken; return this; }

            @NonNull public ProductDetailsParams build() {
                if (productDetails == null) throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                if (BillingClient.ProductType.SUBS.equals(productDetails.getProductType()) && offerToken == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }
}
