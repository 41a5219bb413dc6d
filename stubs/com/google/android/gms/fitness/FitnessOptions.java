// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataType;

import java.util.HashMap;
import java.util.Map;

/** The data types and access an app asks Google Fit for. */
public final class FitnessOptions {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final Map<DataType, Integer> access = new HashMap<>();

    private FitnessOptions() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final FitnessOptions options = new FitnessOptions();

        private Builder() {
        }

        public Builder addDataType(DataType dataType, int access) {
            options.access.put(dataType, access);
            return this;
        }

        public FitnessOptions build() {
            return options;
        }
    }
}
