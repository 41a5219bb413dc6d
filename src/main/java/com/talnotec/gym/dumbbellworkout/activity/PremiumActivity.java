/*
 * Sells premium through BillingManager, which gets this activity as both context and listener. The
 * connection opens in onCreate, and the BillingListener callbacks showPrices and showLeftTime fill
 * the monthly, yearly and one-time price fields. Tapping a row launches a purchase for that
 * product id, and acknowledged purchases are recorded through AppSettings.removeAdmob. Leaving the
 * screen returns the current premium flag to the caller under PREMIUM_MEMBER, and onDestroy ends
 * the connection if it is still open.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.gym.dumbbellworkout.R;

import app.prefs.AppSettings;
import billing.BillingManager;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;

import java.util.Currency;

public class PremiumActivity extends AppCompatActivity implements View.OnClickListener, BillingManager.BillingListener {
    @BindView(R.id.img_banner)
    public ImageView mBanner;
    @BindView(R.id.img_platinum)
    public ImageView mPlatinumIntro;
    @BindView(R.id.txt_monthly_price)
    public TextView mMonthlyPrice;
    @BindView(R.id.txt_left_time_price)
    public TextView mLeftTimePrice;
    @BindView(R.id.txt_yearly_price)
    public TextView mYearlyPrice;
    @BindView(R.id.txt_yearly_discount)
    public TextView mYearlyDiscount;
    @BindView(R.id.plan_progressBar)
    public ProgressBar mPremiumProgress;
    @BindView(R.id.txt_plan_progress)
    public TextView mPremiumPrgText;
    @BindView(R.id.txt_yearly_price_nn)
    public TextView mYearlyDiscountDelta;
    /**
     * Bound by ButterKnife and then looked up again by the same id in onCreate, so both
     * assignments point at one view.
     */
    @BindView(R.id.fab_restore)
    public FloatingActionButton fabPremium;

    public AppSettings prefs;
    public BillingManager billingManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ButterKnife.bind(this);

        fabPremium = (FloatingActionButton) findViewById(R.id.fab_restore);
        // add back arrow to toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = new AppSettings(this);

        // Passing this activity as the listener makes the price and acknowledgement callbacks
        // below run here.
        billingManager = new BillingManager(this, this, !prefs.isPremium());
        billingManager.startConnection();

        Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.premium_banner)).into(mBanner);
        Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.platinum_intro)).into(mPlatinumIntro);

        // The progress bar and its label start hidden, and no code in this class shows them again.
        mPremiumProgress.setVisibility(View.INVISIBLE);
        mPremiumPrgText.setVisibility(View.INVISIBLE);
    }


    @SuppressLint("DefaultLocale")
    @Override
    public void showPrices() {
        String text;
        SkuDetails skuDetails;
        skuDetails = billingManager.getSkuDetails(getString(R.string.txt_premium_monthly));
        mMonthlyPrice.setText(skuDetails.getPrice());

        // Get currency and sub amount
        Currency c = Currency.getInstance(skuDetails.getPriceCurrencyCode());
        // The symbol comes from the monthly product and is also used for the yearly reference
        // price below.
        String symbol = c.getSymbol();
        long monAmount = skuDetails.getPriceAmountMicros();

        skuDetails = billingManager.getSkuDetails(getString(R.string.txt_premium_yearly));
        mYearlyPrice.setText(skuDetails.getPrice());
        long proAmount = skuDetails.getPriceAmountMicros();

        // The discount is computed in whole long micros before becoming a float: monthly 4,990,000
        // and yearly 29,990,000 give 59,880,000 − 29,990,000 = 29,890,000, and 2,989,000,000 /
        // 59,880,000 = 49, shown as "49.0%".
        long sacrificeAmount = 12 * monAmount - proAmount;
        float discount = sacrificeAmount * 100 / (12 * monAmount);
        mYearlyDiscount.setText(getString(R.string.txt_saved_money) + " " + discount + "%");

        // Twelve monthly payments in micros become currency units by inserting a point six digits
        // from the end: "59880000" becomes "59.880000", shown as 59.88 with the symbol and struck
        // through.
        text = "" + (12 * monAmount);
        text = new StringBuilder(text).insert(text.length() - 6, ".").toString();
        mYearlyDiscountDelta.setText(Double.parseDouble(text) + " " + symbol);
        mYearlyDiscountDelta.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void showLeftTime() {
        SkuDetails skuDetails;
        skuDetails = billingManager.getSkuDetails(getString(R.string.txt_premium_left_time));
        // The one-time price is filled only when its product details are available.
        if (skuDetails != null)
            mLeftTimePrice.setText(skuDetails.getPrice());
    }

    /**
     * Records premium after a completed purchase and updates the button icon to match.
     */
    @Override
    public void onPremiumAcknowledged(boolean value) {
        Log.d("HAHA", "acknowledgedPurchasePremium " + value);
        if (value) {
            // Setting premium member
            prefs.removeAdmob();
            fabPremium.setImageResource(R.drawable.ic_premium);
        } else {
            fabPremium.setImageResource(R.drawable.img_day_none);
        }
    }

    /**
     * A completed remove-ads purchase turns ads off (the user is premium from then on).
     */
    @Override
    public void onRemoveAdsAcknowledged(boolean value) {
        Log.d("HAHA", "acknowledgedPurchaseRemoveAd " + value);
        if (value) {
            prefs.removeAdmob();
            Toast.makeText(this, "Removed all Ads!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The launching intent is reused as the result and always carries the premium flag, true
        // or false; setResult must come before finish for the caller to receive it.
        Intent returnIntent = this.getIntent();
        Bundle b = new Bundle();

        boolean premiumMember = prefs.isPremium();
        // Getting & set if the user is a premium member
        if (premiumMember) {
            b.putBoolean("PREMIUM_MEMBER", true);
        } else {
            b.putBoolean("PREMIUM_MEMBER", false);
        }

        returnIntent.putExtras(b);
        setResult(RESULT_OK, returnIntent);
        finish();
        super.onBackPressed();
    }

    /**
     * Clicks reach this through the listeners installed by PremiumActivity_ViewBinding. Each row
     * passes a product id from a string resource, the same ids showPrices and showLeftTime use to
     * look up prices.
     */
    @OnClick({R.id.ln_premium_monthly, R.id.ln_premium_yearly, R.id.ln_premium_left_time})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ln_premium_monthly: {
                billingManager.launchPurchase(getString(R.string.txt_premium_monthly));
                break;
            }
            case R.id.ln_premium_yearly: {
                billingManager.launchPurchase(getString(R.string.txt_premium_yearly));
                break;
            }
            case R.id.ln_premium_left_time: {
                billingManager.launchPurchase(getString(R.string.txt_premium_left_time));
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        Log.d("HAHA", "PremiumActivity onDestroy");
        if (billingManager.isConnected())
            billingManager.endConnection();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
