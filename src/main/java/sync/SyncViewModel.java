package sync;

import androidx.lifecycle.ViewModel;

/** The main screen's sync view model; the screen keeps no state in it yet. */
public class SyncViewModel extends ViewModel {
}
