package h0

import androidx.compose.ui.Alignment

/** androidx.compose.ui.Alignment.Companion under its obfuscated name: w is Start, t is Top. */
object b_2 {
    @JvmField val w: Alignment.Horizontal = Alignment.Start
    @JvmField val t: Alignment.Vertical = Alignment.Top
}
