// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package com.google.android.gms.fitness.data;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import static com.google.android.gms.common.internal.Preconditions.checkArgument;
import static com.google.android.gms.common.internal.Preconditions.checkState;

/** A session: its name, identifier, description, activity and start and end time. */
public final class Session {
    private final long startTimeMillis;
    private final long endTimeMillis;
    /**
     * Name, identifier, description and activity are stored, but this stub has no getters for
     * them, unlike Google Fit's Session, which returns each through getName, getIdentifier,
     * getDescription and getActivity.
     */
    private final String name;
    private final String identifier;
    private final String description;
    private final String activity;

    private Session(Builder builder) {
        startTimeMillis = builder.startTimeMillis;
        endTimeMillis = builder.endTimeMillis;
        name = builder.name;
        identifier = builder.identifier;
        description = builder.description;
        activity = builder.activity;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startTimeMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endTimeMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private long startTimeMillis;
        private long endTimeMillis;
        private String name;
        private String identifier;
        private String description;
        private String activity;

        public Builder setName(String name) {
            checkArgument(name.length() <= 100, "Session name cannot exceed %d characters", 100);
            this.name = name;
            return this;
        }

        public Builder setDescription(String description) {
            checkArgument(description.length() <= 1000, "Session description cannot exceed %d characters", 1000);
            this.description = description;
            return this;
        }

        public Builder setIdentifier(String identifier) {
            checkArgument(identifier != null && TextUtils.getTrimmedLength(identifier) > 0);
            this.identifier = identifier;
            return this;
        }

        public Builder setActivity(String activity) {
            this.activity = activity;
            return this;
        }

        public Builder setStartTime(long time, TimeUnit timeUnit) {
            checkState(time > 0L, "Start time should be positive.");
            startTimeMillis = timeUnit.toMillis(time);
            return this;
        }

        public Builder setEndTime(long time, TimeUnit timeUnit) {
            checkState(time >= 0L, "End time should be positive.");
            endTimeMillis = timeUnit.toMillis(time);
            return this;
        }

        /** Start must be set; end must be 0 (still running) or later than start. */
        public Session build() {
            checkState(startTimeMillis > 0L, "Start time should be specified.");
            checkState(endTimeMillis == 0L || endTimeMillis > startTimeMillis, "End time should be later than start time.");
            if (identifier == null) {
                identifier = (name == null ? "" : name) + startTimeMillis;
            }
            return new Session(this);
        }
    }
}
