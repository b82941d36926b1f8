package E

/** androidx.compose.foundation.layout.Arrangement.Horizontal under its obfuscated name. */
typealias b_2 = androidx.compose.foundation.layout.Arrangement.Horizontal
