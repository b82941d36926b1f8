package L3;

/** coil.size.Dimension.Pixels: f = px. */
public final class a_2 extends n3.s_2 {
    public final int f;

    public a_2(int px) {
        this.f = px;
    }
}
