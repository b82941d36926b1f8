package O

/** androidx.compose.foundation.text.selection.TextSelectionColors under its obfuscated name. */
typealias X_2 = androidx.compose.foundation.text.selection.TextSelectionColors
