package y

/** androidx.compose.animation.AnimatedContentScope under its obfuscated name. */
typealias f_2 = androidx.compose.animation.AnimatedContentScope
