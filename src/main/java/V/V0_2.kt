package V

/** androidx.compose.runtime.State under its obfuscated name. */
typealias V0_2<T> = androidx.compose.runtime.State<T>
