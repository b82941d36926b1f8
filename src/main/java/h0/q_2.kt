package h0

import androidx.compose.ui.Modifier

/** androidx.compose.ui.Modifier under its obfuscated name; `j` is then (import h0.j). */
typealias q_2 = Modifier

fun Modifier.j(other: Modifier): Modifier = then(other)
