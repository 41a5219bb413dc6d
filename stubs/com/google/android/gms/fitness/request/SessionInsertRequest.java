// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.google.android.gms.common.internal.Preconditions.checkArgument;
import static com.google.android.gms.common.internal.Preconditions.checkState;

/** A request to insert a finished session with its data sets. */
public final class SessionInsertRequest {
    private final Session session;
    private final List<DataSet> dataSets;

    private SessionInsertRequest(Builder builder) {
        session = builder.session;
        dataSets = builder.dataSets;
    }

    public static final class Builder {
        private Session session;
        private final List<DataSet> dataSets = new ArrayList<>();
        private final List<DataSource> dataSources = new ArrayList<>();

        public Builder setSession(Session session) {
            this.session = session;
            return this;
        }

        /** Each data source may appear only once per request, and a data set needs points. */
        public Builder addDataSet(DataSet dataSet) {
            checkArgument(dataSet != null, "Must specify a valid data set.");
            DataSource dataSource = dataSet.getDataSource();
            checkState(!dataSources.contains(dataSource), "Data set for this data source %s is already added.", dataSource);
            checkArgument(!dataSet.getDataPoints().isEmpty(), "No data points specified in the input data set.");
            dataSources.add(dataSource);
            dataSets.add(dataSet);
            return this;
        }

        /** The session must have ended, and every point must lie within it. */
        public SessionInsertRequest build() {
            checkState(session != null, "Must specify a valid session.");
            checkState(session.getEndTime(TimeUnit.MILLISECONDS) != 0L,
                    "Must specify a valid end time, cannot insert a continuing session.");
            for (DataSet dataSet : dataSets) {
                for (DataPoint point : dataSet.getDataPoints()) {
                    long startMs = point.getStartTime(TimeUnit.MILLISECONDS);
                    long endMs = point.getEndTime(TimeUnit.MILLISECONDS);
                    if (startMs < session.getStartTime(TimeUnit.MILLISECONDS) || endMs > session.getEndTime(TimeUnit.MILLISECONDS)) {
                        throw new IllegalStateException("Data point outside the session");
                    }
                }
            }
            return new SessionInsertRequest(this);
        }
    }
}
