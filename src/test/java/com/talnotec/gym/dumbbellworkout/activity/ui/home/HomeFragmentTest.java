/*
 * Checks the home list of the main screen and how the home screen behaves when the user leaves it
 * and comes back. The first test lays out the whole list and counts plan rows under each section
 * header. The second test navigates away from home and back, then compares the activity's
 * lifecycle observer count with the count taken before.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.main.FitnessActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void everySectionListsItsPlans() {
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_home);
        // A 60000-pixel exact height leaves room for every row, so the RecyclerView creates a
        // child for each item rather than only the ones that fit on a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 60000);

        // A row per section title, each followed by the plans of its ids.
        List<Integer> plansPerSection = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A header row starts a new count at 0, and each plan row after it adds 1 to the last
            // count, so the order of children must be header first, then its plans.
            if (list.getChildAt(i).findViewById(R.id.category_header) != null) {
                plansPerSection.add(0);
            } else if (list.getChildAt(i).findViewById(R.id.category_name) instanceof TextView) {
                plansPerSection.set(plansPerSection.size() - 1, plansPerSection.get(plansPerSection.size() - 1) + 1);
            }
        }
        // Full body, Challenges, Upper body, Lower body, Legs and glutes, Arms, Chest and back, Shoulders.
        assertEquals(List.of(5, 6, 4, 4, 3, 3, 3, 3), plansPerSection);
    }

    @Test
    public void comingBackHomeLeavesNoObserverOnTheMainScreen() {
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LifecycleRegistry lifecycle = (LifecycleRegistry) activity.getLifecycle();
        // This is the baseline count, taken once the first home screen is up and the posted tasks
        // have run.
        int observers = lifecycle.getObserverCount();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // There are two round trips, so an observer added on each return would show up as a
        // growing count rather than a single extra one.
        for (int i = 0; i < 2; i++) {
            host.getNavController().navigate(R.id.nav_history);
            shadowOf(Looper.getMainLooper()).idle();
            host.getNavController().popBackStack();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(observers, lifecycle.getObserverCount());
    }
}
