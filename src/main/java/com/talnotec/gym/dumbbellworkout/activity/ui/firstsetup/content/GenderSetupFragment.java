/*
 * Lets the user pick a gender by tapping one of two views. The chosen view is shown at full
 * opacity, the other is dimmed to 0.3, and the choice is written to settings at once. Taps reach
 * setGenderFemale or setGenderMale through the click listeners attached when the views are bound,
 * and both setters need prefs, which onViewCreated sets.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.gym.dumbbellworkout.R;

import app.prefs.AppSettings;

public class GenderSetupFragment extends Fragment {
  @BindView(R.id.lnFemale) public View lnFemale;
  @BindView(R.id.lnMale) public View lnMale;

  public AppSettings prefs;

  public GenderSetupFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_gender_setup, container, false);
    ButterKnife.bind(this, v);
    return v;
  }

  @OnClick(R.id.lnFemale)
  public void setGenderFemale() {
    lnFemale.setAlpha(1.0f);
    lnMale.setAlpha(0.3f);
    // Female is stored as the string "1" and male as "0" under the same key, so a reader has to
    // parse the value back into a number.
    prefs.editor.putString("USER_GENDER", String.valueOf(1));
    prefs.editor.commit();
  }

  @OnClick(R.id.lnMale)
  public void setGenderMale() {
    lnFemale.setAlpha(0.3f);
    lnMale.setAlpha(1.0f);
    prefs.editor.putString("USER_GENDER", String.valueOf(0));
    prefs.editor.commit();
  }


  @Override
  public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
    prefs = new AppSettings(getContext());
  }

}
