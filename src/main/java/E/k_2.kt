package E

import androidx.compose.foundation.layout.Arrangement

/** androidx.compose.foundation.layout.Arrangement under its obfuscated name: a is Start, c is Top. */
object k_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
}
