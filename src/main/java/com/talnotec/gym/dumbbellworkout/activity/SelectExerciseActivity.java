/*
 * Builds a multiple-choice list from the data manager's exercises and, on the add button, turns
 * the checked rows back into exercise ids. The names list is built in the same order as exercises,
 * so row i and exercises.get(i) are the same exercise, which is what lets checked positions map to
 * ids. The up button closes the screen without setting a result, so the caller sees a cancel.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.Exercise;

import java.util.ArrayList;

/**
 * Picks exercises to add to a day: the exercise list with a check box each; "Add" returns the ids
 * of the checked ones, in list order, as ADD_ACTIONS (requests 1010 from the preview, 1212 from
 * the custom plan editor). The caller's extras come back with them.
 */
public class SelectExerciseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_exercise);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ArrayList<Exercise> exercises = ((FitnessApplication) getApplicationContext()).dataManager.getExercises();
        ArrayList<String> names = new ArrayList<>();
        for (Exercise exercise : exercises) {
            names.add(exercise.name);
        }
        ListView list = findViewById(R.id.list_exercise);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        ((Button) findViewById(R.id.btn_add_exercise)).setOnClickListener(v -> {
            ArrayList<Integer> chosen = new ArrayList<>();
            // Unchecked or never-touched rows read as false; with exercises of ids 5, 7 and 9 and
            // rows 0 and 2 checked, chosen becomes [5, 9].
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < exercises.size(); i++) {
                if (checked.get(i)) {
                    chosen.add(exercises.get(i).id);
                }
            }
            Intent data = new Intent();
            // Echoes the caller's extras so the context it sent comes back with the ids; with
            // nothing checked the result is still OK, with an empty list.
            if (getIntent().getExtras() != null) {
                data.putExtras(getIntent().getExtras());
            }
            data.putIntegerArrayListExtra("ADD_ACTIONS", chosen);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
