/*
 * Shows an age picker limited to 6 to 50 and starting at 20, and passes each change to an
 * AgeListener that receives the settings object rather than the fragment.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.gym.dumbbellworkout.R;

import app.prefs.AppSettings;

import listeners.AgeListener;

public class UserYearOldFragment extends Fragment {
  @BindView(R.id.npYearOld) public NumberPicker npYearOld;

  public UserYearOldFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_user_year_old, container, false);
    ButterKnife.bind(this, v);
    return v;
  }

  @Override
  public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
    AppSettings prefs = new AppSettings(requireContext());
    npYearOld.setMinValue(6);
    npYearOld.setMaxValue(50);
    npYearOld.setValue(20);
    // Only changes the user makes reach the listener, so the starting value of 20 is not passed on
    // unless the picker is moved.
    npYearOld.setOnValueChangedListener(new AgeListener(prefs));
  }
}
