/*
 * Reads and writes the conversations table through Room. Every read of full rows goes through
 * __rows, which maps each cursor row to a ConversationEntity, turning stored 1/0 back into
 * booleans and SQL NULL into null for title, lastText and draft. observeAll and observe wrap their
 * queries in Flows that re-run whenever the conversations table changes, while get and allIds run
 * once on the calling thread. Every write other than insertIgnore goes through __update, which
 * binds its arguments by runtime type and runs one statement in its own transaction.
 */
package vn.ua.messenger.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of ConversationDao over the conversations table.
 */
public final class ConversationDao_Impl implements ConversationDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insertIgnore call, so the INSERT text is
   * compiled once per adapter.
   */
  private final EntityInsertionAdapter<ConversationEntity> __insertionAdapterOfConversationEntity;

  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationEntity = new EntityInsertionAdapter<ConversationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: an existing id keeps its row and insertAndReturnId gives -1.
        return "INSERT OR IGNORE INTO `conversations` (`id`,`type`,`title`,`membersJson`,`updatedAt`,`lastText`,`unread`,`pinned`,`muted`,`archived`,`draft`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions 1 to 11 follow the column list in createQuery. Booleans are stored
      // as 1/0, and the nullable strings go through __bindNullable.
      @Override
      public void bind(SupportSQLiteStatement statement, ConversationEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getType());
        __bindNullable(statement, 3, entity.getTitle());
        statement.bindString(4, entity.getMembersJson());
        statement.bindLong(5, entity.getUpdatedAt());
        __bindNullable(statement, 6, entity.getLastText());
        statement.bindLong(7, entity.getUnread());
        statement.bindLong(8, entity.getPinned() ? 1L : 0L);
        statement.bindLong(9, entity.getMuted() ? 1L : 0L);
        statement.bindLong(10, entity.getArchived() ? 1L : 0L);
        __bindNullable(statement, 11, entity.getDraft());
      }
    };
  }

  /**
   * Sends null to bindNull, because bindString is only for non-null values.
   */
  private static void __bindNullable(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public Flow<List<ConversationEntity>> observeAll() {
    // Pinned rows (1) sort before unpinned rows (0), and then newer rows come first. For example,
    // a pinned row updated at 100 comes before an unpinned row updated at 500.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM conversations ORDER BY pinned DESC, updatedAt DESC", 0);
    // CoroutinesRoom re-runs call() whenever the listed table is invalidated, so each change to
    // conversations emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversations"}, new Callable<List<ConversationEntity>>() {
      @Override
      public List<ConversationEntity> call() {
        // false keeps the statement alive, because the same bound query runs again on each
        // emission.
        return __rows(_statement, false);
      }

      @Override
      protected void finalize() {
        // The shared statement is released only when the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<ConversationEntity> observe(final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM conversations WHERE id=?", 1);
    _statement.bindString(1, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversations"}, new Callable<ConversationEntity>() {
      @Override
      public ConversationEntity call() {
        final List<ConversationEntity> _rows = __rows(_statement, false);
        // When the row does not exist, for example after delete, the flow emits null.
        return _rows.isEmpty() ? null : _rows.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ConversationEntity get(final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM conversations WHERE id=?", 1);
    _statement.bindString(1, id);
    __db.assertNotSuspendingTransaction();
    // true because this query runs once.
    final List<ConversationEntity> _rows = __rows(_statement, true);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public List<String> allIds() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM conversations", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front, so adding rows does not regrow it.
      final List<String> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      // The finally block closes the cursor and releases the statement even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertIgnore(final ConversationEntity e) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfConversationEntity.insertAndReturnId(e);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the preview text (null clears it) and the time, and adds unreadDelta to the unread count.
   */
  @Override
  public void bump(final String conversationId, final String msgId, final long at, final int unreadDelta) {
    // unreadDelta is added inside SQL, so it adds to the stored count. For example, unread 3 with
    // delta 2 becomes 5, and a negative delta lowers it. Arguments are listed in placeholder
    // order, with the id last.
    __update("UPDATE conversations SET lastText=?, updatedAt=?, unread=unread+? WHERE id=?", msgId, at, unreadDelta, conversationId);
  }

  @Override
  public void setDraft(final String conversationId, final String draft) {
    __update("UPDATE conversations SET draft=? WHERE id=?", draft, conversationId);
  }

  @Override
  public void clearUnread(final String conversationId) {
    // Sets unread to 0 whatever its current value.
    __update("UPDATE conversations SET unread=0 WHERE id=?", conversationId);
  }

  @Override
  public void setPinned(final String conversationId, final boolean pinned) {
    // Stored as 1/0 to match bind, and __rows reads any nonzero value back as true.
    __update("UPDATE conversations SET pinned=? WHERE id=?", pinned ? 1L : 0L, conversationId);
  }

  @Override
  public void setMuted(final String conversationId, final boolean muted) {
    __update("UPDATE conversations SET muted=? WHERE id=?", muted ? 1L : 0L, conversationId);
  }

  @Override
  public void setArchived(final String conversationId, final boolean archived) {
    __update("UPDATE conversations SET archived=? WHERE id=?", archived ? 1L : 0L, conversationId);
  }

  /**
   * Callers pass type, title and membersJson, in that order.
   */
  @Override
  public void updateMeta(final String conversationId, final String title, final String snippet, final String avatarUrl) {
    __update("UPDATE conversations SET type=?, title=?, membersJson=? WHERE id=?", title, snippet, avatarUrl, conversationId);
  }

  @Override
  public void delete(final String conversationId) {
    // A DELETE also runs through executeUpdateDelete. An unknown id affects no rows and raises no
    // error.
    __update("DELETE FROM conversations WHERE id=?", conversationId);
  }

  /** Runs one UPDATE/DELETE in its own transaction; args are bound in order (String, Long, Integer or null). */
  private void __update(final String _sql, final Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // SQLite placeholders are 1-based, hence i + 1. Integer and Long values both reach bindLong
    // through Number.longValue, and any other type fails the cast.
    for (int i = 0; i < args.length; i++) {
      final Object a = args[i];
      if (a == null) {
        _stmt.bindNull(i + 1);
      } else if (a instanceof String) {
        _stmt.bindString(i + 1, (String) a);
      } else {
        _stmt.bindLong(i + 1, ((Number) a).longValue());
      }
    }
    // Binding happens before the transaction starts, so only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private List<ConversationEntity> __rows(final RoomSQLiteQuery _statement, final boolean release) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws IllegalArgumentException.
      final int _id = _cursor.getColumnIndexOrThrow("id");
      final int _type = _cursor.getColumnIndexOrThrow("type");
      final int _title = _cursor.getColumnIndexOrThrow("title");
      final int _members = _cursor.getColumnIndexOrThrow("membersJson");
      final int _updatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _lastText = _cursor.getColumnIndexOrThrow("lastText");
      final int _unread = _cursor.getColumnIndexOrThrow("unread");
      final int _pinned = _cursor.getColumnIndexOrThrow("pinned");
      final int _muted = _cursor.getColumnIndexOrThrow("muted");
      final int _archived = _cursor.getColumnIndexOrThrow("archived");
      final int _draft = _cursor.getColumnIndexOrThrow("draft");
      final List<ConversationEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Values are passed in the same column order as the INSERT. Each boolean column is true
        // for any nonzero stored value.
        _result.add(new ConversationEntity(_cursor.getString(_id), _cursor.getString(_type),
            _cursor.isNull(_title) ? null : _cursor.getString(_title), _cursor.getString(_members),
            _cursor.getLong(_updatedAt), _cursor.isNull(_lastText) ? null : _cursor.getString(_lastText),
            _cursor.getInt(_unread), _cursor.getInt(_pinned) != 0, _cursor.getInt(_muted) != 0,
            _cursor.getInt(_archived) != 0, _cursor.isNull(_draft) ? null : _cursor.getString(_draft)));
      }
      return _result;
    } finally {
      _cursor.close();
      // Only one-shot callers pass true. The flows keep their statement for the next re-query.
      if (release) {
        _statement.release();
      }
    }
  }

  /**
   * No type converters are needed, since every column maps to a String, long, int or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
