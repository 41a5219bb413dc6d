/*
 * Handles in-app purchases through the newer product-details API for the remove-ads screen. The
 * client connects once, when the view model is built, and disconnects in onCleared. A purchase
 * takes two steps. launchPurchase queries one INAPP product and posts its details to
 * productDetailsResponse. The observing screen then calls launchProductPurchase with those details
 * to open the billing flow. Completed purchases come back to onPurchasesUpdated, which
 * acknowledges each one, marks the app ad-free in AppSettings and emits it on purchaseUpdateEvent.
 */
package billing;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.prefs.AppSettings;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;
import java.util.List;

/**
 * The remove-ads purchase: finds the product, starts Google Play's purchase flow, and when a
 * purchase completes, acknowledges it, records the user as premium and tells the screen.
 */
public class BillingViewModel extends AndroidViewModel implements PurchasesUpdatedListener {
    /**
     * Public so callers can use the same connected client.
     */
    public final BillingClient billingClient;
    /** The product found by launchPurchase; the screen then calls launchProductPurchase. */
    public final MutableLiveData<List<ProductDetails>> productDetailsResponse = new MutableLiveData<>();
    /** A completed purchase. */
    public final MutableLiveData<Purchase> purchaseUpdateEvent = new MutableLiveData<>();

    public BillingViewModel(@NonNull Application application) {
        super(application);
        billingClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build();
        // The setup result is not stored; queries and flows made before setup finishes depend on
        // the client's own readiness.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult result) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void launchPurchase(Activity activity, String productId) {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build();
        // postValue is used because this callback may arrive off the main thread. A failed query
        // posts nothing, so observers wait with no signal.
        billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(),
                (result, details) -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        productDetailsResponse.postValue(details);
                    }
                });
    }

    public void launchProductPurchase(Activity activity, ProductDetails details, String offerToken) {
        BillingFlowParams.ProductDetailsParams.Builder params =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        // A null offerToken leaves the token unset, as for one-time products, which carry no
        // offers.
        if (offerToken != null) {
            params.setOfferToken(offerToken);
        }
        billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params.build())).build());
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, List<Purchase> purchases) {
        // Cancelled or failed flows return here and leave the settings and events unchanged.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            // The acknowledgement result is ignored: removeAdmob and the event follow at once,
            // whether or not the acknowledgement succeeds.
            BillingManager.acknowledge(billingClient, purchase, value -> { });
            AppSettings.getInstance(getApplication()).removeAdmob();
            // setValue runs on the main thread; if several purchases arrive in one update,
            // observers may see only the last.
            purchaseUpdateEvent.setValue(purchase);
        }
    }

    @Override
    protected void onCleared() {
        // Ends the connection opened in the constructor when the view model's owner is finished
        // for good.
        billingClient.endConnection();
    }
}
