/*
 * Collects height and weight on a setup screen with a switch between metric and imperial units.
 * updateUnitViews is the one place that applies a unit: it sets picker ranges, start values and
 * labels, saves the unit in settings, and writes the same defaults and the metric flag into the
 * activity-wide SetupViewModel so other screens follow. onViewCreated creates prefs, applies the
 * current unit, then attaches a unit listener and one listener per picker, each built on this
 * fragment.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.gym.dumbbellworkout.R;

import app.prefs.AppSettings;

import listeners.Height1Listener;
import listeners.Height2Listener;
import listeners.UnitToggleListener;
import listeners.UserWeightListener;

import app.model.SetupViewModel;

public class UserInfoSetupFragment extends Fragment{

  @BindView(R.id.rgUnit) public RadioGroup rgUnit;
  @BindView(R.id.npHeight1) public NumberPicker npHeight1;
  @BindView(R.id.npHeight2) public NumberPicker npHeight2;
  @BindView(R.id.txt_height_unit_1) public TextView tvHeightUnit1;
  @BindView(R.id.txt_height_unit_2) public TextView tvHeightUnit2;
  @BindView(R.id.npWeight1) public NumberPicker npWeight;
  @BindView(R.id.txt_weight_unit) public TextView tvWeightUnit;

  /**
   * The flag starts as metric, so the first updateUnitViews call shows centimetres and kilograms;
   * after flipping it, updateUnitViews has to run again for the views and the model to follow.
   */
  public boolean isMetric = true;
  public SetupViewModel viewModel;
  public static final int DEFAULT_VALUE = 0;
  public AppSettings prefs;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Log.d("HAHA", "UserInfoSetupFragment onAttach");
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The model is taken in onCreate, before any view exists, so updateUnitViews can already write
    // to it from onViewCreated.
    viewModel = new ViewModelProvider(getActivity()).get(SetupViewModel.class);
  }
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_user_info_setup, container, false);
    ButterKnife.bind(this, v);

    return v;
  }

  @Override
  public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
    prefs = new AppSettings(requireContext());
    // The second height picker and its label start hidden. The metric branch then makes them
    // INVISIBLE, which keeps their layout space, and the imperial branch makes them visible.
    npHeight2.setVisibility(View.GONE);
    tvHeightUnit2.setVisibility(View.GONE);

    // apply the default height and weight for the current unit
    updateUnitViews();

    rgUnit.setOnCheckedChangeListener(new UnitToggleListener((this)));
    npHeight1.setOnValueChangedListener(new Height1Listener(this));
    npHeight2.setOnValueChangedListener(new Height2Listener(this));
    npWeight.setOnValueChangedListener(new UserWeightListener(this));
  }


  public void updateUnitViews() {
    if (isMetric) {
      // The range is set before the value because setValue clamps to the current bounds. After the
      // imperial range of 0 to 8, setting 170 first would leave the picker at 8.
      npHeight1.setMinValue(70);
      npHeight1.setMaxValue(230);
      npHeight1.setValue(170);

      npWeight.setMinValue(30);
      npWeight.setMaxValue(250);
      npWeight.setValue(65);

      prefs.setMetric(isMetric);
      tvWeightUnit.setText("KG");

      tvHeightUnit1.setText("CM");

      npHeight2.setVisibility(View.INVISIBLE);
      tvHeightUnit2.setVisibility(View.INVISIBLE);

      // Set the MutableLiveData value
      viewModel.weight = 65.0f;
      viewModel.height = 170;
      viewModel.isMetricLiveData.setValue(Boolean.TRUE);
    } else {
      prefs.setMetric(isMetric);

      // Imperial weight runs from 66 to 500 lb, starting at 154; height is split into feet (0 to
      // 8) and inches (0 to 11), starting at 5 ft 6 in.
      npWeight.setMinValue(66);
      npWeight.setMaxValue(500);
      npWeight.setValue(154);

      npHeight1.setMinValue(0);
      npHeight1.setMaxValue(8);
      npHeight1.setValue(5);

      npHeight2.setMinValue(0);
      npHeight2.setMaxValue(11);
      npHeight2.setValue(6);

      tvWeightUnit.setText("LB");

      tvHeightUnit1.setText("Ft");
      tvHeightUnit2.setText("Inc");
      npHeight2.setVisibility(View.VISIBLE);
      tvHeightUnit2.setVisibility(View.VISIBLE);

      // Set the MutableLiveData values for Imperial units
      viewModel.weight = 154.0f; // in pounds
      viewModel.height = 5; // in feet
      viewModel.inches = 6; // in inches
      viewModel.isMetricLiveData.setValue(Boolean.FALSE); // Set isMetric to false for Imperial units
    }
  }
}
