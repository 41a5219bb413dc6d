// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package com.google.android.gms.fitness.data;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.google.android.gms.common.internal.Preconditions.checkArgument;

/** The points of one data source; add checks each point before keeping it. */
public final class DataSet {
    /** The known value range of a field, bounds included; calories is the only one here. */
    private static final String RANGED_FIELD = "calories";
    private static final double RANGE_MIN = 0;
    private static final double RANGE_MAX = 1.0E7;

    private final DataSource dataSource;
    private final List<DataPoint> dataPoints = new ArrayList<>();

    private DataSet(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static DataSet create(DataSource dataSource) {
        return new DataSet(dataSource);
    }

    public DataPoint createDataPoint() {
        return new DataPoint(dataSource);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(dataPoints);
    }

    /**
     * Adds a point of this set's source with its timestamps set; a field left unset or out of its
     * range is logged and throws IllegalArgumentException.
     */
    public void add(DataPoint point) {
        DataSource pointSource = point.getDataSource();
        checkArgument(pointSource.getStreamIdentifier().equals(dataSource.getStreamIdentifier()),
                "Conflicting data sources found %s vs %s", pointSource, dataSource);
        checkArgument(pointSource.getDataType().getName().equals(dataSource.getDataType().getName()),
                "Conflicting data types found %s vs %s", pointSource.getDataType(), dataSource.getDataType());
        checkArgument(point.getEndTime(TimeUnit.NANOSECONDS) > 0L, "Data point does not have the timestamp set: %s", point);
        checkArgument(point.getStartTime(TimeUnit.NANOSECONDS) <= point.getEndTime(TimeUnit.NANOSECONDS),
                "Data point with start time greater than end time found: %s", point);
        String invalidReason = invalidReason(point);
        if (invalidReason != null) {
            Log.w("Fitness", "Invalid data point: " + point);
            throw new IllegalArgumentException(invalidReason);
        }
        dataPoints.add(point);
    }

    private static String invalidReason(DataPoint point) {
        List<Field> fields = point.getDataSource().getDataType().getFields();
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            Value value = point.getValue(i);
            if (!value.isSet()) {
                if (!field.isOptional()) {
                    return field.getName() + " not set";
                }
                continue;
            }
            double number;
            if (value.getFormat() == Field.FORMAT_INT32) {
                number = value.asInt();
            } else if (value.getFormat() == Field.FORMAT_FLOAT) {
                number = value.asFloat();
            } else {
                continue;
            }
            // Only calories is range-checked here, with bounds included; Google Fit's DataSet also
            // checks the known ranges of other fields before rejecting a point.
            if (field.getName().equals(RANGED_FIELD) && !(number >= RANGE_MIN && number <= RANGE_MAX)) {
                return "Field out of range";
            }
        }
        return null;
    }
}
