/*
 * Lists a group of home-screen categories with their name and time, and on tap starts the matching
 * screen with the category as the PLAN extra.
 */
package sections;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.home.HomeFragment;
import com.talnotec.gym.dumbbellworkout.activity.ui.premium.PremiumActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WeekActivity;
import com.talnotec.gym.dumbbellworkout.model.CategoryObject;

import java.util.ArrayList;

import app.prefs.AppSettings;
import section.TitledSection;

/**
 * One titled group of workout categories on the home screen. A tap opens the plan: type 1 the
 * week view, type 2 the day preview; a locked plan opens Premium unless the user is premium.
 */
public final class CategorySection extends TitledSection<CategoryObject> {
    public final HomeFragment fragment;

    public CategorySection(String title, ArrayList<CategoryObject> items, HomeFragment fragment) {
        super(title, items, R.layout.item_category);
        this.fragment = fragment;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryObject category = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.category_name)).setText(category.name);
        ((TextView) holder.itemView.findViewById(R.id.category_time)).setText(category.time);
        // Set on every bind, so a recycled row's listener always opens the category it now shows.
        holder.itemView.setOnClickListener(v -> open(category));
    }

    void open(CategoryObject category) {
        // Any non-zero lock counts as locked; premium is checked at tap time, so a purchase made
        // since the list was drawn takes effect at once.
        if (category.lock != 0 && !AppSettings.getInstance(fragment.requireContext()).isPremium()) {
            fragment.startActivity(new Intent(fragment.requireContext(), PremiumActivity.class));
            return;
        }
        Bundle bundle = new Bundle();
        // The whole CategoryObject goes into the Bundle as a Parcelable, for the opened screen to
        // read back under "PLAN".
        bundle.putParcelable("PLAN", category);
        Intent intent;
        if (category.type == 1) {
            intent = new Intent(fragment.requireContext(), WeekActivity.class);
        } else if (category.type == 2) {
            // Only the preview gets DAY_NUMBER, set to 0.
            bundle.putInt("DAY_NUMBER", 0);
            intent = new Intent(fragment.requireContext(), PreviewActivity.class);
        } else {
            // Any other type starts nothing, so the tap has no effect.
            return;
        }
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
