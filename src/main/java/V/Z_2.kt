package V

/** androidx.compose.runtime.MutableState under its obfuscated name. */
typealias Z_2<T> = androidx.compose.runtime.MutableState<T>
