package U0

import androidx.compose.ui.text.font.FontWeight

/** androidx.compose.ui.text.font.FontWeight.Companion under its obfuscated name; `p` is SemiBold. */
object k_2 {
    @JvmField val p = FontWeight.SemiBold
}
