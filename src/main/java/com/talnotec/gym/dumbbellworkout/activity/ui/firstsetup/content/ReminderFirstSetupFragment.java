/*
 * Lets the user choose a reminder time with an hour picker (0 to 23, starting at 20) and a minute
 * picker (0 to 59, starting at 0), each shown through a TwoDigitFormatter. onViewCreated stores
 * the activity-wide SetupViewModel in viewModel before it creates the hour and minute listeners,
 * and both listeners receive this fragment.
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
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.gym.dumbbellworkout.R;

import app.model.SetupViewModel;

import ui.setup.TwoDigitFormatter;
import listeners.ReminderHourListener;
import listeners.ReminderMinuteListener;

public class ReminderFirstSetupFragment extends Fragment {
  @BindView(R.id.npkHour) public NumberPicker npkHour;
  @BindView(R.id.npkMinute) public NumberPicker npkMinute;

  public SetupViewModel viewModel;
  public static final int DEFAULT_VALUE = 0;

  public ReminderFirstSetupFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_reminder_first_setup, container, false);
    ButterKnife.bind(this, v);
    return v;
  }

  @Override
  public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
    // The model is fetched before the listeners are attached, so viewModel is already set when the
    // first value change arrives.
    viewModel = new ViewModelProvider(getActivity()).get(SetupViewModel.class);
    npkHour.setMinValue(0);
    npkHour.setMaxValue(23);
    npkHour.setValue(20);

    npkMinute.setValue(0);

    // The two formatters take different arguments. A NumberPicker formatter only changes how
    // numbers are displayed, not the picker values.
    npkHour.setFormatter(new TwoDigitFormatter(0));
    npkMinute.setFormatter(new TwoDigitFormatter(1));

    npkMinute.setMinValue(0);
    npkMinute.setMaxValue(59);

    npkHour.setOnValueChangedListener(new ReminderHourListener(this));
    npkMinute.setOnValueChangedListener(new ReminderMinuteListener(this));
  }
}
