/*
 * Applies LiveData changes to a ReadyFragment. Kinds 0 and 2 take an Integer rep count, show it
 * and store it as the workout's reps. The other kinds take a Float weight and only show it.
 */
package app.workout.ready;

import androidx.lifecycle.Observer;

public final class ValueObserver implements Observer {
    public final int kind;
    public final ReadyFragment fragment;

    public ValueObserver(ReadyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Integer num;
        Float value;
        ReadyFragment readyFragment = this.fragment;
        switch (this.kind) {
            case 0:
                num = (Integer) obj;
                readyFragment.binding.repsText.setText("" + num);
                // Storing reps changes the limit that MediaCompletionListener checks after each
                // finished clip.
                readyFragment.workoutAction.reps = num.intValue();
                return;
            case 1:
                value = (Float) obj;
                // Weight is shown with one decimal place, so 20 becomes 20.0 and 12.5 stays 12.5.
                readyFragment.binding.weightText.setText(String.format("%.1f", value));
                return;
            case 2:
                num = (Integer) obj;
                readyFragment.binding.repsText.setText("" + num);
                readyFragment.workoutAction.reps = num.intValue();
                return;
            default:
                value = (Float) obj;
                readyFragment.binding.weightText.setText(String.format("%.1f", value));
                return;
        }
    }
}
