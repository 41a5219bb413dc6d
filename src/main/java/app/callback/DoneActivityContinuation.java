/*
 * Kotlin coroutine continuation for DoneActivity.syncHealthData. When the suspended call resumes,
 * invokeSuspend stores the result and re-enters syncHealthData with this same object, which
 * carries result and state across suspension points.
 */
package app.callback;

import com.talnotec.gym.dumbbellworkout.activity.ui.workout.DoneActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DoneActivityContinuation extends ContinuationImpl {
    public final DoneActivity activity;

    public Object result;
    public int state;

    public DoneActivityContinuation(DoneActivity activity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed from suspension
        this.state |= Integer.MIN_VALUE;
        return this.activity.syncHealthData(this);
    }
}
