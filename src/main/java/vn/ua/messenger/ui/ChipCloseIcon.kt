/*
 * Draws a 16 dp filled close icon with no content description, so accessibility services get no
 * label from the icon itself.
 */
package vn.ua.messenger.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.size

internal object ChipCloseIcon {
    @Composable
    operator fun invoke() {
        val icons = Icons.Filled.Close
        val modifier = Modifier.size(16.dp)
        Icon(icons, contentDescription = null, modifier)
    }
}
