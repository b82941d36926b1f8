package position

import androidx.compose.ui.geometry.isSpecified
import offset.PackedOffset

/** androidx.compose.ui.geometry.isSpecified for a packed offset. */
object OffsetChecks {
    @JvmStatic fun isSpecified(packed: Long) = PackedOffset.unpack(packed).isSpecified
}
