/*
 * Holds the views of two dialogs in Object fields, which the dialogs cast to the types they need.
 * The public constructor takes views that have already been found, while inflate builds the video
 * dialog's view and looks up its children by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.talnotec.gym.dumbbellworkout.R;

/**
 * The views of two dialogs. The timer settings dialog finds its own (root; mainView its cancel
 * button, button its save button, control the reps picker, picker the weight picker, display the
 * weight unit). inflate makes the exercise video dialog's (mainView its root, display the video,
 * picker and speedPicker the speed picker, button its close and control its save button).
 */
public final class DialogBinding {
    public Object root;
    public Object mainView;
    public Object button;
    public Object control;
    public Object picker;
    public Object display;
    public Object speedPicker;

    public DialogBinding(View root, View cancelButton, View saveButton, View repsPicker, View weightPicker,
            View unitText) {
        this.root = root;
        this.mainView = cancelButton;
        this.button = saveButton;
        this.control = repsPicker;
        this.picker = weightPicker;
        this.display = unitText;
    }

    private DialogBinding() {
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the layout root's own layout params are not applied.
        View view = inflater.inflate(R.layout.dialog_exercise_video, null, false);
        DialogBinding binding = new DialogBinding();
        binding.root = view;
        binding.mainView = view;
        binding.display = view.findViewById(R.id.video_view);
        binding.picker = view.findViewById(R.id.picker_speed);
        // Both fields hold the same picker view, so code may use either one.
        binding.speedPicker = binding.picker;
        binding.button = view.findViewById(R.id.btn_dismiss);
        binding.control = view.findViewById(R.id.btn_save);
        return binding;
    }
}
