// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package com.google.android.gms.fitness.data;

import static com.google.android.gms.common.internal.Preconditions.checkState;

/** Where data comes from: a data type, a source type, an app and a stream name. */
public final class DataSource {
    public static final int TYPE_RAW = 0;

    private final DataType dataType;
    private final String streamIdentifier;

    private DataSource(Builder builder) {
        dataType = builder.dataType;
        streamIdentifier = builder.type + ":" + builder.dataType.getName() + ":"
                + (builder.packageName == null ? "" : builder.packageName) + ":" + builder.streamName;
    }

    DataType getDataType() {
        return dataType;
    }

    String getStreamIdentifier() {
        return streamIdentifier;
    }

    public static final class Builder {
        private DataType dataType;
        private int type = -1;
        private String streamName = "";
        private String packageName;

        public Builder setAppPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setStreamName(String streamName) {
            this.streamName = streamName;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public DataSource build() {
            checkState(dataType != null, "Must set data type");
            checkState(type >= 0, "Must set data source type");
            return new DataSource(this);
        }
    }
}
