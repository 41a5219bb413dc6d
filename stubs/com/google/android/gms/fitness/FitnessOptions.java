// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataType;

import java.util.HashMap;
import java.util.Map;

/** The data types and access (read 0, write 1) an app asks Google Fit for. */
public class FitnessOptions {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    public final Map<DataType, Integer> access = new HashMap<>();

    public static class Builder {
        private final FitnessOptions options;

        public Builder() {
            this(new FitnessOptions());
        }

        protected Builder(FitnessOptions options) {
            this.options = options;
        }

        public Builder addDataType(DataType type, int access) {
            options.access.put(type, access);
            return this;
        }

        public FitnessOptions build() {
            return options;
        }
    }
}
