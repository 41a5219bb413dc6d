package b.a.k;

import androidx.appcompat.app.ActionBar;

/** AppCompat's ActionBar under the short name some files use: a = setTitle. */
public final class a_2 {
    public final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }
}
