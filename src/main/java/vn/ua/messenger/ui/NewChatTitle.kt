package vn.ua.messenger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import vn.ua.messenger.R

/**
 * The title switches between new-group and new-chat text based on group.
 */
@Composable
private fun NewChatTitle(group: Boolean) {
        Text(if (group) stringResource(R.string.new_group) else stringResource(R.string.new_chat))
    }
