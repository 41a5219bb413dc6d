/*
 * Polls from the test thread: every 10 ms it runs the main looper's queued tasks, where LiveData
 * delivers its values, until a value arrives or a condition holds, or the step limit runs out.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.function.BooleanSupplier;

/** For tests: waits for a LiveData's first non-null value. */
public final class LiveDataAwait {
    private LiveDataAwait() {
    }

    /** The value the LiveData gets once Room's query thread has answered (null after 5 s). */
    public static <T> T await(LiveData<T> liveData) throws InterruptedException {
        Object[] value = new Object[1];
        Observer<T> observer = v -> value[0] = v;
        liveData.observeForever(observer);
        // A null value keeps the loop going, so a LiveData that really holds null takes all 500
        // steps of at least 10 ms each.
        for (int i = 0; i < 500 && value[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        liveData.removeObserver(observer);
        @SuppressWarnings("unchecked") T result = (T) value[0];
        return result;
    }

    /** Runs the main looper until the condition holds, as Room's query thread answers (false after 10 s). */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition met on the last step still counts as
        // true.
        return condition.getAsBoolean();
    }
}
