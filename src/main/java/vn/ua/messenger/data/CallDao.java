package vn.ua.messenger.data;

import H5.h_2;

public interface CallDao {
    h_2 observeAll();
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
