package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R

@Composable
fun SendIcon() {
    // The icon is Icons.AutoMirrored.Filled.Send, and the send string resource is passed alongside it.
    Icon(Icons.AutoMirrored.Filled.Send, stringResource(R.string.send))
}
