package V

/** androidx.compose.runtime.DisposableEffectScope under its obfuscated name. */
typealias H_2 = androidx.compose.runtime.DisposableEffectScope
