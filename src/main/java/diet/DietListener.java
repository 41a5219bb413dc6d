package diet;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/** Listens to a signed-in user's diet in the Realtime Database; it reports what arrives. */
public final class DietListener implements ValueEventListener {
    public final Activity activity;
    public final int kind;

    public DietListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        Log.d("DietListener", "kind " + kind + ": " + snapshot.getChildrenCount() + " entries");
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        Log.w("DietListener", "kind " + kind + ": " + error.getMessage());
    }
}
