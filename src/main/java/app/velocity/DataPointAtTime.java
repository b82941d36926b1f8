/*
 * Mutable pair of a sample value and its timestamp, which VelocityTracker reuses in place in its
 * ring buffer.
 */
package app.velocity;

import util.HashUtils;

public final class DataPointAtTime {
    public float dataPoint;
    public long time;

    public DataPointAtTime() {
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime dataPointAtTime = (DataPointAtTime) o;
        // With Float.compare, NaN equals NaN and 0.0 differs from -0.0. This matches
        // Float.hashCode, so equal points hash alike.
        if (this.time == dataPointAtTime.time && Float.compare(this.dataPoint, dataPointAtTime.dataPoint) == 0) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Float.hashCode(this.dataPoint) + (Long.hashCode(this.time) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("DataPointAtTime(time=");
        builder.append(this.time);
        builder.append(", dataPoint=");
        return HashUtils.appendFloat(builder, this.dataPoint, ')');
    }
}
