package O

import androidx.compose.foundation.text.selection.LocalTextSelectionColors

/** androidx.compose.foundation.text.selection.TextSelectionColorsKt under its obfuscated name. */
object Y_2 {
    @JvmField val a = LocalTextSelectionColors
}
