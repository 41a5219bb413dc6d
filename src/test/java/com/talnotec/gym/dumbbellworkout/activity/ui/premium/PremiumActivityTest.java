/*
 * Drives the premium purchase screen against store products stocked through PlayStoreStandIn.
 * Before each test the store is given two subscriptions and one one-time product, and after each
 * test it is emptied, so no test sees another's products or purchases. One test checks the prices
 * shown and leaving without paying. The other grants a purchase and checks that premium is
 * recorded and reported back to the caller.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.prefs.AppSettings;

import com.android.billingclient.api.PlayStoreStandIn;
import com.talnotec.gym.dumbbellworkout.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @Before
    public void stockTheStore() {
        // Prices are in micros, so 4_990_000 USD is shown as "USD 4.99".
        PlayStoreStandIn.addSubscription("premium_monthly", "Monthly", "monthly", 4_990_000, "USD", "P1M");
        PlayStoreStandIn.addSubscription("premium_yearly", "Yearly", "yearly", 29_990_000, "USD", "P1Y");
        PlayStoreStandIn.addInAppProduct("premium_left_time", "Lifetime", 59_990_000, "USD");
    }

    @After
    public void emptyTheStore() {
        PlayStoreStandIn.reset();
    }

    /**
     * This assumes the view with that id is a TextView that is already laid out in the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePricesAndStaysUnpaidWithoutAPurchase() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("USD 4.99", text(activity, R.id.txt_monthly_price));
        assertEquals("USD 29.99", text(activity, R.id.txt_yearly_price));
        assertEquals("USD 59.99", text(activity, R.id.txt_left_time_price));
        assertEquals("Save 49.0%", text(activity, R.id.txt_yearly_discount));
        // 59.88 is twelve monthly payments of 4.99, shown here against the yearly price of 29.99.
        assertEquals("59.88 $", text(activity, R.id.txt_yearly_price_nn));

        // The purchase sheet closes unpaid.
        activity.findViewById(R.id.ln_premium_yearly).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking opens the purchase flow, but no purchase is granted, so the premium flag must
        // still be off after the looper idles.
        assertFalse(AppSettings.getInstance(activity).isPremium());

        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default of true means a missing PREMIUM_MEMBER extra would also fail this check.
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("PREMIUM_MEMBER", true));
    }

    @Test
    public void aCompletedPurchaseRecordsPremium() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.ln_premium_monthly).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The purchase is granted only after the flow for the clicked product has started. The
        // idle that follows delivers the purchase update to the screen.
        PlayStoreStandIn.grantPurchase("premium_monthly");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppSettings.getInstance(activity).isPremium());

        activity.onBackPressed();
        Intent result = shadowOf(activity).getResultIntent();
        // The default of false means that only an extra actually set to true passes.
        assertTrue(result.getBooleanExtra("PREMIUM_MEMBER", false));
    }
}
