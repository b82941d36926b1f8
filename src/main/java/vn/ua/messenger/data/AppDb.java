/*
 * Room database giving one data-access object each for messages, conversations, key-values and
 * calls.
 */
package vn.ua.messenger.data;

import androidx.room.RoomDatabase;

public abstract class AppDb extends RoomDatabase {
    public abstract MessageDao messages();
    public abstract ConversationDao conversations();
    public abstract KvDao kv();
    public abstract CallDao calls();
}
