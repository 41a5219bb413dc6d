/*
 * Builds the home screen: a calories card and a list of workout categories grouped into eight
 * titled sections. onAttach requires the host to implement OnHomeFragmentInteractionListener, and
 * onCreateView checks the required views and stores four of them in HomeViews. onViewCreated fills
 * the recycler with one CategorySection per id group, each filled by getCategoriesByIds from the
 * application's category map. It then observes FoodViewModel.getByDay for today through the
 * activity-scoped view model with UiUpdateObserver kind 16. Clicks on the calories card go to
 * FoodClickListener kind 6.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.home

import app.ui.clicks.UiUpdateObserver
import sections.CategorySection
import app.prefs.AppSettings
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.gym.dumbbellworkout.FitnessApplication
import com.talnotec.gym.dumbbellworkout.R
import com.talnotec.gym.dumbbellworkout.activity.ui.food.FoodClickListener
import com.talnotec.gym.dumbbellworkout.activity.ui.food.FoodViewModel
import com.talnotec.gym.dumbbellworkout.model.CategoryObject
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import app.views.ViewFinder
import layouts.HomeViews
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import homescreen.HomeViewModel
import homescreen.OnHomeFragmentInteractionListener
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

@SuppressLint("NonConstantResourceId", "DefaultLocale")
class HomeFragment : Fragment() {

    /**
     * Set only while attached: onAttach assigns the host and onDetach clears it.
     */
    var listener: OnHomeFragmentInteractionListener? = null
    @JvmField
    var settings: AppSettings? = null

    lateinit var binding: HomeViews
    lateinit var adapter: SectionedRecyclerViewAdapter

    /**
     * Category ids for each group; the order within an array is the order its categories appear
     * in, and the addSection calls below decide which title each array gets.
     */
    val group1Ids =     intArrayOf(1, 2, 3, 4,5)
    val group2Ids =    intArrayOf(21, 22, 23, 24)
    val group3Ids =  intArrayOf(9, 10, 11, 25)
    val group4Ids =          intArrayOf(6, 7, 8)
    val group5Ids =          intArrayOf(15,16,17)
    val group6Ids =         intArrayOf(12,13,14)
    val group7Ids =         intArrayOf(18,19,20)
    val group8Ids =          intArrayOf(26, 27, 28, 29, 30, 31)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnHomeFragmentInteractionListener) {
            listener = context
        } else {
            // A host that does not implement the interface fails at attach time, with its own
            // toString in the message.
            throw RuntimeException(context.toString() + " must implement OnHomeFragmentInteractionListener")
        }
    }

    /**
     * Both view models are taken from the activity's store rather than this fragment's, so every user of
     * that store shares the same instances.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // view model resolved from the host activity's store
        val owner = requireActivity()
        // Getting the view model here also creates a HomeViewModel in the activity's store if none
        // exists yet.
        val viewModel: HomeViewModel = ViewModelProvider(owner).get(HomeViewModel::class.java)
        val view = layoutInflater.inflate(R.layout.fragment_home, null, false)
        // The views at this id and R.id.btn_calories_text are only checked for presence and are not kept in
        // the binding.
        var missingId = R.id.text_calories_label
        if ((ViewFinder.findChildViewById(view, R.id.text_calories_label) as TextView?) != null) {
            missingId = R.id.btn_calories
            val frameLayout = ViewFinder.findChildViewById(view, R.id.btn_calories) as FrameLayout?
            if (frameLayout != null) {
                missingId = R.id.layout_calories
                val constraintLayout = ViewFinder.findChildViewById(view, R.id.layout_calories) as ConstraintLayout?
                if (constraintLayout != null) {
                    missingId = R.id.recycler_home
                    val recyclerView = ViewFinder.findChildViewById(view, R.id.recycler_home) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.btn_calories_text
                        if ((ViewFinder.findChildViewById(view, R.id.btn_calories_text) as TextView?) != null) {
                            missingId = R.id.text_calories
                            val textView = ViewFinder.findChildViewById(view, R.id.text_calories) as TextView?
                            if (textView != null) {
                                // The layout root must be a NestedScrollView, or this cast throws
                                // ClassCastException.
                                val root = view as NestedScrollView
                                val views = HomeViews()
                                views.frameLayout = frameLayout
                                views.constraintLayout = constraintLayout
                                views.recycler = recyclerView
                                views.textView = textView
                                binding = views
                                return root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to a host it has left.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val firebaseAnalytics =
            FirebaseAnalytics.getInstance(requireContext())
        firebaseAnalytics.logEvent("scr_home", Bundle())

        settings = AppSettings.getInstance(requireContext())
        (binding.recycler as RecyclerView).setNestedScrollingEnabled(false)

        (binding.recycler as RecyclerView).setLayoutManager(LinearLayoutManager(requireContext()))
        adapter = SectionedRecyclerViewAdapter()

        // Sections appear in call order: group1, group8, then the group2 title over group3Ids and
        // the group3 title over group2Ids, then group6, group4, group5 and group7.
        adapter.addSection(CategorySection(getString(R.string.group1), getCategoriesByIds(group1Ids), this))
        adapter.addSection(CategorySection(getString(R.string.group8), getCategoriesByIds(group8Ids), this))
        adapter.addSection(CategorySection(getString(R.string.group2), getCategoriesByIds(group3Ids), this))
        adapter.addSection(CategorySection(getString(R.string.group3), getCategoriesByIds(group2Ids), this))
        adapter.addSection(CategorySection(getString(R.string.group6), getCategoriesByIds(group6Ids), this))
        adapter.addSection(CategorySection(getString(R.string.group4), getCategoriesByIds(group4Ids), this))
        adapter.addSection(CategorySection(getString(R.string.group5), getCategoriesByIds(group5Ids), this))
        adapter.addSection(CategorySection(getString(R.string.group7), getCategoriesByIds(group7Ids), this))

        (binding.recycler as RecyclerView).setAdapter(adapter)

        (binding.recycler as RecyclerView).setLayoutManager(LinearLayoutManager(requireContext()))

        val owner = requireActivity()
        val foodViewModel: FoodViewModel = ViewModelProvider(owner).get(FoodViewModel::class.java)
        // TimeUnit.MILLISECONDS.toDays truncates to whole days since the epoch in UTC: 172,800,000
        // ms gives 2, and 259,199,999 ms still gives 2. The result is observed with the view's
        // lifecycle, kind 16.
        foodViewModel.getByDay(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().timeInMillis))
            .observe(viewLifecycleOwner, UiUpdateObserver(this, 16))
        (binding.constraintLayout as ConstraintLayout).setOnClickListener(FoodClickListener(this, 6))
        (binding.frameLayout as FrameLayout).setOnClickListener(FoodClickListener(this, 6))

    }



    /**
     * Looks each id up in the application's category map and returns the hits in the array's
     * order. Ids with no entry are skipped, so a group {1, 99} where only 1 is present yields one
     * category, and a group with none present yields an empty list. The application context must
     * be a FitnessApplication, or the cast throws, and requireContext throws if the fragment is
     * not attached.
     */
    fun getCategoriesByIds(ids: IntArray): ArrayList<CategoryObject> {
        val context = requireContext()
        val workoutsMap = (context
            .applicationContext as FitnessApplication)
            .dataManager
            .getCategoryMap()
        val list = ArrayList<CategoryObject>()
        for (i in ids) {
            val category = workoutsMap[i]
            category?.let { list.add(it) }
        }
        return list
    }

}
