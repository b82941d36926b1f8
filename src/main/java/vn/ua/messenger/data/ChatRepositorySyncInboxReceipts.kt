package vn.ua.messenger.data

suspend fun ChatRepository.syncInboxReceiptsRequest(c: String) {
    // Delivered for all; read too if currently open + focused.
    sendReceipts(c, 1)
    if (c == activeConversation && foreground()) {
        // Unread is cleared locally before the read receipt goes out.
        convDao.clearUnread(c)
        sendReceipts(c, 2)
    }
}
