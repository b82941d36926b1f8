package vn.ua.messenger.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import vn.ua.messenger.data.UserDto

/**
 * Group mode collects unique usernames, while direct mode opens a chat immediately.
 */
private fun pickUser(group: Boolean, picked: SnapshotStateList<String>, u: UserDto, vm: NewChatViewModel, onOpen: (String) -> Unit) {
    if (group) {
        if (!picked.contains(u.username)) picked.add(u.username)
    } else vm.direct(u.username, onOpen)
    }
