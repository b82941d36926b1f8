package E

/** androidx.compose.foundation.layout.ColumnScope under its obfuscated name. */
typealias x_2 = androidx.compose.foundation.layout.ColumnScope
