package p0;

/** androidx.compose.ui.graphics.colorspace.DoubleFunction; e() is invoke(). */
public interface i_2 extends androidx.compose.ui.graphics.colorspace.DoubleFunction {
    double e(double x);

    @Override
    default double invoke(double x) {
        return e(x);
    }
}
