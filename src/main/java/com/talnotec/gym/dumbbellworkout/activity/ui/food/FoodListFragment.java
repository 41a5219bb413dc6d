/*
 * Shows the user's own foods in a list, which a UiUpdateObserver of kind 11 watching
 * FoodViewModel.getMyFoods refills, and offers two buttons: one handled by an ActionClickListener
 * built with this fragment and 29, and one that opens FoodActivity on today's date. onCreateView
 * makes the adapter before onViewCreated hands it to the observer, so that order must hold.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;

import java.util.concurrent.TimeUnit;

import app.ui.clicks.ActionClickListener;
import app.ui.clicks.UiUpdateObserver;
import androidx.fragment.app.Fragment;

/**
 * The food tab: the user's own foods (UiUpdateObserver kind 11), entering a new one
 * (ActionClickListener, default kind) and today's food log.
 */
public class FoodListFragment extends Fragment {
    public MyFoodAdapter adapter;
    public FoodViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_list, container, false);
        adapter = new MyFoodAdapter();
        RecyclerView list = view.findViewById(R.id.my_food_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        view.findViewById(R.id.add_my_food_button).setOnClickListener(new ActionClickListener(this, 29));
        view.findViewById(R.id.food_log_button).setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), FoodActivity.class);
            // DATE is the UTC epoch day, the milliseconds since the epoch divided by 86,400,000,
            // so 172,800,000 ms gives day 2.
            intent.putExtra("DATE", TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()));
            startActivity(intent);
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);
        // getViewLifecycleOwner ties the observer to the view, so it stops when the view is
        // destroyed and is not doubled when the view is made again.
        viewModel.getMyFoods().observe(getViewLifecycleOwner(), new UiUpdateObserver(adapter, 11));
    }
}
