package vn.ua.messenger.data;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface MessageDao {
    /**
     * Returns -1 when a row with the same serverId already exists.
     */
    long insert(MessageEntity message);
    void markPending(long localId);
    void setStatus(long localId, String status, String serverId);
    void delete(long localId);
    void deleteForConversation(String conversationId);
    void tombstone(long localId);
    void setReceipt(List<Long> ids, int level);
    void deleteMany(List<Long> ids);
    void markDelivered(String conversationId, List<String> cids);
    void markReadByCids(String conversationId, List<String> cids);
    MessageEntity get(long localId);
    MessageEntity byCid(String cid);
    Flow<List<MessageEntity>> observe(String conversationId);
    List<MessageEntity> pending();
    List<MessageEntity> needReceipt(String conversationId, int level);
    List<MessageEntity> search(String fragment);
    List<MessageEntity> olderThan(long cutoffMs);
}
