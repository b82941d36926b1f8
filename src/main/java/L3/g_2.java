package L3;

import coil.size.Dimension;
import coil.size.Size;

/** coil.size.Size: a = width, b = height. */
public final class g_2 {
    public final n3.s_2 a;
    public final n3.s_2 b;

    public g_2(Size size) {
        this.a = dimension(size.getWidth());
        this.b = dimension(size.getHeight());
    }

    private static n3.s_2 dimension(Dimension dimension) {
        return dimension instanceof Dimension.Pixels ? new a_2(((Dimension.Pixels) dimension).px) : new n3.s_2();
    }
}
