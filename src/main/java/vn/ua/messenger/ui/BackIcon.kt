/*
 * Draws the auto-mirrored back arrow with a null content description, so accessibility services
 * treat it as decorative.
 */
package vn.ua.messenger.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal object BackIcon {
    @Composable
    operator fun invoke() {
        val icon = Icons.AutoMirrored.Filled.ArrowBack
        Icon(icon, contentDescription = null)
    }
}
