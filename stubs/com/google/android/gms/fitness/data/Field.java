// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package com.google.android.gms.fitness.data;

/** A field of a data type: its name, its format and whether it may be left unset. */
public final class Field {
    public static final int FORMAT_INT32 = 1;
    public static final int FORMAT_FLOAT = 2;

    public static final Field FIELD_ACTIVITY = new Field("activity", FORMAT_INT32, false);
    public static final Field FIELD_CALORIES = new Field("calories", FORMAT_FLOAT, false);

    private final String name;
    private final int format;
    private final boolean optional;

    private Field(String name, int format, boolean optional) {
        this.name = name;
        this.format = format;
        this.optional = optional;
    }

    String getName() {
        return name;
    }

    int getFormat() {
        return format;
    }

    boolean isOptional() {
        return optional;
    }

    @Override
    public String toString() {
        return name;
    }
}
