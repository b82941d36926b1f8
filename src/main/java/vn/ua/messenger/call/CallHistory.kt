package vn.ua.messenger.call

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import vn.ua.messenger.data.AppDb
import vn.ua.messenger.data.CallEntity

/** Call logging for both caller and receiver side. */
class CallHistory(private val db: AppDb) {
    private val dao get() = db.calls()

    val all: Flow<List<CallEntity>> get() = dao.observeAll()

    /**
     * Call started: an answered incoming call reuses the recent missed entry if there is one,
     * otherwise a new entry is logged (outgoing calls start as unanswered).
     */
    suspend fun begin(convId: String, title: String, outgoing: Boolean, video: Boolean): Long =
        withContext(Dispatchers.IO) {
            if (!outgoing) {
                // The cutoff is two minutes (120000 ms) before now, so answering relabels only a
                // recent ringing entry instead of adding a second row for the same call.
                val entity = dao.latestMissed(convId, System.currentTimeMillis() - 120000)
                if (entity != null) {
                    dao.setStatus(entity.id, "answered")
                    return@withContext entity.id
                }
            }
            // Outgoing calls start as "no_answer"; an incoming call with no recent ringing entry
            // is logged directly as "answered".
            dao.insert(CallEntity(
                conversationId = convId, title = title, outgoing = outgoing, video = video,
                status = if (outgoing) "no_answer" else "answered",
                startedAt = System.currentTimeMillis(), durationSec = 0))
        }

    /** Receiver rang: log an incoming call that may have gone unanswered. */
    suspend fun incoming(convId: String, title: String, video: Boolean): Long =
        withContext(Dispatchers.IO) { dao.insert(CallEntity(
            conversationId = convId, title = title, outgoing = false, video = video,
            status = "missed", startedAt = System.currentTimeMillis(), durationSec = 0)) }

    /** Receiver declined this caller's ringing call. */
    suspend fun decline(convId: String) = withContext(Dispatchers.IO) {
        // Uses the same two-minute cutoff as begin; if no recent entry is found, nothing is
        // changed.
        dao.latestMissed(convId, System.currentTimeMillis() - 120000)?.let {
            dao.setStatus(it.id, "declined")
        }
    }

    /** Receiver answered the ring: the matching incoming entry becomes an answered call. */
    suspend fun answered(id: Long) = withContext(Dispatchers.IO) { dao.setStatus(id, "answered") }

    /** Clears all call history. */
    suspend fun clear() = withContext(Dispatchers.IO) { dao.clear() }

    /** Records the call's duration in seconds. */
    suspend fun finish(id: Long, seconds: Int) = withContext(Dispatchers.IO) { dao.setDuration(id, seconds) }
}
