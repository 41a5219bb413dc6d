/*
 * Walks the remove-ads purchase through BillingViewModel against PlayStoreStandIn. With no product
 * listed, the details come back empty; once the product is listed, its details load. Launching the
 * purchase flow alone leaves the app unpaid, and only a granted purchase sets purchaseUpdateEvent
 * and turns ads off. The main looper is idled after every step so billing callbacks posted to it
 * have run before the checks.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.prefs.AppSettings;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.ProductDetails;
import com.talnotec.gym.dumbbellworkout.FitnessApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingViewModelTest {

    @After
    public void emptyTheStore() {
        // This runs after the test so products and purchases added here do not carry into other
        // tests.
        PlayStoreStandIn.reset();
    }

    @Test
    public void removeAdsStaysUnpaidUntilAPurchaseCompletes() {
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingViewModel billing = new BillingViewModel(app);
        shadowOf(Looper.getMainLooper()).idle();

        billing.launchPurchase(activity, "hazard.remove.ads");
        shadowOf(Looper.getMainLooper()).idle();
        // Asking for a product the store does not list yields an empty list rather than null.
        assertTrue(billing.productDetailsResponse.getValue().isEmpty());

        PlayStoreStandIn.addInAppProduct("hazard.remove.ads", "Remove ads", 1_990_000, "USD");
        billing.launchPurchase(activity, "hazard.remove.ads");
        shadowOf(Looper.getMainLooper()).idle();
        ProductDetails details = billing.productDetailsResponse.getValue().get(0);
        // Opening the purchase flow is not a purchase: no update event arrives, and ads stay on
        // until grantPurchase.
        billing.launchProductPurchase(activity, details, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(billing.purchaseUpdateEvent.getValue());
        assertTrue(AppSettings.getInstance(app).shouldShowAds());

        PlayStoreStandIn.grantPurchase("hazard.remove.ads");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hazard.remove.ads", billing.purchaseUpdateEvent.getValue().getProducts().get(0));
        assertFalse(AppSettings.getInstance(app).shouldShowAds());
    }
}
