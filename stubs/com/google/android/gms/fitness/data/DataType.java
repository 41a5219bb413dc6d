// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.List;

import static com.google.android.gms.common.internal.Preconditions.checkArgument;

/** A Google Fit data type: its name and its fields. */
public final class DataType {
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment", Field.FIELD_ACTIVITY);
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended", Field.FIELD_CALORIES);

    private final String name;
    private final List<Field> fields;

    private DataType(String name, Field field) {
        this.name = name;
        fields = Collections.singletonList(field);
    }

    String getName() {
        return name;
    }

    List<Field> getFields() {
        return fields;
    }

    int indexOf(Field field) {
        int index = fields.indexOf(field);
        checkArgument(index >= 0, "%s not a field of %s", field, this);
        return index;
    }

    @Override
    public String toString() {
        return name;
    }
}
