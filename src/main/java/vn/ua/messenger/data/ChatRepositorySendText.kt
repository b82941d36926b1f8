/*
 * Stores the trimmed text as an outgoing message, tries to send it immediately, and schedules a
 * retry when that attempt fails.
 */
package vn.ua.messenger.data

import java.util.UUID

import vn.ua.messenger.work.SyncWorker

suspend fun ChatRepository.sendTextRequest(text: String, convId: String, reply: ReplyRef?) {
    val body = text.trim()
    // Blank input sends nothing.
    if (body.isEmpty()) return
    // One id keys the local row and the envelope.
    val cmid = UUID.randomUUID().toString()
    val sent = insertOutgoing(
        convId = convId,
        type = "text",
        clientKey = cmid,
        text = body,
        mediaJson = null,
        envelope = Payload(t = "text", cid = cmid, text = body, reply = reply),
        preview = body,
        reply = reply,
    )
    if (!trySend(sent)) SyncWorker.retrySoon(ctx)
}
