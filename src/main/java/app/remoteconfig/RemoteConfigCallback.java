/*
 * Passes a Play services task outcome to the RemoteConfigManager's static handlers. A failure
 * hands over the exception, and a success hands over the result as a Boolean.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigCallback implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager manager;

    public RemoteConfigCallback(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Exception e) {
        RemoteConfigManager.a(this.manager, e);
    }

    @Override
    public void onSuccess(Object obj) {
        // A non-Boolean result throws ClassCastException here, while null passes through.
        RemoteConfigManager.b(this.manager, (Boolean) obj);
    }
}
