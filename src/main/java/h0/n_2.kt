package h0

import androidx.compose.ui.Modifier

/** androidx.compose.ui.Modifier.Companion under its obfuscated name; `a` is the empty Modifier. */
object n_2 {
    @JvmField val a: Modifier = Modifier
}
