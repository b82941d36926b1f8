package E

/** androidx.compose.foundation.layout.PaddingValues under its obfuscated name. */
typealias g0_2 = androidx.compose.foundation.layout.PaddingValues
