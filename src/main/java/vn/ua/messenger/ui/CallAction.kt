package vn.ua.messenger.ui

import vn.ua.messenger.data.CallEntity

/** Calls back into the conversation of [call] with the same audio/video kind. */
internal fun callAgainAction(
    onCall: (String, Boolean) -> Unit,
    call: CallEntity,
): () -> Unit = {
    onCall(call.conversationId, call.video)
}
