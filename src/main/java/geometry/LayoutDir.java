package geometry;

import androidx.compose.ui.unit.LayoutDirection;

/** androidx.compose.ui.unit.LayoutDirection (an enum, so its constants are held here). */
public final class LayoutDir {
    public static final LayoutDir Ltr = new LayoutDir(LayoutDirection.Ltr);
    public static final LayoutDir Rtl = new LayoutDir(LayoutDirection.Rtl);

    public final LayoutDirection direction;

    private LayoutDir(LayoutDirection direction) {
        this.direction = direction;
    }

    public static LayoutDir of(LayoutDirection direction) {
        return direction == LayoutDirection.Ltr ? Ltr : Rtl;
    }
}
