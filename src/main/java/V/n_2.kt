package V

/** androidx.compose.runtime.Composer under its obfuscated name. */
typealias n_2 = androidx.compose.runtime.Composer
