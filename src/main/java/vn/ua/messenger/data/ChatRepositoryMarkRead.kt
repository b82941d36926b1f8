package vn.ua.messenger.data

/** Sends read receipts for the conversation. */
suspend fun ChatRepository.markReadRequest(id: String) {
    // Status 2 is the read receipt, as in inbox sync.
    sendReceipts(id, 2)
}
