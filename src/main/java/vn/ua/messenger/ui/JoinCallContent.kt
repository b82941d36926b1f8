/*
 * Renders one row holding a call icon and a bold label built from the join_call string resource
 * with the current call count, both in the theme's onPrimaryContainer color.
 */
package vn.ua.messenger.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import vn.ua.messenger.R

@Composable
internal fun JoinCallContent(callCountState: State<Int>) {
    // Reading through the delegate ties this row to the State, so it recomposes whenever the count
    // changes.
    val callCount by callCountState
    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null content description means accessibility services skip the icon and announce the
        // text beside it.
        Icon(Icons.Default.Call, null, tint = MaterialTheme.colorScheme.onPrimaryContainer)
        Spacer(Modifier.width(8.dp))
        // The count is passed as the format argument of join_call, so how it appears depends on
        // that resource.
        Text(stringResource(R.string.join_call, callCount), color = MaterialTheme.colorScheme.onPrimaryContainer, fontWeight = FontWeight.Bold)
    }
}
