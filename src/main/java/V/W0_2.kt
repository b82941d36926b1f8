package V

/** The declared type of material3's LocalColorScheme under its obfuscated name. */
typealias W0_2 = androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material3.ColorScheme>
