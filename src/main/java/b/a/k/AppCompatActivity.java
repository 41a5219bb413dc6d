package b.a.k;

import androidx.appcompat.widget.Toolbar;

import b.k.a.k;

/**
 * AppCompatActivity under the package some files use, with their names for its members:
 * a = setSupportActionBar, K = getSupportActionBar, G = getSupportFragmentManager.
 */
public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
    public final void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final a_2 K() {
        return new a_2(getSupportActionBar());
    }

    public final k G() {
        return new k(getSupportFragmentManager());
    }
}
