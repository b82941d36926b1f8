/*
 * Measures monotonic nanoseconds elapsed since the class was initialized.
 */
package timing;

public abstract class Timer {
    public static final long startNanos = System.nanoTime();
    public static final int ZERO = 0;

    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
