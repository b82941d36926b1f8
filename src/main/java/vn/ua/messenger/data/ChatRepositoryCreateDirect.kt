package vn.ua.messenger.data

/**
 * Starts a direct chat by username, returning the conversation.
 */
suspend fun ChatRepository.createDirectRequest(username: String): ConversationResp =
    api.createConversation(CreateConvReq(type = "direct", username = username))
