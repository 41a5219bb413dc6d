package c.b;

import android.view.View;

/**
 * ButterKnife's DebouncingOnClickListener under the package some files use: a = doClick.
 */
public abstract class DebouncingOnClickListener extends butterknife.internal.DebouncingOnClickListener {
    @Override
    public final void doClick(View view) {
        a(view);
    }

    public abstract void a(View view);
}
