/*
 * Posts the given numbers as an inbox acknowledgement and returns the response.
 */
package vn.ua.messenger.data

suspend fun ChatRepository.syncInboxAckRequest(ack: ArrayList<Long>): AckResp =
    api.ack(AckReq(ack))
