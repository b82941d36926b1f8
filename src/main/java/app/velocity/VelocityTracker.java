/*
 * Estimates a one-dimensional velocity from timestamped positions. addDataPoint writes into a
 * 20-slot ring buffer. calculateVelocity walks back from the newest sample and copies a run of
 * recent, closely spaced samples into positions and times. It then estimates a slope with one of
 * two strategies, scales it by 1000 and clamps it to the given maximum. The reversed and
 * estimationStrategy fields are fixed, so the branch choices never change between calls.
 */
package app.velocity;

import kotlin.NoWhenBranchMatchedException;

import math.LeastSquares;

import enums.EnumOrdinals;

import kotlin.ranges.RangesKt;

public final class VelocityTracker {
    public final float[] coefficients;
    public int index;
    public final int minimumPoints;
    public final float[] positions;
    public final DataPointAtTime[] samples;
    public final float[] times;
    public final boolean reversed = false;
    public final int estimationStrategy = 1;

    public VelocityTracker() {
        int strategyOrdinal = EnumOrdinals.ordinal(1);
        // Ordinal 1 requires at least two samples and ordinal 0 requires three before
        // calculateVelocity will estimate.
        if (strategyOrdinal != 0) {
            if (strategyOrdinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            this.minimumPoints = 2;
        } else {
            this.minimumPoints = 3;
        }
        this.samples = new DataPointAtTime[20];
        this.positions = new float[20];
        this.times = new float[20];
        this.coefficients = new float[3];
    }

    public final void addDataPoint(float dataPoint, long time) {
        // The index advances before the write, so it always names the newest slot. Starting from
        // 0, the first sample lands in slot 1, and the 21st sample overwrites it.
        int next = (this.index + 1) % 20;
        this.index = next;
        DataPointAtTime dataPointAtTime = this.samples[next];
        // Slot objects are created once and then overwritten in place.
        if (dataPointAtTime == null) {
            DataPointAtTime created = new DataPointAtTime();
            created.time = time;
            created.dataPoint = dataPoint;
            this.samples[next] = created;
        } else {
            dataPointAtTime.time = time;
            dataPointAtTime.dataPoint = dataPoint;
        }
    }

    public final float calculateVelocity(float maximumVelocity) {
        float estimate;
        // The negated test also rejects NaN.
        if (!(maximumVelocity > 0.0f)) {
            throw new IllegalArgumentException("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        float velocity = 0.0f;
        int sampleIndex = this.index;
        int count = 0;
        DataPointAtTime newest = this.samples[sampleIndex];
        if (newest == null) {
            return 0.0f;
        }
        DataPointAtTime previous = newest;
        // Walk back from the newest sample while samples are recent and close together.
        while (true) {
            DataPointAtTime current = this.samples[sampleIndex];
            if (current != null) {
                long newestTime = newest.time;
                long currentTime = current.time;
                // age is measured from the newest sample, and gap from the sample visited just
                // before. The walk stops at an empty slot, an age over 100, a gap over 40, or
                // after 20 samples.
                float age = newestTime - currentTime;
                float gap = Math.abs(currentTime - previous.time);
                if (this.estimationStrategy == 1 || this.reversed) {
                    previous = current;
                } else {
                    previous = newest;
                }
                if (age <= 100.0f && gap <= 40.0f) {
                    this.positions[count] = current.dataPoint;
                    // Times are stored as negative ages, so the newest is 0. For example, samples
                    // at 30, 20 and 10 give 0, -10 and -20. Index 0 wraps to 19.
                    this.times[count] = -age;
                    int wrapped = sampleIndex == 0 ? 20 : sampleIndex;
                    sampleIndex = wrapped - 1;
                    count++;
                    if (count >= 20) {
                        break;
                    }
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        if (count >= this.minimumPoints) {
            int strategyOrdinal = EnumOrdinals.ordinal(this.estimationStrategy);
            if (strategyOrdinal != 0) {
                if (strategyOrdinal == 1) {
                    // Index count-1 holds the oldest sample, so the loop walks pairs from oldest
                    // to newest. It skips pairs with equal times to avoid dividing by zero.
                    int last = count - 1;
                    float laterTime = this.times[last];
                    float work = 0.0f;
                    for (int later = last; later > 0; later--) {
                        int earlier = later - 1;
                        float earlierTime = this.times[earlier];
                        if (laterTime != earlierTime) {
                            float difference;
                            if (this.reversed) {
                                difference = -this.positions[earlier];
                            } else {
                                difference = this.positions[later] - this.positions[earlier];
                            }
                            float slope = difference / (laterTime - earlierTime);
                            float adjusted = slope - Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2);
                            work += Math.abs(slope) * adjusted;
                            if (later == last) {
                                // Only the oldest pair's contribution is halved. For example,
                                // position 10 at time 0 and position 0 at time -10 give slope 1,
                                // then work 1 halved to 0.5, an estimate of 1 and a velocity of
                                // 1000.
                                work *= 0.5f;
                            }
                        }
                        laterTime = earlierTime;
                    }
                    estimate = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                estimate = 0.0f;
                try {
                    float[] fitCoefficients = this.coefficients;
                    LeastSquares.fitPolynomial(this.times, this.positions, count, fitCoefficients);
                    // The fitted coefficient at index 1 becomes the estimate. A fit that throws
                    // IllegalArgumentException leaves the estimate at 0.
                    estimate = fitCoefficients[1];
                } catch (IllegalArgumentException ignored) {
                }
            }
            velocity = estimate * 1000;
        }
        // Too few samples leave the velocity at 0, and NaN also returns 0. Otherwise the result is
        // clamped: 1000 with maximum 800 gives 800, and -1000 gives -800.
        if (velocity == 0.0f || Float.isNaN(velocity)) {
            return 0.0f;
        }
        if (velocity > 0.0f) {
            return RangesKt.coerceAtMost(velocity, maximumVelocity);
        }
        return RangesKt.coerceAtLeast(velocity, -maximumVelocity);
    }
}
