package b.a.k;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompatActivity under the short name some files use, with their names for its members:
 * K = getSupportActionBar (null when the screen has none).
 */
public class j extends AppCompatActivity {
    public a_2 K() {
        return getSupportActionBar() == null ? null : new a_2(getSupportActionBar());
    }
}
