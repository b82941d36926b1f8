package vn.ua.messenger.data;

import java.util.List;

/**
 * Key-value rows for keys and trust state; blocking calls, made off the main thread.
 */
public interface KvDao {
    KvEntity get(String k);
    void put(KvEntity e);
    void delete(String k);
    List<KvEntity> byPrefix(String prefix);
    List<KvEntity> all();
    void clear();
}
