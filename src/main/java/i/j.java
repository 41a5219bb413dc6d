package i;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * AppCompatActivity under the short name some files use, with their names for its members:
 * m = getViewModelStore, j = getDefaultViewModelProviderFactory, k = the creation extras (none
 * here), y = setSupportActionBar, s = getSupportFragmentManager.
 */
public class j extends AppCompatActivity {
    public final ViewModelStore m() {
        return getViewModelStore();
    }

    public final ViewModelProvider.Factory j() {
        return getDefaultViewModelProviderFactory();
    }

    public final Object k() {
        return null;
    }

    public final void y(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final FragmentManager s() {
        return getSupportFragmentManager();
    }
}
