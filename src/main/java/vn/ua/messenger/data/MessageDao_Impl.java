/*
 * Persists chat messages in the SQLite table `messages` through Room and returns them as
 * MessageEntity objects, implementing MessageDao. Every write opens its own transaction on the
 * shared RoomDatabase and runs one statement. That statement is the insertion adapter for new
 * rows, one of five reusable shared statements for single-key updates and deletes, or a statement
 * compiled per call when an IN list must match the length of a caller's list. Reads acquire a
 * pooled RoomSQLiteQuery, find the 18 columns by name, build one MessageEntity per row, then close
 * the cursor and release the query in finally. Every blocking method first asserts it is not
 * inside a suspending transaction, while observe returns a Flow that reruns its query whenever the
 * table changes.
 */
package vn.ua.messenger.data;


import androidx.room.util.DBUtil;


import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;

/**
 * Holds no state beyond the database and the six statement helpers built in its constructor. The
 * unchecked suppression covers the raw EntityInsertionAdapter field.
 */
@SuppressWarnings("unchecked")
public final class MessageDao_Impl implements MessageDao {
  /**
   * The database every statement runs against. All transactions begin and end on it, and each
   * shared statement is tied to it when created.
   */
  private final RoomDatabase __db;

  /**
   * Typed as a raw adapter. It pairs the INSERT text from createQuery with the bind order below,
   * and insert calls it through insertAndReturnId.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessageEntity;

  /**
   * Cached UPDATE for markPending. Each call acquires it, binds the id and releases it in finally,
   * so the next call can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkPending;

  /**
   * Cached UPDATE used by setStatus, which writes status and serverId together for one localId.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetStatus;

  /**
   * Cached DELETE of one row by localId, used by delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Cached DELETE of every row whose conversationId matches, used by deleteForConversation.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteForConversation;

  /**
   * Cached UPDATE used by tombstone, which blanks a row's content but keeps the row.
   */
  private final SharedSQLiteStatement __preparedStmtOfTombstone;

  /**
   * Only records the SQL text for each helper. Room compiles the statements when they are first
   * acquired, not here, so an error in a query surfaces on the first call that uses it rather than
   * at construction.
   */
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a uniqueness or primary-key constraint is skipped with
        // no error, instead of replacing the stored row. nullif(?, 0) sends NULL in place of a
        // localId of 0, so a new entity built with 0 gets a database-chosen id, which insert then
        // returns. An entity carrying an id that already exists is silently dropped.
        return "INSERT OR IGNORE INTO `messages` (`localId`,`serverId`,`conversationId`,`senderId`,`senderName`,`outgoing`,`kind`,`text`,`mediaJson`,`payloadJson`,`status`,`createdAt`,`cid`,`replyCid`,`replyName`,`replyText`,`deleted`,`receipt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MessageEntity entity) {
        statement.bindLong(1, entity.getLocalId());
        // Nullable fields are written with bindNull when absent, so serverId, text, mediaJson, cid
        // and the three reply fields can be stored as SQL NULL. The other strings are bound
        // directly.
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getServerId());
        }
        statement.bindString(3, entity.getConversationId());
        statement.bindString(4, entity.getSenderId());
        statement.bindString(5, entity.getSenderName());
        // SQLite has no boolean type, so outgoing is stored as 1 or 0. This matches the outgoing=1
        // and outgoing=0 filters in the queries below.
        final int _tmp = entity.getOutgoing() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindString(7, entity.getKind());
        if (entity.getText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getText());
        }
        if (entity.getMediaJson() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMediaJson());
        }
        // payloadJson has no null branch. tombstone writes an empty string into it rather than
        // NULL, so it can still be read with a plain getString.
        statement.bindString(10, entity.getPayloadJson());
        statement.bindString(11, entity.getStatus());
        statement.bindLong(12, entity.getCreatedAt());
        if (entity.getCid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCid());
        }
        if (entity.getReplyCid() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getReplyCid());
        }
        if (entity.getReplyName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getReplyName());
        }
        if (entity.getReplyText() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getReplyText());
        }
        // deleted is stored as 1 or 0, like outgoing. tombstone sets it to 1, and needReceipt and
        // search only return rows where it is 0.
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(17, _tmp_1);
        // receipt holds an integer level. setReceipt overwrites it and needReceipt compares it
        // with less-than.
        statement.bindLong(18, entity.getReceipt());
      }
    };
    this.__preparedStmtOfMarkPending = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the status back to 'pending' for one row. pending then lists that row again, and
        // olderThan skips it.
        final String _query = "UPDATE messages SET status='pending' WHERE localId=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding order is status at 1, serverId at 2 and localId at 3. A null serverId clears any
        // stored one.
        final String _query = "UPDATE messages SET status=?, serverId=? WHERE localId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the row entirely, unlike the tombstone update. Later lookups by that localId or
        // its cid return null.
        final String _query = "DELETE FROM messages WHERE localId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteForConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes all of a conversation's rows in one statement. Matching zero rows is not an
        // error.
        final String _query = "DELETE FROM messages WHERE conversationId=?";
        return _query;
      }
    };
    this.__preparedStmtOfTombstone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the row with its localId, cid, status and createdAt, but drops text and media,
        // empties payloadJson and sets deleted=1. byCid still finds the row, while search and
        // needReceipt skip it.
        final String _query = "UPDATE messages SET deleted=1, text=NULL, mediaJson=NULL, payloadJson='' WHERE localId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts one message and returns the id SQLite reports. That is the new row's id, or -1 when OR
   * IGNORE skipped the row because of a conflict.
   */
  @Override
  public long insert(final MessageEntity message) {
    // Throws when this blocking call is made while a suspending transaction is open on the
    // database. The same check opens every blocking method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binding and execution happen inside the transaction. setTransactionSuccessful is reached
      // only when the insert did not throw.
      final long _result = __insertionAdapterOfMessageEntity.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction in finally commits when the transaction was marked successful and rolls
      // back otherwise, so an insert that throws leaves nothing behind.
      __db.endTransaction();
    }
  }

  /**
   * Flags one message as pending. A localId with no row changes nothing and raises no error.
   */
  @Override
  public void markPending(final long localId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the cached compiled statement. It goes back through release in the outer finally,
    // which runs even when the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkPending.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded, so callers cannot tell whether the row existed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the cache so the next markPending can reuse it instead of
      // compiling again.
      __preparedStmtOfMarkPending.release(_stmt);
    }
  }

  /**
   * Sets a message's status and serverId in one update. For example, setStatus(7, "sent", "m-1")
   * leaves row 7 with status 'sent' and serverId 'm-1'.
   */
  @Override
  public void setStatus(final long localId, final String status,
      final String serverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetStatus.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, status);
    _argIndex = 2;
    // A null serverId is bound as SQL NULL, so passing null overwrites a previously stored
    // serverId rather than keeping it.
    if (serverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serverId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, localId);
    try {
      __db.beginTransaction();
      try {
        // Nothing is read back, so if localId has no row the call completes silently.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in finally, after the inner finally has already ended the transaction.
      __preparedStmtOfSetStatus.release(_stmt);
    }
  }

  /**
   * Physically removes one row by localId, whereas tombstone keeps the row.
   */
  @Override
  public void delete(final long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    try {
      __db.beginTransaction();
      try {
        // Runs in its own transaction. Deleting a missing id simply affects zero rows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the cached DELETE back whether or not the transaction threw.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Removes every message of one conversation at once. An observe flow on that conversation then
   * reruns and emits an empty list.
   */
  @Override
  public void deleteForConversation(final String conversationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForConversation.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, conversationId);
    try {
      __db.beginTransaction();
      try {
        // All matching rows go in one statement inside one transaction, so they are removed
        // together or, on failure, not at all.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in finally, even when the delete fails.
      __preparedStmtOfDeleteForConversation.release(_stmt);
    }
  }

  /**
   * Marks one message deleted and wipes its content while keeping the row and its identifiers.
   */
  @Override
  public void tombstone(final long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfTombstone.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    try {
      __db.beginTransaction();
      try {
        // A tombstoned row stays visible to get, byCid, observe, pending and olderThan, because
        // none of them filter on deleted.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releases the cached UPDATE after the transaction, on success or failure.
      __preparedStmtOfTombstone.release(_stmt);
    }
  }

  /**
   * Writes one receipt level onto every listed localId in a single UPDATE.
   */
  @Override
  public void setReceipt(final List<Long> ids, final int level) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the IN list needs one placeholder per id. For ids [3,
    // 5, 9] and level 2, the text becomes UPDATE messages SET receipt=? WHERE localId IN (?,?,?).
    // Level 2 is bound at position 1, and 3, 5 and 9 at positions 2 to 4.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("UPDATE messages SET receipt=? WHERE localId IN (");
    final int _inputSize = ids.size();
    // appendPlaceholders writes question marks separated by commas. An empty list gives IN (),
    // which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than cached, since the text depends on the list length.
    // The number of ids plus one must stay within SQLite's limit on bound parameters.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // level takes position 1 because its placeholder comes first in the text, ahead of the IN
    // list.
    _stmt.bindLong(_argIndex, level);
    _argIndex = 2;
    // Each Long is unboxed here, so a null element in ids throws NullPointerException before any
    // SQL runs.
    for (long _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Ids with no row are simply not matched by the IN list, and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes several rows by localId in one statement and one transaction.
   */
  @Override
  public void deleteMany(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    // The IN list grows with ids. Three ids give DELETE FROM messages WHERE localId IN (?,?,?),
    // and no ids give IN (), which matches nothing.
    _stringBuilder.append("DELETE FROM messages WHERE localId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on every call because its text varies. There is no level parameter here, so the ids
    // start at position 1.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Duplicate ids are harmless, because IN matches each row once whatever the repeats.
    for (long _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // All listed rows vanish together or, if the statement throws, none do.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Moves outgoing messages of one conversation to 'delivered' when their cid is listed, but only
   * from 'sent' or 'pending'.
   */
  @Override
  public void markDelivered(final String conversationId, final List<String> cids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    // conversationId is the first placeholder and the cids follow from position 2, so the bind
    // order below must mirror this text.
    _stringBuilder.append("UPDATE messages SET status='delivered' WHERE outgoing=1 AND conversationId=? AND cid IN (");
    final int _inputSize = cids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The status guard stops a message that is already 'read', or in any status outside the list
    // such as 'failed', from being moved to 'delivered'. For example, cids a, b and c with
    // statuses sent, read and pending end as delivered, read and delivered.
    _stringBuilder.append(") AND status IN ('sent','pending')");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindString(_argIndex, conversationId);
    _argIndex = 2;
    // Values match the cid column, not localId. The outgoing=1 and conversationId filters leave
    // incoming rows and other conversations untouched, even when they share a cid.
    for (String _item : cids) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Listed cids with no matching row are ignored, and an empty list yields IN (), which
      // updates nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Moves matching outgoing messages of one conversation to 'read' from 'sent', 'pending' or
   * 'delivered'.
   */
  @Override
  public void markReadByCids(final String conversationId, final List<String> cids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("UPDATE messages SET status='read' WHERE outgoing=1 AND conversationId=? AND cid IN (");
    final int _inputSize = cids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Unlike markDelivered, this list also accepts 'delivered', so a read report applies whether
    // or not a delivery report came first. Rows already 'read', or in a status outside the list
    // such as 'failed', stay as they are.
    _stringBuilder.append(") AND status IN ('sent','pending','delivered')");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Position 1 is the conversation, and positions 2 onward are the cids in list order.
    _stmt.bindString(_argIndex, conversationId);
    _argIndex = 2;
    for (String _item : cids) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Runs in one transaction, so every listed row changes together or none does.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads one message by localId, or returns null when no row has that id.
   */
  @Override
  public MessageEntity get(final long localId) {
    final String _sql = "SELECT * FROM messages WHERE localId=?";
    // Takes a query object from Room's shared pool, sized for one argument. It must be released in
    // finally so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    // The check runs before the query, so misuse throws before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // false returns the cursor as is rather than a copy, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the SELECT * column order does not matter. A missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfOutgoing = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoing");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfMediaJson = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaJson");
      final int _cursorIndexOfPayloadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadJson");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfReplyCid = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCid");
      final int _cursorIndexOfReplyName = CursorUtil.getColumnIndexOrThrow(_cursor, "replyName");
      final int _cursorIndexOfReplyText = CursorUtil.getColumnIndexOrThrow(_cursor, "replyText");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final MessageEntity _result;
      // Only the first row is read. moveToFirst is false for an empty result, which yields null.
      if (_cursor.moveToFirst()) {
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final String _tmpServerId;
        // Nullable columns are tested with isNull and mapped to null. Non-nullable ones such as
        // conversationId are read directly.
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        final boolean _tmpOutgoing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOutgoing);
        // Any nonzero integer reads as true, so a stored 1 maps outgoing to true.
        _tmpOutgoing = _tmp != 0;
        final String _tmpKind;
        _tmpKind = _cursor.getString(_cursorIndexOfKind);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpMediaJson;
        if (_cursor.isNull(_cursorIndexOfMediaJson)) {
          _tmpMediaJson = null;
        } else {
          _tmpMediaJson = _cursor.getString(_cursorIndexOfMediaJson);
        }
        final String _tmpPayloadJson;
        _tmpPayloadJson = _cursor.getString(_cursorIndexOfPayloadJson);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpCid;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmpCid = null;
        } else {
          _tmpCid = _cursor.getString(_cursorIndexOfCid);
        }
        final String _tmpReplyCid;
        if (_cursor.isNull(_cursorIndexOfReplyCid)) {
          _tmpReplyCid = null;
        } else {
          _tmpReplyCid = _cursor.getString(_cursorIndexOfReplyCid);
        }
        final String _tmpReplyName;
        if (_cursor.isNull(_cursorIndexOfReplyName)) {
          _tmpReplyName = null;
        } else {
          _tmpReplyName = _cursor.getString(_cursorIndexOfReplyName);
        }
        final String _tmpReplyText;
        if (_cursor.isNull(_cursorIndexOfReplyText)) {
          _tmpReplyText = null;
        } else {
          _tmpReplyText = _cursor.getString(_cursorIndexOfReplyText);
        }
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final int _tmpReceipt;
        _tmpReceipt = _cursor.getInt(_cursorIndexOfReceipt);
        // Arguments follow MessageEntity's constructor order, the same as the column list.
        // Swapping two String arguments here would still compile but would silently mix the
        // fields.
        _result = new MessageEntity(_tmpLocalId,_tmpServerId,_tmpConversationId,_tmpSenderId,_tmpSenderName,_tmpOutgoing,_tmpKind,_tmpText,_tmpMediaJson,_tmpPayloadJson,_tmpStatus,_tmpCreatedAt,_tmpCid,_tmpReplyCid,_tmpReplyName,_tmpReplyText,_tmpDeleted,_tmpReceipt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on both the found and
      // not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a message by cid and returns null when none matches. Tombstoned rows are included.
   */
  @Override
  public MessageEntity byCid(final String cid) {
    // LIMIT 1 has no ORDER BY, so when several rows share a cid, which one comes back is not
    // fixed.
    final String _sql = "SELECT * FROM messages WHERE cid=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // cid is bound as text at position 1. The row mapping below is the same as in get.
    _statement.bindString(_argIndex, cid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfOutgoing = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoing");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfMediaJson = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaJson");
      final int _cursorIndexOfPayloadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadJson");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfReplyCid = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCid");
      final int _cursorIndexOfReplyName = CursorUtil.getColumnIndexOrThrow(_cursor, "replyName");
      final int _cursorIndexOfReplyText = CursorUtil.getColumnIndexOrThrow(_cursor, "replyText");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final MessageEntity _result;
      // As in get, an empty cursor yields null.
      if (_cursor.moveToFirst()) {
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        final boolean _tmpOutgoing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOutgoing);
        _tmpOutgoing = _tmp != 0;
        final String _tmpKind;
        _tmpKind = _cursor.getString(_cursorIndexOfKind);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpMediaJson;
        if (_cursor.isNull(_cursorIndexOfMediaJson)) {
          _tmpMediaJson = null;
        } else {
          _tmpMediaJson = _cursor.getString(_cursorIndexOfMediaJson);
        }
        final String _tmpPayloadJson;
        _tmpPayloadJson = _cursor.getString(_cursorIndexOfPayloadJson);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpCid;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmpCid = null;
        } else {
          _tmpCid = _cursor.getString(_cursorIndexOfCid);
        }
        final String _tmpReplyCid;
        if (_cursor.isNull(_cursorIndexOfReplyCid)) {
          _tmpReplyCid = null;
        } else {
          _tmpReplyCid = _cursor.getString(_cursorIndexOfReplyCid);
        }
        final String _tmpReplyName;
        if (_cursor.isNull(_cursorIndexOfReplyName)) {
          _tmpReplyName = null;
        } else {
          _tmpReplyName = _cursor.getString(_cursorIndexOfReplyName);
        }
        final String _tmpReplyText;
        if (_cursor.isNull(_cursorIndexOfReplyText)) {
          _tmpReplyText = null;
        } else {
          _tmpReplyText = _cursor.getString(_cursorIndexOfReplyText);
        }
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final int _tmpReceipt;
        _tmpReceipt = _cursor.getInt(_cursorIndexOfReceipt);
        _result = new MessageEntity(_tmpLocalId,_tmpServerId,_tmpConversationId,_tmpSenderId,_tmpSenderName,_tmpOutgoing,_tmpKind,_tmpText,_tmpMediaJson,_tmpPayloadJson,_tmpStatus,_tmpCreatedAt,_tmpCid,_tmpReplyCid,_tmpReplyName,_tmpReplyText,_tmpDeleted,_tmpReceipt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released in finally, on every path out of the method.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Streams a conversation's messages, newest first, as a Flow that emits a fresh list each time
   * the messages table changes.
   */
  @Override
  public Flow<List<MessageEntity>> observe(final String conversationId) {
    // Ties on createdAt are broken by localId descending. Two rows at createdAt 1000 with localIds
    // 4 and 5 come out as 5, then 4.
    final String _sql = "SELECT * FROM messages WHERE conversationId=? ORDER BY createdAt DESC, localId DESC";
    // The query object is acquired once here and reused by every rerun of the callable below,
    // which is why call does not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, conversationId);
    // The query is re-run whenever the "messages" table changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"messages"}, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        // There is no assertNotSuspendingTransaction here. Room runs this callable for each
        // emission, and a change to any row in messages, even in another conversation, triggers a
        // rerun.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          final int _cursorIndexOfOutgoing = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoing");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfMediaJson = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaJson");
          final int _cursorIndexOfPayloadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadJson");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfReplyCid = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCid");
          final int _cursorIndexOfReplyName = CursorUtil.getColumnIndexOrThrow(_cursor, "replyName");
          final int _cursorIndexOfReplyText = CursorUtil.getColumnIndexOrThrow(_cursor, "replyText");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          // The list is sized from the row count and filled in cursor order, so it keeps the ORDER
          // BY. An empty conversation emits an empty list, never null.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpSenderId;
            _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
            final String _tmpSenderName;
            _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            final boolean _tmpOutgoing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOutgoing);
            _tmpOutgoing = _tmp != 0;
            final String _tmpKind;
            _tmpKind = _cursor.getString(_cursorIndexOfKind);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpMediaJson;
            if (_cursor.isNull(_cursorIndexOfMediaJson)) {
              _tmpMediaJson = null;
            } else {
              _tmpMediaJson = _cursor.getString(_cursorIndexOfMediaJson);
            }
            final String _tmpPayloadJson;
            _tmpPayloadJson = _cursor.getString(_cursorIndexOfPayloadJson);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpCid;
            if (_cursor.isNull(_cursorIndexOfCid)) {
              _tmpCid = null;
            } else {
              _tmpCid = _cursor.getString(_cursorIndexOfCid);
            }
            final String _tmpReplyCid;
            if (_cursor.isNull(_cursorIndexOfReplyCid)) {
              _tmpReplyCid = null;
            } else {
              _tmpReplyCid = _cursor.getString(_cursorIndexOfReplyCid);
            }
            final String _tmpReplyName;
            if (_cursor.isNull(_cursorIndexOfReplyName)) {
              _tmpReplyName = null;
            } else {
              _tmpReplyName = _cursor.getString(_cursorIndexOfReplyName);
            }
            final String _tmpReplyText;
            if (_cursor.isNull(_cursorIndexOfReplyText)) {
              _tmpReplyText = null;
            } else {
              _tmpReplyText = _cursor.getString(_cursorIndexOfReplyText);
            }
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final int _tmpReceipt;
            _tmpReceipt = _cursor.getInt(_cursorIndexOfReceipt);
            // Uses the same column-to-constructor mapping as get.
            _item = new MessageEntity(_tmpLocalId,_tmpServerId,_tmpConversationId,_tmpSenderId,_tmpSenderName,_tmpOutgoing,_tmpKind,_tmpText,_tmpMediaJson,_tmpPayloadJson,_tmpStatus,_tmpCreatedAt,_tmpCid,_tmpReplyCid,_tmpReplyName,_tmpReplyText,_tmpDeleted,_tmpReceipt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes its own cursor, while the statement stays bound for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the garbage collector finalizes this callable,
        // not when collection of the flow stops.
        _statement.release();
      }
    });
  }

  /**
   * Lists every row whose status is 'pending', with no filter on outgoing or deleted.
   */
  @Override
  public List<MessageEntity> pending() {
    // ORDER BY createdAt is ascending with no tie-break, so rows sharing a timestamp may come back
    // in any order.
    final String _sql = "SELECT * FROM messages WHERE status='pending' ORDER BY createdAt";
    // Zero arguments, because the status value is fixed in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfOutgoing = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoing");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfMediaJson = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaJson");
      final int _cursorIndexOfPayloadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadJson");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfReplyCid = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCid");
      final int _cursorIndexOfReplyName = CursorUtil.getColumnIndexOrThrow(_cursor, "replyName");
      final int _cursorIndexOfReplyText = CursorUtil.getColumnIndexOrThrow(_cursor, "replyText");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      // An empty result gives an empty list.
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        final boolean _tmpOutgoing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOutgoing);
        _tmpOutgoing = _tmp != 0;
        final String _tmpKind;
        _tmpKind = _cursor.getString(_cursorIndexOfKind);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpMediaJson;
        if (_cursor.isNull(_cursorIndexOfMediaJson)) {
          _tmpMediaJson = null;
        } else {
          _tmpMediaJson = _cursor.getString(_cursorIndexOfMediaJson);
        }
        final String _tmpPayloadJson;
        _tmpPayloadJson = _cursor.getString(_cursorIndexOfPayloadJson);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpCid;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmpCid = null;
        } else {
          _tmpCid = _cursor.getString(_cursorIndexOfCid);
        }
        final String _tmpReplyCid;
        if (_cursor.isNull(_cursorIndexOfReplyCid)) {
          _tmpReplyCid = null;
        } else {
          _tmpReplyCid = _cursor.getString(_cursorIndexOfReplyCid);
        }
        final String _tmpReplyName;
        if (_cursor.isNull(_cursorIndexOfReplyName)) {
          _tmpReplyName = null;
        } else {
          _tmpReplyName = _cursor.getString(_cursorIndexOfReplyName);
        }
        final String _tmpReplyText;
        if (_cursor.isNull(_cursorIndexOfReplyText)) {
          _tmpReplyText = null;
        } else {
          _tmpReplyText = _cursor.getString(_cursorIndexOfReplyText);
        }
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final int _tmpReceipt;
        _tmpReceipt = _cursor.getInt(_cursorIndexOfReceipt);
        _item = new MessageEntity(_tmpLocalId,_tmpServerId,_tmpConversationId,_tmpSenderId,_tmpSenderName,_tmpOutgoing,_tmpKind,_tmpText,_tmpMediaJson,_tmpPayloadJson,_tmpStatus,_tmpCreatedAt,_tmpCid,_tmpReplyCid,_tmpReplyName,_tmpReplyText,_tmpDeleted,_tmpReceipt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to the pool after the cursor is closed.
      _statement.release();
    }
  }

  /**
   * Returns incoming messages of one conversation that carry a cid, are not tombstoned and have a
   * receipt below level.
   */
  @Override
  public List<MessageEntity> needReceipt(final String conversationId, final int level) {
    // receipt<? is strict. With level 2, rows at receipt 0 and 1 are returned and rows at 2 or
    // above are not. After setReceipt(ids, 2) on those rows, the same call returns none of them.
    final String _sql = "SELECT * FROM messages WHERE conversationId=? AND outgoing=0 AND cid IS NOT NULL AND deleted=0 AND receipt<?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, conversationId);
    _argIndex = 2;
    // level binds at position 2 because the conversationId placeholder comes first.
    _statement.bindLong(_argIndex, level);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfOutgoing = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoing");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfMediaJson = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaJson");
      final int _cursorIndexOfPayloadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadJson");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfReplyCid = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCid");
      final int _cursorIndexOfReplyName = CursorUtil.getColumnIndexOrThrow(_cursor, "replyName");
      final int _cursorIndexOfReplyText = CursorUtil.getColumnIndexOrThrow(_cursor, "replyText");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      // Rows are added in cursor order. This query has no ORDER BY, so that order is not fixed.
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        final boolean _tmpOutgoing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOutgoing);
        _tmpOutgoing = _tmp != 0;
        final String _tmpKind;
        _tmpKind = _cursor.getString(_cursorIndexOfKind);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpMediaJson;
        if (_cursor.isNull(_cursorIndexOfMediaJson)) {
          _tmpMediaJson = null;
        } else {
          _tmpMediaJson = _cursor.getString(_cursorIndexOfMediaJson);
        }
        final String _tmpPayloadJson;
        _tmpPayloadJson = _cursor.getString(_cursorIndexOfPayloadJson);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpCid;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmpCid = null;
        } else {
          _tmpCid = _cursor.getString(_cursorIndexOfCid);
        }
        final String _tmpReplyCid;
        if (_cursor.isNull(_cursorIndexOfReplyCid)) {
          _tmpReplyCid = null;
        } else {
          _tmpReplyCid = _cursor.getString(_cursorIndexOfReplyCid);
        }
        final String _tmpReplyName;
        if (_cursor.isNull(_cursorIndexOfReplyName)) {
          _tmpReplyName = null;
        } else {
          _tmpReplyName = _cursor.getString(_cursorIndexOfReplyName);
        }
        final String _tmpReplyText;
        if (_cursor.isNull(_cursorIndexOfReplyText)) {
          _tmpReplyText = null;
        } else {
          _tmpReplyText = _cursor.getString(_cursorIndexOfReplyText);
        }
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final int _tmpReceipt;
        _tmpReceipt = _cursor.getInt(_cursorIndexOfReceipt);
        _item = new MessageEntity(_tmpLocalId,_tmpServerId,_tmpConversationId,_tmpSenderId,_tmpSenderName,_tmpOutgoing,_tmpKind,_tmpText,_tmpMediaJson,_tmpPayloadJson,_tmpStatus,_tmpCreatedAt,_tmpCid,_tmpReplyCid,_tmpReplyName,_tmpReplyText,_tmpDeleted,_tmpReceipt);
        _result.add(_item);
      }
      // Returns an empty list, never null, when nothing qualifies.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches non-deleted text messages across all conversations for a fragment and returns at most
   * the 100 newest matches.
   */
  @Override
  public List<MessageEntity> search(final String fragment) {
    // The pattern is built in SQL as %, then the fragment, then %, so the fragment is not escaped
    // here. A % or _ in it acts as a wildcard unless the caller puts a backslash before it, which
    // ESCAPE makes literal; the Java text '\\' is one backslash in SQL. An empty fragment gives
    // %%, which matches every non-null text. SQLite's LIKE ignores case only for ASCII letters,
    // and rows with NULL text never match.
    final String _sql = "SELECT * FROM messages WHERE deleted=0 AND kind='text' AND text LIKE '%' || ? || '%' ESCAPE '\\' ORDER BY createdAt DESC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The fragment is the only argument, at position 1.
    _statement.bindString(_argIndex, fragment);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfOutgoing = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoing");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfMediaJson = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaJson");
      final int _cursorIndexOfPayloadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadJson");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfReplyCid = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCid");
      final int _cursorIndexOfReplyName = CursorUtil.getColumnIndexOrThrow(_cursor, "replyName");
      final int _cursorIndexOfReplyText = CursorUtil.getColumnIndexOrThrow(_cursor, "replyText");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        final boolean _tmpOutgoing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOutgoing);
        _tmpOutgoing = _tmp != 0;
        final String _tmpKind;
        _tmpKind = _cursor.getString(_cursorIndexOfKind);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpMediaJson;
        if (_cursor.isNull(_cursorIndexOfMediaJson)) {
          _tmpMediaJson = null;
        } else {
          _tmpMediaJson = _cursor.getString(_cursorIndexOfMediaJson);
        }
        final String _tmpPayloadJson;
        _tmpPayloadJson = _cursor.getString(_cursorIndexOfPayloadJson);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpCid;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmpCid = null;
        } else {
          _tmpCid = _cursor.getString(_cursorIndexOfCid);
        }
        final String _tmpReplyCid;
        if (_cursor.isNull(_cursorIndexOfReplyCid)) {
          _tmpReplyCid = null;
        } else {
          _tmpReplyCid = _cursor.getString(_cursorIndexOfReplyCid);
        }
        final String _tmpReplyName;
        if (_cursor.isNull(_cursorIndexOfReplyName)) {
          _tmpReplyName = null;
        } else {
          _tmpReplyName = _cursor.getString(_cursorIndexOfReplyName);
        }
        final String _tmpReplyText;
        if (_cursor.isNull(_cursorIndexOfReplyText)) {
          _tmpReplyText = null;
        } else {
          _tmpReplyText = _cursor.getString(_cursorIndexOfReplyText);
        }
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final int _tmpReceipt;
        _tmpReceipt = _cursor.getInt(_cursorIndexOfReceipt);
        _item = new MessageEntity(_tmpLocalId,_tmpServerId,_tmpConversationId,_tmpSenderId,_tmpSenderName,_tmpOutgoing,_tmpKind,_tmpText,_tmpMediaJson,_tmpPayloadJson,_tmpStatus,_tmpCreatedAt,_tmpCid,_tmpReplyCid,_tmpReplyName,_tmpReplyText,_tmpDeleted,_tmpReceipt);
        _result.add(_item);
      }
      // Results keep the createdAt DESC order, capped by LIMIT 100.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists rows created strictly before cutoffMs, excluding rows whose status is 'pending' or
   * 'failed'.
   */
  @Override
  public List<MessageEntity> olderThan(final long cutoffMs) {
    // createdAt<? is strict. With cutoffMs 1000, a row at 1000 is left out and a row at 999 is
    // returned. Tombstoned rows are included, since deleted is not filtered.
    final String _sql = "SELECT * FROM messages WHERE createdAt<? AND status NOT IN ('pending','failed')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The cutoff binds as a long at position 1 and is compared in the units stored in createdAt.
    _statement.bindLong(_argIndex, cutoffMs);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfOutgoing = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoing");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfMediaJson = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaJson");
      final int _cursorIndexOfPayloadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadJson");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfReplyCid = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCid");
      final int _cursorIndexOfReplyName = CursorUtil.getColumnIndexOrThrow(_cursor, "replyName");
      final int _cursorIndexOfReplyText = CursorUtil.getColumnIndexOrThrow(_cursor, "replyText");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        final boolean _tmpOutgoing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOutgoing);
        _tmpOutgoing = _tmp != 0;
        final String _tmpKind;
        _tmpKind = _cursor.getString(_cursorIndexOfKind);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpMediaJson;
        if (_cursor.isNull(_cursorIndexOfMediaJson)) {
          _tmpMediaJson = null;
        } else {
          _tmpMediaJson = _cursor.getString(_cursorIndexOfMediaJson);
        }
        final String _tmpPayloadJson;
        _tmpPayloadJson = _cursor.getString(_cursorIndexOfPayloadJson);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpCid;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmpCid = null;
        } else {
          _tmpCid = _cursor.getString(_cursorIndexOfCid);
        }
        final String _tmpReplyCid;
        if (_cursor.isNull(_cursorIndexOfReplyCid)) {
          _tmpReplyCid = null;
        } else {
          _tmpReplyCid = _cursor.getString(_cursorIndexOfReplyCid);
        }
        final String _tmpReplyName;
        if (_cursor.isNull(_cursorIndexOfReplyName)) {
          _tmpReplyName = null;
        } else {
          _tmpReplyName = _cursor.getString(_cursorIndexOfReplyName);
        }
        final String _tmpReplyText;
        if (_cursor.isNull(_cursorIndexOfReplyText)) {
          _tmpReplyText = null;
        } else {
          _tmpReplyText = _cursor.getString(_cursorIndexOfReplyText);
        }
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final int _tmpReceipt;
        _tmpReceipt = _cursor.getInt(_cursorIndexOfReceipt);
        _item = new MessageEntity(_tmpLocalId,_tmpServerId,_tmpConversationId,_tmpSenderId,_tmpSenderName,_tmpOutgoing,_tmpKind,_tmpText,_tmpMediaJson,_tmpPayloadJson,_tmpStatus,_tmpCreatedAt,_tmpCid,_tmpReplyCid,_tmpReplyName,_tmpReplyText,_tmpDeleted,_tmpReceipt);
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite returns them, because no ORDER BY is given.
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes, as in the other reads.
      _statement.release();
    }
  }

  /**
   * Reports that no type converters are needed. Every column maps through getLong, getInt or
   * getString, with the booleans stored as integers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
