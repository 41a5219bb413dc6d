/*
 * Opens the tip detail screen with a tip passed in the intent under TIP_OBJECT. It checks that the
 * title and content fill their views, that the title also becomes the screen title, and that back
 * finishes the screen.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.Tip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TipDetailActivityTest {

    @Test
    public void showsTheTipItIsGivenAndBackCloses() {
        Tip tip = new Tip();
        tip.title = "Drink water";
        tip.content = "Two litres a day.";
        tip.imageId = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TipDetailActivity.class).putExtra("TIP_OBJECT", tip);
        TipDetailActivity activity = Robolectric.buildActivity(TipDetailActivity.class, intent).setup().get();

        assertEquals("Drink water", ((TextView) activity.findViewById(R.id.txt_tip_title)).getText().toString());
        assertEquals("Two litres a day.", ((TextView) activity.findViewById(R.id.txt_tip_content)).getText().toString());
        assertEquals("Drink water", activity.getTitle().toString());

        // No interstitial ever loads, so back closes at once.
        activity.onBackPressed();
        // isFinishing turns true as soon as finish has been called, so this holds without running
        // the looper.
        assertTrue(activity.isFinishing());
    }
}
