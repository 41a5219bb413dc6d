/*
 * Runs the food search screen against a local HTTP food server. A search for apple lists two
 * results, and adding one puts its calories into the day total. A granola query falls back to the
 * Open Food Facts search and product lookup. A stopped server shows the failure both in the status
 * line and in a toast. Before each test the three base URLs in settings are pointed at the server
 * and NetworkModule is initialised; after each test the server stops and the food database is
 * removed.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.platform.food.NetworkModule;
import com.talnotec.gym.dumbbellworkout.platform.model.CompactFood;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import foodserver.FoodServer;

/** The food search against the food server of stubs/, started here on a free port. */
@RunWith(RobolectricTestRunner.class)
public class FoodSearchServerTest {
    /** A day that no other test logs foods on. */
    static final long DAY = 20100L;
    final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
    HttpServer server;
    FoodSearchActivity search;

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back from the bound address.
        server = FoodServer.start(0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // commit writes synchronously and init runs after it, so init can see these URLs; the
        // activity is built last.
        app.settings.store.edit().putString("EDAMAM_BASE_URL", base).putString("OFF_BASE_URL", base)
                .putString("OFF_SEARCH_BASE_URL", base).commit();
        NetworkModule.INSTANCE.init(app);
        Intent intent = new Intent(app, FoodSearchActivity.class).putExtra("DATE", DAY).putExtra("MEAL", 0);
        search = Robolectric.buildActivity(FoodSearchActivity.class, intent).setup().get();
    }

    @After
    public void close() {
        server.stop(0);
        FoodDatabase.getInstance(app).close();
        FoodDatabase.instance = null;
        app.deleteDatabase("food_database");
    }

    /**
     * Polls up to 500 times, each time sleeping 10 ms and running main-looper work, about 5 s in
     * all; the test fails if the condition still does not hold.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    String status() {
        return ((TextView) search.findViewById(R.id.search_status_text)).getText().toString();
    }

    void searchFor(String query) throws Exception {
        ((EditText) search.findViewById(R.id.search_edit)).setText(query);
        search.findViewById(R.id.search_button).performClick();
        // The search counts as done once the status no longer reads the searching text, whether it
        // succeeded or failed.
        await(() -> !status().equals(search.getString(R.string.food_searching)));
    }

    void pick(int position) throws Exception {
        RecyclerView list = search.findViewById(R.id.search_results_list);
        // The list is measured unspecified and laid out at 1000 × 2000, so the RecyclerView
        // creates the row that is clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Waits until the picker has turned the chosen result into a full food.
        await(() -> !search.picker.selectedFoods.isEmpty());
    }

    @Test
    public void searchAppleListsTheMatchingFoodsAndAddingOnePutsItsCaloriesInTheDayTotal() throws Exception {
        searchFor("apple");
        // The count text is pluralised, so two results read "2 foods" while one reads "1 food".
        assertEquals("2 foods", status());
        CompactFood apple = search.picker.adapter.items.get(0);
        assertEquals("Apple", apple.getName());
        // 52 cal per 100 g, a whole apple of 182 g
        assertEquals("Per Whole: 95 cal", apple.getDescription());
        assertEquals("Apple Juice", search.picker.adapter.items.get(1).getName());

        pick(0);
        search.findViewById(R.id.add_selected_button).performClick();
        // settle drains the food database executor, so the added food is stored before the day
        // screen reads it.
        FoodScreensTest.settle();
        FoodActivity day = Robolectric.buildActivity(FoodActivity.class, new Intent(app, FoodActivity.class).putExtra("DATE", DAY)).setup().get();
        TextView energy = day.findViewById(R.id.food_energy_text);
        // The day total starts with 52, the per-100 g figure, rather than the 95 of a whole apple.
        await(() -> energy.getText().toString().startsWith("52/"));
    }

    @Test
    public void aQueryOnlyOpenFoodFactsHoldsFallsBackToItsSearchAndProduct() throws Exception {
        searchFor("granola");
        assertEquals("1 food", status());
        CompactFood bar = search.picker.adapter.items.get(0);
        // The fallback's result carries an id with the off: prefix.
        assertEquals("off:2000000000015", bar.getId());
        assertEquals("Crunchy Granola Bar", bar.getName());
        assertEquals("Valley Farm", bar.getBrandName());

        pick(0);
        // Picking the result loads the product, whose first serving reports 471 cal.
        assertEquals(471, search.picker.selectedFoods.get(0).getServings().get(0).getCalories().intValue());
    }

    @Test
    public void aSearchWithTheServerStoppedShowsTheFailure() throws Exception {
        // Stopping the server before the search makes the request fail.
        server.stop(0);
        searchFor("apple");
        assertEquals("Could not load the food", status());
        assertEquals("Could not load the food", ShadowToast.getTextOfLatestToast());
        assertTrue(search.picker.adapter.items.isEmpty());
    }
}
