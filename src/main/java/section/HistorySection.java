/*
 * Binds history rows in item_history under a date header that TitledSection draws.
 */
package section;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.HistoryItem;

import java.util.List;
import java.util.Locale;

/** One day of the workout history: the date as header, then each workout with its minutes and calories. */
public final class HistorySection extends TitledSection<HistoryItem> {
    public HistorySection(String title, List<HistoryItem> items) {
        super(title, items, R.layout.item_history);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getDuration is divided down to whole minutes: 125 and 180 calories show "2 min · 180
        // Cal", and anything under 60 shows 0 min.
        HistoryItem item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.history_name)).setText(item.getName());
        ((TextView) holder.itemView.findViewById(R.id.history_detail)).setText(
                String.format(Locale.getDefault(), "%d min · %d Cal", item.getDuration() / 60, item.getCalories()));
    }
}
