package vn.ua.messenger.data;

import a3.q_2;

/**
 * Abstract; a concrete subclass supplies each of the DAO accessors below.
 */
public abstract class AppDb extends q_2 {
    public abstract MessageDao messages();
    public abstract ConversationDao conversations();
    public abstract KvDao kv();
    public abstract CallDao calls();
}
