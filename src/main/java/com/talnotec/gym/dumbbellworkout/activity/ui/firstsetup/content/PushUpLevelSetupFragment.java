/*
 * Shows a radio group for choosing a push-up level, checks the level already saved in settings,
 * and passes later changes to a PushUpLevelListener built on this fragment.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.gym.dumbbellworkout.R;

import app.prefs.AppSettings;

import listeners.PushUpLevelListener;

public class PushUpLevelSetupFragment extends Fragment {
  @BindView(R.id.rd_push_level) public RadioGroup radioGroup;

  public static final int DEFAULT_VALUE = 0;
  public AppSettings prefs;

  public PushUpLevelSetupFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_push_up_level_setup, container, false);
    ButterKnife.bind(this, v);
    return v;
  }

  @Override
  public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
    prefs = new AppSettings(getContext());
    // The fallback 10 lies outside 1 to 3, so when nothing is saved no button is checked.
    int savedLevel = prefs.sharedPreferences.getInt("PUSH_UP_LEVEL", 10);
    // Levels 1 to 3 map to child positions 0 to 2; for example a saved 2 checks the second child.
    // The cast expects the group's first three children to be RadioButtons.
    if (savedLevel > 0 && savedLevel < 4) {
      ((RadioButton) radioGroup.getChildAt(savedLevel - 1)).setChecked(true);
    }

    // The listener is attached after the saved selection is restored, so the check above does not
    // reach it.
    radioGroup.setOnCheckedChangeListener(new PushUpLevelListener(this));
  }
}
