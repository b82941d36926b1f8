/*
 * Shows the hit's time, formatted by formatTime with the given Context, in the small label style.
 */
package vn.ua.messenger.ui

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import vn.ua.messenger.data.SearchHit

class SearchTimeContent(
    private val ctx: Context,
    private val hit: SearchHit
) {
    @Composable
    operator fun invoke() {
        Text(
            text = formatTime(ctx, hit.time),
            style = MaterialTheme.typography.labelSmall
        )
    }
}
