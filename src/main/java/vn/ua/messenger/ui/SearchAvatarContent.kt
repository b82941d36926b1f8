/*
 * Shows an Avatar for the search hit's title at 40 dp.
 */
package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import vn.ua.messenger.data.SearchHit

class SearchAvatarContent(
    private val hit: SearchHit
) {
    @Composable
    operator fun invoke() {
        Avatar(hit.title, 40.dp)
    }
}
