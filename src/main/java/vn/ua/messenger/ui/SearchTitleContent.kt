/*
 * Shows the hit's title on a single line.
 */
package vn.ua.messenger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import vn.ua.messenger.data.SearchHit

class SearchTitleContent(
    private val hit: SearchHit
) {
    @Composable
    operator fun invoke() {
        Text(
            text = hit.title,
            maxLines = 1
        )
    }
}
