/*
 * Turns a fixed spacing into pixels once and gives every list row the same offsets.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Spaces the rows of the "my workouts" list: 8 dp around each row. */
public final class WorkoutItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public WorkoutItemDecoration(Context context) {
        // At density 2.75, 8 × 2.75 = 22 px.
        space = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        // Half the space goes above and below each row, so two neighbouring rows together leave a
        // full space (11 + 11 = 22 px), the same as at the sides.
        outRect.set(space, space / 2, space, space / 2);
    }
}
