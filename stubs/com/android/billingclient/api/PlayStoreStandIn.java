// Stand-in for Google Play Billing: nothing is paid; queries answer OK with nothing owned, and only a
// test (through PlayStoreStandIn) can add products or grant a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Not part of the library: the store this stand-in answers from, in memory. It starts with no
 * products and no purchases, so the app sees an unpaid user. Only tests call the static hooks
 * (addInAppProduct, addSubscription, grantPurchase, reset); nothing in the app does.
 * A launched purchase flow ends with USER_CANCELED: nobody can pay here.
 */
@VisibleForTesting
public final class PlayStoreStandIn {
    private PlayStoreStandIn() {}

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, String> catalog = new LinkedHashMap<>();
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static final List<Client> clients = new CopyOnWriteArrayList<>();
    private static int purchaseCount;

    /** Adds a one-time product to the catalog, priced in micros of the currency. */
    public static synchronized void addInAppProduct(String productId, String title, long priceMicros, String currency) {
        try {
            JSONObject offer = new JSONObject()
                    .put("priceAmountMicros", priceMicros)
                    .put("priceCurrencyCode", currency)
                    .put("formattedPrice", formatPrice(priceMicros, currency));
            JSONObject json = new JSONObject()
                    .put("productId", productId).put("type", BillingClient.ProductType.INAPP)
                    .put("title", title).put("name", title).put("description", title)
                    .put("oneTimePurchaseOfferDetails", offer);
            catalog.put(productId, json.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Adds a subscription with one base plan and one recurring phase (billingPeriod like "P1M"). */
    public static synchronized void addSubscription(String productId, String title, String basePlanId,
                                                    long priceMicros, String currency, String billingPeriod) {
        try {
            JSONObject phase = new JSONObject()
                    .put("priceAmountMicros", priceMicros).put("priceCurrencyCode", currency)
                    .put("formattedPrice", formatPrice(priceMicros, currency))
                    .put("billingPeriod", billingPeriod).put("recurrenceMode", 1).put("billingCycleCount", 0);
            JSONObject offer = new JSONObject()
                    .put("basePlanId", basePlanId)
                    .put("offerIdToken", productId + ":" + basePlanId)
                    .put("pricingPhases", new JSONArray().put(phase))
                    .put("offerTags", new JSONArray());
            JSONObject json = new JSONObject()
                    .put("productId", productId).put("type", BillingClient.ProductType.SUBS)
                    .put("title", title).put("name", title).put("description", title)
                    .put("subscriptionOfferDetails", new JSONArray().put(offer));
            catalog.put(productId, json.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Records a completed, unacknowledged purchase of a catalog product, and tells every connected
     * client's PurchasesUpdatedListener, as Google Play does after a purchase.
     */
    public static Purchase grantPurchase(String productId) {
        Purchase purchase;
        synchronized (PlayStoreStandIn.class) {
            String product = catalog.get(productId);
            if (product == null) throw new IllegalArgumentException("No product " + productId + " in the catalog");
            purchaseCount++;
            try {
                boolean subs = BillingClient.ProductType.SUBS.equals(new JSONObject(product).optString("type"));
                JSONObject json = new JSONObject()
                        .put("orderId", "GPA.STANDIN-" + purchaseCount)
                        .put("packageName", "")
                        .put("productId", productId)
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 0)
                        .put("purchaseToken", "standin-token-" + productId + "-" + purchaseCount)
                        .put("quantity", 1)
                        .put("acknowledged", false)
                        .put("autoRenewing", subs);
                purchase = new Purchase(json.toString(), "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            owned.put(productId, purchase);
        }
        List<Purchase> list = Collections.singletonList(purchase);
        for (Client client : clients) {
            if (client.isReady()) {
                MAIN.post(() -> client.listener.onPurchasesUpdated(ok(), list));
            }
        }
        return purchase;
    }

    /** Empties the catalog and the purchases. */
    public static synchronized void reset() {
        catalog.clear();
        owned.clear();
        purchaseCount = 0;
    }

    private static String formatPrice(long micros, String currency) {
        return String.format(java.util.Locale.US, "%s %.2f", currency, micros / 1_000_000.0);
    }

    private static BillingResult ok() { return BillingResult.of(BillingClient.BillingResponseCode.OK, ""); }

    private static BillingResult disconnected() {
        return BillingResult.of(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    private static synchronized String typeOf(String productId) {
        String product = catalog.get(productId);
        if (product == null) return null;
        try {
            return new JSONObject(product).optString("type");
        } catch (JSONException e) {
            return null;
        }
    }

    /** The client BillingClient.Builder builds. */
    static final class Client extends BillingClient {
        final PurchasesUpdatedListener listener;
        private int state = ConnectionState.DISCONNECTED;

        Client(PurchasesUpdatedListener listener) { this.listener = listener; }

        @Override public boolean isReady() { return state == ConnectionState.CONNECTED; }

        /**
         * Setup always succeeds here on the main looper's next turn, while Google Play Billing can
         * fail it, for example with BILLING_UNAVAILABLE when the Play Store can't be reached.
         */
        @Override public void startConnection(@NonNull BillingClientStateListener stateListener) {
            if (isReady()) {
                MAIN.post(() -> stateListener.onBillingSetupFinished(ok()));
                return;
            }
            if (state == ConnectionState.CLOSED) {
                MAIN.post(() -> stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.DEVELOPER_ERROR,
                        "Client was already closed and can't be reused. Please create another instance.")));
                return;
            }
            state = ConnectionState.CONNECTING;
            MAIN.post(() -> {
                if (state != ConnectionState.CONNECTING) return;
                state = ConnectionState.CONNECTED;
                clients.add(this);
                stateListener.onBillingSetupFinished(ok());
            });
        }

        @Override public void endConnection() {
            state = ConnectionState.CLOSED;
            clients.remove(this);
        }

        /**
         * Answers only from the catalog a test filled through addInAppProduct or addSubscription,
         * so with none added it gives OK and an empty list; Google Play answers from the products
         * set up for the app.
         */
        @Override public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
                                                       @NonNull ProductDetailsResponseListener responseListener) {
            if (!isReady()) {
                MAIN.post(() -> responseListener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
                return;
            }
            List<ProductDetails> found = new ArrayList<>();
            synchronized (PlayStoreStandIn.class) {
                for (QueryProductDetailsParams.Product product : params.getProductList()) {
                    String json = catalog.get(product.getProductId());
                    if (json == null) continue;
                    try {
                        ProductDetails details = new ProductDetails(json);
                        if (details.getProductType().equals(product.getProductType())) found.add(details);
                    } catch (JSONException ignored) {
                        // A catalog entry is always valid JSON: PlayStoreStandIn writes it.
                    }
                }
            }
            MAIN.post(() -> responseListener.onProductDetailsResponse(ok(), found));
        }

        @Override public void querySkuDetailsAsync(@NonNull SkuDetailsParams params,
                                                   @NonNull SkuDetailsResponseListener responseListener) {
            if (!isReady()) {
                MAIN.post(() -> responseListener.onSkuDetailsResponse(disconnected(), null));
                return;
            }
            List<SkuDetails> found = new ArrayList<>();
            synchronized (PlayStoreStandIn.class) {
                for (String sku : params.getSkusList()) {
                    String json = catalog.get(sku);
                    if (json == null) continue;
                    try {
                        ProductDetails details = new ProductDetails(json);
                        if (!details.getProductType().equals(params.getSkuType())) continue;
                        found.add(new SkuDetails(toSkuJson(details)));
                    } catch (JSONException ignored) {
                        // As above.
                    }
                }
            }
            MAIN.post(() -> responseListener.onSkuDetailsResponse(ok(), found));
        }

        private static String toSkuJson(ProductDetails details) throws JSONException {
            long micros;
            String currency;
            String price;
            String period = "";
            if (details.getOneTimePurchaseOfferDetails() != null) {
                micros = details.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
                currency = details.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                price = details.getOneTimePurchaseOfferDetails().getFormattedPrice();
            } else {
                ProductDetails.PricingPhase phase = details.getSubscriptionOfferDetails().get(0)
                        .getPricingPhases().getPricingPhaseList().get(0);
                micros = phase.getPriceAmountMicros();
                currency = phase.getPriceCurrencyCode();
                price = phase.getFormattedPrice();
                period = phase.getBillingPeriod();
            }
            return new JSONObject()
                    .put("productId", details.getProductId()).put("type", details.getProductType())
                    .put("title", details.getTitle()).put("description", details.getDescription())
                    .put("price", price).put("price_amount_micros", micros).put("price_currency_code", currency)
                    .put("subscriptionPeriod", period)
                    .toString();
        }

        /**
         * Returns what grantPurchase recorded, kept until reset: nothing in this stub consumes a
         * purchase or lets a subscription expire, unlike Google Play.
         */
        @Override public void queryPurchasesAsync(@NonNull String productType,
                                                  @NonNull PurchasesResponseListener responseListener) {
            if (!isReady()) {
                MAIN.post(() -> responseListener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
                return;
            }
            List<Purchase> found = new ArrayList<>();
            synchronized (PlayStoreStandIn.class) {
                for (Map.Entry<String, Purchase> e : owned.entrySet()) {
                    if (productType.equals(typeOf(e.getKey()))) found.add(e.getValue());
                }
            }
            MAIN.post(() -> responseListener.onQueryPurchasesResponse(ok(), found));
        }

        @NonNull @Override public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
            BillingResult result;
            if (!isReady()) {
                result = disconnected();
            } else {
                result = ok();
                synchronized (PlayStoreStandIn.class) {
                    for (String id : params.productIds()) {
                        if (!catalog.containsKey(id)) {
                            result = BillingResult.of(BillingResponseCode.ITEM_UNAVAILABLE, "Item " + id + " is not available.");
                            break;
                        }
                        if (owned.containsKey(id)) {
                            result = BillingResult.of(BillingResponseCode.ITEM_ALREADY_OWNED, "Item " + id + " is already owned.");
                            break;
                        }
                    }
                }
            }
            // The purchase sheet opens and closes unpaid: nobody can pay in this build.
            final BillingResult outcome = result.getResponseCode() == BillingResponseCode.OK
                    ? BillingResult.of(BillingResponseCode.USER_CANCELED, "The purchase was not completed.")
                    : result;
            MAIN.post(() -> listener.onPurchasesUpdated(outcome, null));
            return result;
        }

        /**
         * Acknowledgement only sets the flag here; nothing in this stub refunds an unacknowledged
         * purchase, as Google Play does after three days.
         */
        @Override public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
                                                  @NonNull AcknowledgePurchaseResponseListener responseListener) {
            if (!isReady()) {
                MAIN.post(() -> responseListener.onAcknowledgePurchaseResponse(disconnected()));
                return;
            }
            BillingResult result = BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token.");
            synchronized (PlayStoreStandIn.class) {
                for (Map.Entry<String, Purchase> e : owned.entrySet()) {
                    Purchase p = e.getValue();
                    if (!p.getPurchaseToken().equals(params.getPurchaseToken())) continue;
                    try {
                        JSONObject json = new JSONObject(p.getOriginalJson()).put("acknowledged", true);
                        e.setValue(new Purchase(json.toString(), p.getSignature()));
                        result = ok();
                    } catch (JSONException ignored) {
                        // As above.
                    }
                    break;
                }
            }
            final BillingResult answer = result;
            MAIN.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
        }
    }
}
