/*
 * Shows a setup screen where a scale picker chooses a dumbbell weight next to a weight-unit label.
 * onCreateView inflates the layout and binds the fields. onViewCreated then loads the settings
 * object and joins the SetupViewModel held by the host activity. It observes the model's metric
 * flag through a ViewModelObserver built on this fragment, and passes picker changes to a
 * DumbbellWeightListener that also receives this fragment.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arcm.scalenumberpicker.ScaleNumberPicker;
import com.talnotec.gym.dumbbellworkout.R;

import app.prefs.AppSettings;

import listeners.DumbbellWeightListener;

import observers.ViewModelObserver;

import app.model.SetupViewModel;

public class DumbbellWeightSetupFragment extends Fragment {
  /**
   * Both view fields are filled by ButterKnife.bind in onCreateView, so they are null before that
   * call and usable from onViewCreated on.
   */
  @BindView(R.id.scaleNumberPicker) public ScaleNumberPicker scaleNumberPicker;
  @BindView(R.id.txt_weight_unit) public TextView mWeightUnit;

  public static final int DEFAULT_VALUE = 0;
  public AppSettings prefs;

  public DumbbellWeightSetupFragment() {
    // Required empty public constructor
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Log.d("HAHA", "DumbbellWeightSetupFragment onAttach");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_dumbbell_weight_setup, container, false);
    ButterKnife.bind(this, v);
    return v;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    prefs = AppSettings.getInstance(getActivity());

    // The provider is keyed on the activity, so every fragment of the same activity that asks for
    // SetupViewModel gets one shared instance; this is how a unit chosen on another setup screen
    // arrives here.
    SetupViewModel viewModel =
        new ViewModelProvider(getActivity()).get(SetupViewModel.class);
    // The observer is tied to the activity's lifecycle, not to this fragment's view.
    viewModel.isMetricLiveData.observe(
        getActivity(),
        new ViewModelObserver(this));

    scaleNumberPicker.setOnValueChangedListener(new DumbbellWeightListener((this)));
  }
}
