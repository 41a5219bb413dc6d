package homescreen;

import androidx.lifecycle.ViewModel;

/** The home screen's view model; the screen keeps no state in it yet. */
public class HomeViewModel extends ViewModel {
}
