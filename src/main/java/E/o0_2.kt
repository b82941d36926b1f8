package E

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** androidx.compose.foundation.layout.RowScope. */
typealias o0_2 = RowScope

/** RowScope.weight(modifier, 1f, fill), the weight fixed at 1f (import E.a). */
fun RowScope.a(modifier: Modifier, fill: Boolean): Modifier = modifier.weight(1f, fill)
