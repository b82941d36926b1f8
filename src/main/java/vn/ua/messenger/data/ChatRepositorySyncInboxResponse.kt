/*
 * Fetches the inbox from the server with a limit of 100.
 */
package vn.ua.messenger.data

suspend fun ChatRepository.syncInboxResponseRequest(): InboxResp = api.inbox(limit = 100)
