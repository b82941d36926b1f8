/*
 * Holds a rectangle's left, top, right and bottom pixel edges as final int fields, filled either
 * from a Compose IntRect, whose four getters feed the int constructor, or given directly.
 */
package geometry;

import androidx.compose.ui.unit.IntRect;

/** androidx.compose.ui.unit.IntRect with its edges as fields. */
public final class PixelBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PixelBounds(IntRect rect) {
        this(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }

    public PixelBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
