/*
 * Lets the user search foods and build a selection to add to a meal. search sends the query with
 * the device language and country to FoodRepository, which fills adapter, and an adapter observer
 * keeps statusText in step with the result count. Picking a food with addFood only asks for its
 * full record, and onFoodLoaded decides whether it lands in selectedFoods by checking
 * adapter.selected. clearSelection resets both lists after FoodSearchActivity hands the selection
 * to the view model.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.platform.food.FoodRepository;
import com.talnotec.gym.dumbbellworkout.platform.model.Food;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.fragment.app.Fragment;

/**
 * Searches foods (FoodRepository.searchFoods fills adapter) and keeps the picked ones: a picked
 * food's servings are loaded (getFood), and selectedFoods holds it once they are there.
 * Arguments DATE and MEAL name the meal the foods go to.
 */
public class FoodPickerFragment extends Fragment implements FoodLoadListener {
    public final FoodRepository repository = new FoodRepository();
    public final List<Food> selectedFoods = new ArrayList<>();
    public FoodListAdapter adapter;
    public long date;
    public int mealTime;
    /**
     * Set in onCreateView; onFoodFailed checks it for null because a failure can arrive while
     * there is no view.
     */
    TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            date = arguments.getLong("DATE");
            mealTime = arguments.getInt("MEAL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_picker, container, false);
        adapter = new FoodListAdapter(this);
        RecyclerView list = view.findViewById(R.id.search_results_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        statusText = view.findViewById(R.id.search_status_text);
        // FoodRepository fills the adapter; the status follows its item count
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // onChanged fires on notifyDataSetChanged; with 3 items the plural string gets 3
                // both to pick its form and to fill it in.
                statusText.setText(adapter.items.isEmpty() ? getString(R.string.food_no_results)
                        : getResources().getQuantityString(R.plurals.food_results, adapter.items.size(), adapter.items.size()));
            }
        });
        EditText searchEdit = view.findViewById(R.id.search_edit);
        view.findViewById(R.id.search_button).setOnClickListener(v -> search(searchEdit.getText().toString().trim()));
        return view;
    }

    public void search(String query) {
        // A blank query sends nothing and leaves the status as it was; the click handler trims the
        // text first.
        if (query.isEmpty()) {
            return;
        }
        statusText.setText(R.string.food_searching);
        Locale locale = Locale.getDefault();
        repository.searchFoods(query, locale.getLanguage(), locale.getCountry(), this);
    }

    /** Picks a food: its servings are loaded, then it joins selectedFoods. */
    public void addFood(Food food) {
        repository.getFood(food.getId(), this);
    }

    public void removeFood(Food food) {
        // Walks backwards so that removing one entry does not shift the next one past the index;
        // every entry with the same id is removed, so duplicates go too.
        for (int i = selectedFoods.size() - 1; i >= 0; i--) {
            if (selectedFoods.get(i).getId().equals(food.getId())) {
                selectedFoods.remove(i);
            }
        }
    }

    /** Clears the selection once the picked foods are added to the meal. */
    public void clearSelection() {
        selectedFoods.clear();
        // A fresh all-false array sized to the current items unticks every row.
        adapter.selected = new boolean[adapter.items.size()];
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFoodLoaded(Food food) {
        // a food unpicked while it loaded stays out
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).getId().equals(food.getId()) && i < adapter.selected.length && !adapter.selected[i]) {
                return;
            }
        }
        // Removing first keeps a food in selectedFoods at most once, even if it was picked and
        // loaded twice. A food no longer among the search results is kept as picked.
        removeFood(food);
        selectedFoods.add(food);
    }

    /** A failed search or load; also called when a picked food is not found. */
    @Override
    public void onFoodFailed() {
        if (statusText != null) {
            statusText.setText(R.string.food_load_failed);
        }
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.food_load_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
