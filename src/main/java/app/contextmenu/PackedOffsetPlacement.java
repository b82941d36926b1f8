package app.contextmenu;

import geometry.LayoutDir;
import geometry.PixelBounds;
import popup.PopupPlacer;
import support.PopupMath;

public final class PackedOffsetPlacement implements PopupPlacer {
   /**
    * High 32 bits hold the x offset and low 32 bits the y offset. windowSize and contentSize use
    * the same packing.
    */
   public final long packedOffset;

   public PackedOffsetPlacement(long packedOffset) {
      this.packedOffset = packedOffset;
   }

   @Override
   public long place(PixelBounds anchorBounds, long windowSize, LayoutDir layoutDirection, long contentSize) {
      // Only the horizontal fit follows layout direction. The vertical fit always passes true.
      return PopupMath.pack(PopupMath.fitOffset(anchorBounds.left + (int)(this.packedOffset >> 32), (int)(contentSize >> 32), (int)(windowSize >> 32), layoutDirection == LayoutDir.Ltr), PopupMath.fitOffset(anchorBounds.top + ((int)(this.packedOffset & 4294967295L)), (int)(contentSize & 4294967295L), (int)(windowSize & 4294967295L), true));
   }
}
