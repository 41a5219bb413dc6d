/*
 * Holds the views of the height and weight page, all fixed at construction, so the page reads each
 * picker and label from one place.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/** The height and weight setup page's views (fragment_user_info_setup). */
public final class UserInfoBinding {
    public final LinearLayout root;
    public final View heightPicker;
    public final View inchPicker;
    public final View weightPicker;
    /**
     * unitGroup is kept as a plain View, so callers cast it to the type they need.
     */
    public final View unitGroup;
    public final View heightUnitLabel;
    public final View inchUnitLabel;
    public final View weightUnitLabel;

    /**
     * Arguments come in field order: root, the three pickers, the unit group, then the three
     * labels.
     */
    public UserInfoBinding(LinearLayout root, View heightPicker, View inchPicker, View weightPicker, View unitGroup,
                           View heightUnitLabel, View inchUnitLabel, View weightUnitLabel, int unused) {
        this.root = root;
        this.heightPicker = heightPicker;
        this.inchPicker = inchPicker;
        this.weightPicker = weightPicker;
        this.unitGroup = unitGroup;
        this.heightUnitLabel = heightUnitLabel;
        this.inchUnitLabel = inchUnitLabel;
        this.weightUnitLabel = weightUnitLabel;
    }
}
