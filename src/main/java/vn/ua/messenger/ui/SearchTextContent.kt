/*
 * Shows the hit's matched text, cut to two lines and ending in an ellipsis when longer.
 */
package vn.ua.messenger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import vn.ua.messenger.data.SearchHit

class SearchTextContent(
    private val hit: SearchHit
) {
    @Composable
    operator fun invoke() {
        Text(
            text = hit.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
