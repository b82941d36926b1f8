package vn.ua.messenger.data

import java.util.UUID

import vn.ua.messenger.work.SyncWorker

suspend fun ChatRepository.sendTextRequest(text: String, convId: String, reply: ReplyRef?) {
    val body = text.trim()
    // Whitespace-only text stores and sends nothing.
    if (body.isEmpty()) return
    val cmid = UUID.randomUUID().toString()
    val sent = insertOutgoing(
        conversationId = convId,
        type = "text",
        cmid = cmid,
        body = body,
        blobId = null,
        payload = Payload(type = "text", cmid = cmid, body = body, reply = reply),
        preview = body,
        reply = reply,
    )
    // A failed send keeps the stored row and schedules a retry soon.
    if (!trySend(sent)) SyncWorker.retrySoon(ctx)
}
