/*
 * Draws the filled Create icon with no content description, using Icon's default size and tint.
 */
package vn.ua.messenger.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create

internal object CreateIcon {
    @Composable
    operator fun invoke() {
        val icons = Icons.Filled.Create
        Icon(icons, contentDescription = null)
    }
}
