/*
 * Runs the setup pages in one container: onCreate shows the gender page, and each tap on next
 * raises step and swaps in the following page until the sixth tap saves and leaves. The pages
 * write into the shared SetupViewModel, which save() reads at the end to convert and store body
 * weight and height. The app's shared native-ad LiveData is observed for the life of this screen.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content.GenderSetupFragment;
import com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content.PushUpLevelSetupFragment;
import com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content.UserYearOldFragment;
import com.talnotec.gym.dumbbellworkout.activity.ui.main.FitnessActivity;

import app.model.SetupViewModel;
import app.prefs.AppSettings;
import app.ui.clicks.UiUpdateObserver;
import ui.setup.DumbbellSetupFragment;
import ui.setup.TimeSetupFragment;
import ui.setup.UserInfoSetupFragment;

/**
 * First setup, one page at a time: gender, age, height and weight, push-up level, dumbbell weight,
 * reminder time. The gender, age and push-up level pages store their answers as they are picked;
 * finishing stores the body weight (kg) and height (cm) and opens the main screen. The preloaded
 * native ad shows below (UiUpdateObserver kind 12).
 */
public class UserFirstSetupActivity extends AppCompatActivity {
    /** The first setup screen's views. */
    public static final class Binding {
        public View adContainer;
    }

    public Binding binding;
    SetupViewModel viewModel;
    /**
     * Number of next taps so far; 0 is the gender page, 1 to 5 the later pages, 6 ends setup.
     */
    int step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_first_setup);
        binding = new Binding();
        binding.adContainer = findViewById(R.id.ad_container);
        viewModel = new ViewModelProvider(this).get(SetupViewModel.class);
        // Only on a fresh start: after recreation the fragment manager restores the page it
        // showed, and adding gender again would replace it.
        if (savedInstanceState == null) show(new GenderSetupFragment());
        findViewById(R.id.setup_next).setOnClickListener(v -> next());
        ((FitnessApplication) getApplicationContext()).sharedState.data.observe(this, new UiUpdateObserver(this, 12));
    }

    void show(Fragment page) {
        getSupportFragmentManager().beginTransaction().replace(R.id.setup_container, page).commit();
    }

    void next() {
        step++;
        if (step == 1) {
            show(new UserYearOldFragment());
        } else if (step == 2) {
            show(new UserInfoSetupFragment());
        } else if (step == 3) {
            show(new PushUpLevelSetupFragment());
        } else if (step == 4) {
            show(new DumbbellSetupFragment());
        } else if (step == 5) {
            show(new TimeSetupFragment());
        } else {
            // Reached on the sixth tap, after the time page; the values are stored before the main
            // screen is started.
            save();
            startActivity(new Intent(this, FitnessActivity.class));
            finish();
        }
    }

    /** The body values as picked: kg and cm, or lb and feet plus inches, converted to kg and cm. */
    void save() {
        AppSettings settings = AppSettings.getInstance(this);
        // Only an explicit FALSE means imperial; an unset (null) choice counts as metric.
        boolean metric = !Boolean.FALSE.equals(viewModel.metricUnit.getValue());
        // 150 lb gives 150 × 0.45359236 ≈ 68.04 kg.
        float weightKg = metric ? viewModel.weight : viewModel.weight * 0.45359236f;
        // In imperial, height holds feet: 5 ft 10 in gives (5 × 12 + 10) × 2.54 = 177.8 cm.
        float heightCm = metric ? viewModel.height : (viewModel.height * 12 + viewModel.inches) * 2.54f;
        // Zero or negative values are skipped, keeping whatever was stored before.
        if (weightKg > 0) settings.editor.putFloat("CURRENT_WEIGHT", weightKg).commit();
        if (heightCm > 0) settings.setCurrentHeight(heightCm);
    }
}
