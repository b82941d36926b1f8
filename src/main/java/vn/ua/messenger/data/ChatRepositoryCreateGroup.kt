package vn.ua.messenger.data

/**
 * Creates a group conversation with the given title and members, returning the
 * new conversation.
 */
suspend fun ChatRepository.createGroupRequest(title: String, usernames: List<String>): ConversationResp =
    api.createConversation(CreateConvReq(type = "group", title = title.trim(), usernames = usernames))
