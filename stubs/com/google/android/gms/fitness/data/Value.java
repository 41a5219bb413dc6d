// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package com.google.android.gms.fitness.data;

import static com.google.android.gms.common.internal.Preconditions.checkState;

/** The value of one field of a data point, in the field's format. */
public final class Value {
    private final int format;
    private boolean set;
    private float value;

    Value(int format) {
        this.format = format;
    }

    public void setFloat(float value) {
        checkState(format == Field.FORMAT_FLOAT,
                "Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.");
        set = true;
        this.value = value;
    }

    int getFormat() {
        return format;
    }

    boolean isSet() {
        return set;
    }

    /** Nothing here sets an int value, so an int field reads 0. */
    int asInt() {
        // The Google Fit Value checks that the field is in int format and throws otherwise; this
        // stub returns 0 for any format, float fields included.
        return 0;
    }

    float asFloat() {
        checkState(format == Field.FORMAT_FLOAT, "Value is not in float format");
        return value;
    }
}
