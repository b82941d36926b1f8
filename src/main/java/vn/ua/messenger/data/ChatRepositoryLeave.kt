package vn.ua.messenger.data

/**
 * Leaves a conversation.
 */
suspend fun ChatRepository.leaveRequest(id: String) {
    // Nothing here catches, so a failed call reaches the caller.
    api.leave(id)
}
