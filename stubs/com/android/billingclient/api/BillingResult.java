// Stand-in for Google Play Billing: nothing is paid; queries answer OK with nothing owned, and only a
// test (through PlayStoreStandIn) can add products or grant a purchase.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** A response code and a debug message. */
public final class BillingResult {
    private int responseCode;
    private String debugMessage = "";

    /**
     * No getDebugMessage in this stub, unlike Play Billing; the message shows only through
     * toString.
     */
    public int getResponseCode() { return responseCode; }

    @NonNull public static Builder newBuilder() { return new Builder(); }

    @NonNull @Override
    public String toString() { return "Response Code: " + responseCode + ", Debug Message: " + debugMessage; }

    public static final class Builder {
        private int responseCode;
        private String debugMessage = "";

        private Builder() {}

        @NonNull public Builder setResponseCode(int responseCode) { this.responseCode = responseCode; return this; }

        @NonNull public Builder setDebugMessage(@NonNull String debugMessage) { this.debugMessage = debugMessage; return this; }

        @NonNull public BillingResult build() {
            BillingResult result = new BillingResult();
            result.responseCode = responseCode;
            result.debugMessage = debugMessage;
            return result;
        }
    }

    static BillingResult of(int code, String message) {
        return newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
