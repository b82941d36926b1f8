package F

/** androidx.compose.foundation.lazy.LazyListScope under its obfuscated name. */
typealias u_2 = androidx.compose.foundation.lazy.LazyListScope
