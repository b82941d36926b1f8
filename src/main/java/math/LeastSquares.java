/*
 * fitPolynomial fills a matrix of powers of x, orthonormalises its columns into q while building
 * the upper-triangular r, then solves r c = qᵀ y by back-substitution; dot is the shared inner
 * product over the first sampleCount entries.
 */
package math;

/** Least-squares polynomial fit by Gram-Schmidt QR decomposition, as the velocity tracker uses it. */
public final class LeastSquares {
    private LeastSquares() {
    }

    /**
     * Fits y = c0 + c1*x + ... over the first sampleCount points, degree coefficients.length - 1
     * (lowered to sampleCount - 1 when there are fewer points). Fills coefficients and returns it.
     */
    public static float[] fitPolynomial(float[] x, float[] y, int sampleCount, float[] coefficients) {
        int degree = coefficients.length - 1;
        if (degree < 1) {
            throw new IllegalArgumentException("The degree must be at positive integer");
        }
        if (sampleCount == 0) {
            throw new IllegalArgumentException("At least one point must be provided");
        }
        // With 2 points and coefficients of length 3, degree 2 drops to m = 1, a straight line,
        // and coefficients[2] stays 0 from the fill below.
        int m = degree >= sampleCount ? sampleCount - 1 : degree;
        int n = m + 1;
        float[][] a = new float[n][sampleCount];
        float[][] q = new float[n][sampleCount];
        float[][] r = new float[n][n];
        for (int h = 0; h < sampleCount; h++) {
            a[0][h] = 1f;
            for (int i = 1; i < n; i++) {
                a[i][h] = a[i - 1][h] * x[h];
            }
        }
        for (int i = 0; i < n; i++) {
            System.arraycopy(a[i], 0, q[i], 0, sampleCount);
        }
        for (int j = 0; j < n; j++) {
            // Each projection is taken from the partly reduced q[j] (modified Gram-Schmidt), which
            // keeps the columns closer to orthogonal in float arithmetic.
            for (int i = 0; i < j; i++) {
                float dot = dot(q[j], q[i], sampleCount);
                for (int h = 0; h < sampleCount; h++) {
                    q[j][h] -= q[i][h] * dot;
                }
            }
            float norm = (float) Math.sqrt(dot(q[j], q[j], sampleCount));
            // Equal x values make columns parallel: x = {2, 2} gives a column of 2s that is twice
            // the column of 1s, so its remainder has norm near 0 and the exception follows.
            if (norm < 0.000001f) {
                throw new IllegalArgumentException("The points are linearly dependent, so there is no fit");
            }
            for (int h = 0; h < sampleCount; h++) {
                q[j][h] /= norm;
            }
            for (int i = 0; i < n; i++) {
                r[j][i] = i < j ? 0f : dot(q[j], a[i], sampleCount);
            }
        }
        java.util.Arrays.fill(coefficients, 0f);
        // For x = {0, 1} and y = {1, 3}, c1 = 2 is solved first, then c0 = 1, giving y = 1 + 2x.
        for (int i = m; i >= 0; i--) {
            float value = dot(q[i], y, sampleCount);
            for (int j = m; j > i; j--) {
                value -= r[i][j] * coefficients[j];
            }
            coefficients[i] = value / r[i][i];
        }
        return coefficients;
    }

    private static float dot(float[] a, float[] b, int count) {
        float sum = 0f;
        for (int i = 0; i < count; i++) {
            sum += a[i] * b[i];
        }
        return sum;
    }
}
