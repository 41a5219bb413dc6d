/*
 * Connects to Google Play Billing and caches premium product details. It reports to a
 * BillingListener when prices are known and when purchases are acknowledged. startConnection must
 * run first: only its setup callback fills skuDetails, so getSkuDetails and launchPurchase find
 * nothing before then. New purchases from launchPurchase and the owned purchases restored after
 * connecting both reach onPurchasesUpdated. That method acknowledges each matching purchase
 * through the shared static acknowledge helper, then calls the listener hook chosen by the
 * product. endConnection releases the client.
 */
package billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.talnotec.gym.dumbbellworkout.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The premium screen's link to Google Play Billing. Once connected it looks up the premium
 * products (the monthly and yearly subscriptions and the one-time "left time" product, whose ids
 * are the txt_premium_* strings) and tells the screen when their prices are known. A completed
 * purchase is acknowledged, then reported to the screen; with restorePurchases, purchases the user
 * already owns are reported the same way.
 */
public class BillingManager implements PurchasesUpdatedListener {
    /** The remove-ads product the main screen sells. */
    private static final String REMOVE_ADS = "hazard.remove.ads";

    /**
     * Callbacks to the premium screen, called from the billing client's result callbacks.
     */
    public interface BillingListener {
        /** The monthly and yearly products' details are known. */
        void showPrices();

        /** The "left time" product's details are known. */
        void showLeftTime();

        /** A premium purchase completed: true once it is acknowledged, false if that failed. */
        void onPremiumAcknowledged(boolean value);

        /** The same for the remove-ads purchase. */
        void onRemoveAdsAcknowledged(boolean value);
    }

    private final Activity activity;
    private final BillingListener listener;
    private final boolean restorePurchases;
    private final BillingClient billingClient;
    /**
     * Product id to details, merged from both queries in startConnection; later results for the
     * same id replace earlier ones.
     */
    private final Map<String, SkuDetails> skuDetails = new HashMap<>();

    public BillingManager(Activity activity, BillingListener listener, boolean restorePurchases) {
        this.activity = activity;
        this.listener = listener;
        this.restorePurchases = restorePurchases;
        // Passing this as listener routes every purchase-flow result to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
    }

    public void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult result) {
                // On a failed setup nothing is queried or restored, so the listener gets no calls.
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                String monthly = activity.getString(R.string.txt_premium_monthly);
                String yearly = activity.getString(R.string.txt_premium_yearly);
                String leftTime = activity.getString(R.string.txt_premium_left_time);
                // The two queries run independently; each callback checks only its own ids, so
                // showPrices waits until both subscriptions are found, even when one of them was
                // returned.
                querySkuDetails(BillingClient.SkuType.SUBS, Arrays.asList(monthly, yearly), () -> {
                    if (skuDetails.containsKey(monthly) && skuDetails.containsKey(yearly)) {
                        listener.showPrices();
                    }
                });
                querySkuDetails(BillingClient.SkuType.INAPP, Collections.singletonList(leftTime), () -> {
                    if (skuDetails.containsKey(leftTime)) {
                        listener.showLeftTime();
                    }
                });
                // Restored purchases go through the same handler as new ones, so owned,
                // acknowledged purchases are reported again as true.
                if (restorePurchases) {
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (r, purchases) -> onPurchasesUpdated(r, purchases));
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (r, purchases) -> onPurchasesUpdated(r, purchases));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Runs done only when the query succeeded with a non-null list; on failure the map is
     * unchanged and done never runs.
     */
    private void querySkuDetails(String type, List<String> skus, Runnable done) {
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType(type).setSkusList(skus).build(),
                (result, list) -> {
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) {
                        return;
                    }
                    for (SkuDetails details : list) {
                        skuDetails.put(details.getSku(), details);
                    }
                    done.run();
                });
    }

    /** The details of a product found after connecting, or null. */
    public SkuDetails getSkuDetails(String sku) {
        return skuDetails.get(sku);
    }

    /** Opens Google Play's purchase sheet for a product found after connecting. */
    public void launchPurchase(String sku) {
        SkuDetails details = skuDetails.get(sku);
        // Without cached details or a ready client the call does nothing and the user sees no
        // sheet.
        if (details == null || !billingClient.isReady()) {
            return;
        }
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build());
    }

    public boolean isConnected() {
        return billingClient.isReady();
    }

    public void endConnection() {
        billingClient.endConnection();
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending and unspecified purchases are skipped; they are handled only if a later
            // update arrives with PURCHASED.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            // A purchase holding the remove-ads product is reported as remove-ads, even if it also
            // holds a premium product.
            boolean removeAds = purchase.getProducts().contains(REMOVE_ADS);
            // Purchases matching neither remove-ads nor any of the three premium ids are not
            // acknowledged here.
            if (!removeAds && Collections.disjoint(purchase.getProducts(), Arrays.asList(
                    activity.getString(R.string.txt_premium_monthly), activity.getString(R.string.txt_premium_yearly),
                    activity.getString(R.string.txt_premium_left_time)))) {
                continue;
            }
            acknowledge(billingClient, purchase, value -> acknowledged(removeAds, value));
        }
    }

    /**
     * Acknowledges a completed purchase unless it already is; then done hears whether it stands
     * acknowledged (BillingViewModel uses it too).
     */
    static void acknowledge(BillingClient client, Purchase purchase, Consumer<Boolean> done) {
        // An already acknowledged purchase calls done(true) right away, with no request made.
        if (purchase.isAcknowledged()) {
            done.accept(true);
        } else {
            // done gets false for any response other than OK, and nothing is retried.
            client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build(),
                    ack -> done.accept(ack.getResponseCode() == BillingClient.BillingResponseCode.OK));
        }
    }

    private void acknowledged(boolean removeAds, boolean value) {
        if (removeAds) {
            listener.onRemoveAdsAcknowledged(value);
        } else {
            listener.onPremiumAcknowledged(value);
        }
    }
}
