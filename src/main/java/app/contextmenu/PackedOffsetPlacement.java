/*
 * Places a popup at a fixed offset from its anchor's top-left corner, then lets alignPopupAxis fit
 * each axis into the window.
 */
package app.contextmenu;

import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider_androidKt;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.LayoutDirection;

import geometry.PixelBounds;
import popup.PopupPlacer;

public final class PackedOffsetPlacement implements PopupPlacer {
   public final long packedOffset;

   public PackedOffsetPlacement(long packedOffset) {
      this.packedOffset = packedOffset;
   }

   @Override
   public long place(PixelBounds anchorBounds, long windowSize, LayoutDirection layoutDirection, long contentSize) {
      // Each long packs x in its high 32 bits and y in its low 32 bits. For example, packedOffset
      // (10<<32)|20 with anchor left 100 and top 50 asks for x 110 and y 70. Only the x axis
      // follows the layout direction.
      return IntOffsetKt.IntOffset(ContextMenuPopupPositionProvider_androidKt.alignPopupAxis(anchorBounds.left + (int)(this.packedOffset >> 32), (int)(contentSize >> 32), (int)(windowSize >> 32), layoutDirection == LayoutDirection.Ltr), ContextMenuPopupPositionProvider_androidKt.alignPopupAxis(anchorBounds.top + ((int)(this.packedOffset & 4294967295L)), (int)(contentSize & 4294967295L), (int)(windowSize & 4294967295L), true));
   }
}
