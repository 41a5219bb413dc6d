// Stand-in for Google Play Billing: nothing is paid; queries answer OK with nothing owned, and only a
// test (through PlayStoreStandIn) can add products or grant a purchase.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(@NonNull BillingResult billingResult);
}
