package vn.ua.messenger.data;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface CallDao {
    Flow<List<CallEntity>> observeAll();
    /**
     * Returns the row id; passing an entity with id 0 lets the database assign it.
     */
    long insert(CallEntity e);
    void setStatus(long id, String status);
    void setDuration(long id, int durationSec);
    // Most recent missed inbound call for a conversation started after the given time.
    CallEntity latestMissed(String conversationId, long since);
    void clear();
}
