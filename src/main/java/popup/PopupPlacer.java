package popup;

import androidx.compose.ui.unit.LayoutDirection;

import geometry.PixelBounds;

/**
 * androidx.compose.ui.window.PopupPositionProvider: place is calculatePosition, sizes and the
 * result packed x in the high 32 bits, y in the low.
 */
public interface PopupPlacer {
    long place(PixelBounds anchorBounds, long windowSize, LayoutDirection layoutDirection, long contentSize);
}
