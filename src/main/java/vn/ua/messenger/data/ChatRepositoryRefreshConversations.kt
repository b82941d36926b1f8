package vn.ua.messenger.data

/** Pulls the conversation list from the server. */
suspend fun ChatRepository.refreshConversationsRequest(): ConversationsResp = api.conversations()
