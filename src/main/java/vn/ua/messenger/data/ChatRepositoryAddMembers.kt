package vn.ua.messenger.data

/**
 * Adds the given usernames to a conversation and returns the updated conversation.
 */
suspend fun ChatRepository.addMembersRequest(id: String, usernames: List<String>): ConversationResp =
    api.addMembers(id, AddMembersReq(usernames))
