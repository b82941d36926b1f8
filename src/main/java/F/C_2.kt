package F

/** androidx.compose.foundation.lazy.LazyListState under its obfuscated name. */
typealias C_2 = androidx.compose.foundation.lazy.LazyListState
