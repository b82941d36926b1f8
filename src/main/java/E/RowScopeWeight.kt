package E

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** RowScope.weight(modifier, 1f, fill), the weight fixed at 1f (import E.weight). */
fun RowScope.weight(modifier: Modifier, fill: Boolean): Modifier = modifier.weight(1f, fill)
