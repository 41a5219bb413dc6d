package u2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's DebouncingOnClickListener under the short name some files use: a = doClick.
 */
public abstract class b_2 extends DebouncingOnClickListener {
    @Override
    public final void doClick(View view) {
        a(view);
    }

    public abstract void a(View view);
}
