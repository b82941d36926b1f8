package vn.ua.messenger.data;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * observeAll and observe return a Flow rather than values, while get and allIds return results
 * directly to the caller.
 */
public interface ConversationDao {
    Flow<List<ConversationEntity>> observeAll();
    Flow<ConversationEntity> observe(String id);
    ConversationEntity get(String id);
    List<String> allIds();
    long insertIgnore(ConversationEntity e);
    void bump(String conversationId, String msgId, long at, int unreadDelta);
    void setDraft(String conversationId, String draft);
    void clearUnread(String conversationId);
    void setPinned(String conversationId, boolean pinned);
    void setMuted(String conversationId, boolean muted);
    void setArchived(String conversationId, boolean archived);
    void updateMeta(String conversationId, String title, String snippet, String avatarUrl);
    void delete(String conversationId);
}
