/*
 * Receives value events from a Realtime Database location and only logs them: the number of direct
 * children on each change, or the error message when the listener is cancelled.
 */
package programs;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Listens to a signed-in user's data in the Realtime Database (kind 10: programs, 9: history,
 * 8: diet, each added by FitnessActivity); it reports what arrives.
 */
public final class ProgramsListener implements ValueEventListener {
    public final Activity activity;
    public final int kind;

    public ProgramsListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // getChildrenCount counts only direct children, so an entry with nested data counts once;
        // kind appears only in the log line.
        Log.d("ProgramsListener", "kind " + kind + ": " + snapshot.getChildrenCount() + " entries");
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // After a cancel the database sends no more events to this listener.
        Log.w("ProgramsListener", "kind " + kind + ": " + error.getMessage());
    }
}
