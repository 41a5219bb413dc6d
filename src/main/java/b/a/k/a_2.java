package b.a.k;

import androidx.appcompat.app.ActionBar;

/**
 * The support ActionBar under the short name some files use: c = setDisplayHomeAsUpEnabled,
 * a = setTitle.
 */
public final class a_2 {
    public final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void c(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }
}
