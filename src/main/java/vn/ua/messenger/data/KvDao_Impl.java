package vn.ua.messenger.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of KvDao over the kv table (k TEXT primary key, v BLOB).
 */
public final class KvDao_Impl implements KvDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KvEntity> __insertionAdapterOfKvEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public KvDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKvEntity = new EntityInsertionAdapter<KvEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `kv` (`k`,`v`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, KvEntity entity) {
        statement.bindString(1, entity.getK());
        statement.bindBlob(2, entity.getV());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM kv WHERE k=?";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM kv";
      }
    };
  }

  @Override
  public void put(final KvEntity e) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKvEntity.insert(e);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String k) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindString(1, k);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public KvEntity get(final String k) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM kv WHERE k=?", 1);
    _statement.bindString(1, k);
    final List<KvEntity> _rows = __query(_statement);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public List<KvEntity> byPrefix(final String prefix) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM kv WHERE k LIKE ? || '%'", 1);
    _statement.bindString(1, prefix);
    return __query(_statement);
  }

  @Override
  public List<KvEntity> all() {
    return __query(RoomSQLiteQuery.acquire("SELECT * FROM kv", 0));
  }

  private List<KvEntity> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfK = _cursor.getColumnIndexOrThrow("k");
      final int _cursorIndexOfV = _cursor.getColumnIndexOrThrow("v");
      final List<KvEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new KvEntity(_cursor.getString(_cursorIndexOfK), _cursor.getBlob(_cursorIndexOfV)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
