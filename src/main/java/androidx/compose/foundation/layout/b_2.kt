package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** PaddingKt under its obfuscated name: h is padding(all), g is padding(PaddingValues). */
object b_2 {
    @JvmStatic
    fun h(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun g(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)
}
