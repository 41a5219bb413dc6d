/*
 * Shows a star-rating prompt whose rate button routes by mRate. A 5 marks the app as rated and
 * opens its store page, and anything lower opens DialogRating instead. The prompt's opening and
 * each tap on rate or close are logged to Firebase Analytics. The app-open manager's showOnResume
 * is switched off when the view is created and restored on close according to the
 * "app_open_resume" flag.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.gym.dumbbellworkout.R;
import ads.AppOpenManager;
import com.talnotec.gym.dumbbellworkout.admodule.CustomRatingBar;

import java.text.SimpleDateFormat;
import java.util.Locale;

import config.FeatureFlags;

public class DialogPreRating extends DialogFragment {

    @BindView(R.id.img_rate)
    public ImageView imgRating;
    @BindView(R.id.ratingBar)
    public CustomRatingBar mRatingBar;
    @BindView(R.id.txt_pre_rate_title)
    public TextView mPreRateTitle;
    @BindView(R.id.txt_pre_rate_feedback)
    public TextView mPreRateFeedback;

    /**
     * Nothing in this class writes it after construction, so unless RatingChangeListener changes
     * it, a rate tap takes the 5-star path.
     */
    public int mRate = 5;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Has to come before the dialog's content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Transparent background so only the layout shows. onStart sets it again after sizing the
        // window.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_pre_rating, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onDestroyView() {
        // The instance is retained, so its view can be torn down while the fragment lives on. A
        // null dismiss message means the dialog sends none when super.onDestroyView() closes it.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // App-open on resume is turned back on only when "app_open_resume" is enabled. onViewCreated turns it
        // off while the prompt is up.
        if(FeatureFlags.getInstance().getBoolean("app_open_resume")) {
            AppOpenManager.getInstance().showOnResume = true ;
        }
    }

    @OnClick
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_rate:
                // The chosen rating goes out as "Rate" with the click event before the branch.
                Bundle bundle = new Bundle();
                bundle.putInt("Rate", mRate);
                FirebaseAnalytics.getInstance(requireContext()).logEvent("click_rate_scr_pre_rating", bundle);
                if (mRate == 5){
                    Context context = requireActivity();
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
                    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                    final SharedPreferences.Editor editor = prefs.edit();
                    // commit() writes synchronously, so IS_RATED is stored before the store page
                    // opens.
                    editor.putBoolean("IS_RATED", true);
                    editor.commit();
                    AppOpenManager.getInstance().isRated = true ;
                    // The market: link needs an app that handles it; without one, startActivity
                    // throws ActivityNotFoundException and the web page for the same package id
                    // opens instead.
                    Uri link = Uri.parse("market://details?id=" + requireActivity().getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, link);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + requireActivity().getPackageName())));
                    }
                } else {
                    // Shown on the activity's fragment manager so it stays up after dismiss()
                    // below closes this prompt.
                    new DialogRating().show(requireActivity().getSupportFragmentManager(), "rating");
                }
                break;
            case R.id.btn_close:
                FirebaseAnalytics.getInstance(requireContext()).logEvent("click_close_scr_pre_rating", new Bundle());
                break;
            default:
                // Unknown ids return without dismissing. Both known buttons reach dismiss().
                return;
        }
        dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // This is the same restore as in onCancel, so closing by a button, which does not call
        // onCancel, also restores it.
        if(FeatureFlags.getInstance().getBoolean("app_open_resume")) {
            AppOpenManager.getInstance().showOnResume = true ;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Full width, with the height wrapped to the layout.
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FirebaseAnalytics.getInstance(requireContext()).logEvent("scr_pre_rating", new Bundle());
        // Starts at 0 of 5 stars and editable, and the feedback text is reset to the default
        // string.
        mRatingBar.setStars(0);
        mRatingBar.setCanChange(true);
        mRatingBar.setMax(5);
        mRatingBar.setStep(true);

        mPreRateFeedback.setText(getString(R.string.txt_pre_rate_feedback_default));

        mRatingBar.setOnStarChangeListener(new RatingChangeListener(this));
        AppOpenManager.getInstance().showOnResume = false;
    }

}
