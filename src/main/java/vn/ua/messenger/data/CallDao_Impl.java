/*
 * Runs the calls table's SQL on a Room database. The constructor builds one insertion adapter and
 * three reusable update or delete statements, and each write method asserts it is not inside a
 * suspending transaction, runs its statement in a begin, mark-successful, end transaction and then
 * hands the statement back. latestMissed reads one row on the caller's thread, while observeAll
 * returns a Flow that reruns its query whenever the calls table changes. Both readers map the
 * columns by name into CallEntity.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;

public final class CallDao_Impl implements CallDao {
    /**
     * Every statement and query here runs on this database; the observeAll callable reaches it
     * through getDatabase.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfCallEntity;
    private final SharedSQLiteStatement __preparedStmtOfSetStatus;
    private final SharedSQLiteStatement __preparedStmtOfClear;
    private final SharedSQLiteStatement __preparedStmtOfSetDuration;

    public CallDao_Impl(RoomDatabase __db) {
        this.__db = __db;

        this.__insertionAdapterOfCallEntity = new EntityInsertionAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                // Bridges the untyped bind to the typed overload below, so anything other than a
                // CallEntity fails with ClassCastException.
                bind(statement, (CallEntity) obj);
            }
            public void bind(SupportSQLiteStatement statement, CallEntity callEntity) {
                // Indexes 1 to 8 follow the column list in the INSERT. Through nullif(?, 0), an id
                // of 0 becomes NULL and SQLite assigns a fresh row id, while a nonzero id such as
                // 42 is inserted as given.
                statement.bindLong(1, callEntity.getId());
                statement.bindString(2, callEntity.getConversationId());
                statement.bindString(3, callEntity.getTitle());
                // Booleans are stored as 1 or 0, and both readers below treat any nonzero value as
                // true.
                statement.bindLong(4, callEntity.getOutgoing() ? 1L : 0L);
                statement.bindLong(5, callEntity.getVideo() ? 1L : 0L);
                statement.bindString(6, callEntity.getStatus());
                statement.bindLong(7, callEntity.getStartedAt());
                statement.bindLong(8, callEntity.getDurationSec());
            }
            @Override
            public String createQuery() {
                // OR ABORT makes an insert with an id that already exists fail with a constraint
                // error; insert then ends its transaction without marking it successful.
                return "INSERT OR ABORT INTO `calls` (`id`,`conversationId`,`title`,`outgoing`,`video`,`status`,`startedAt`,`durationSec`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        // Each shared statement is compiled once and reused, so every acquire must be paired with
        // a release.
        this.__preparedStmtOfSetStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE calls SET status=? WHERE id=?";
            }
        };
        this.__preparedStmtOfSetDuration = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE calls SET durationSec=? WHERE id=?";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM calls";
            }
        };
    }

    /**
     * Static accessor that lets the anonymous callable in observeAll reach the database field.
     */
    public static RoomDatabase getDatabase(CallDao_Impl impl) {
        return impl.__db;
    }

    /**
     * No type converters are needed because every column is a number or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void clear() {
        // Blocking writes must not run inside a suspending transaction; this check throws if they
        // do.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfClear.acquire();
        try {
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Reached only if the delete did not throw, and endTransaction commits only when
                // the transaction was marked successful, otherwise rolling back.
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Releasing in the outer finally returns the shared statement even when the
            // transaction throws.
            this.__preparedStmtOfClear.release(statement);
        }
    }

    @Override
    public long insert(CallEntity callEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Gives back the new row id; for example, an entity with id 0 inserted into an empty
            // table gets 1.
            long insertAndReturnId = this.__insertionAdapterOfCallEntity.insertAndReturnId(callEntity);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public CallEntity latestMissed(String conversationId, long since) {
        // Only inbound missed calls started strictly after since qualify, newest first. With
        // missed calls at 100 and 300 and since 150, the row at 300 comes back; with since 300 the
        // result is null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM calls WHERE conversationId=? AND outgoing=0 AND status='missed' AND startedAt>? ORDER BY startedAt DESC LIMIT 1", 2);
        query.bindString(1, conversationId);
        query.bindLong(2, since);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Columns are found by name, so a renamed or missing column throws here instead of
            // reading the wrong data.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int conversationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int outgoingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "outgoing");
            int videoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "video");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int startedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startedAt");
            int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "durationSec");
            // Stays null when no row matches.
            CallEntity entity = null;
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idColumn);
                String rowConversationId = cursor.getString(conversationIdColumn);
                String title = cursor.getString(titleColumn);
                boolean outgoing = cursor.getInt(outgoingColumn) != 0;
                boolean video = cursor.getInt(videoColumn) != 0;
                String status = cursor.getString(statusColumn);
                long startedAt = cursor.getLong(startedAtColumn);
                int durationSec = cursor.getInt(durationColumn);
                entity = new CallEntity(id, rowConversationId, title, outgoing, video, status, startedAt, durationSec);
            }
            return entity;
        } finally {
            // The cursor is closed and the query released even if a column lookup throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public Flow<List<CallEntity>> observeAll() {
        // At most the 200 most recently started calls are read. This query object is reused by
        // every rerun of the flow and released only in the callable's finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM calls ORDER BY startedAt DESC LIMIT 200", 0);
        // Listing "calls" as the observed table means any write to it invalidates the flow and
        // runs call() again.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"calls"}, new Callable<List<CallEntity>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<CallEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(CallDao_Impl.getDatabase(CallDao_Impl.this), query, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int conversationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int outgoingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "outgoing");
                    int videoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "video");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int startedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startedAt");
                    int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "durationSec");
                    // Presized to the cursor's row count.
                    ArrayList<CallEntity> result = new ArrayList<>(cursor.getCount());
                    // Starting from before the first row, moveToNext visits every row, so an empty
                    // table yields an empty list, not null.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        String conversationId = cursor.getString(conversationIdColumn);
                        String title = cursor.getString(titleColumn);
                        boolean outgoing = cursor.getInt(outgoingColumn) != 0;
                        boolean video = cursor.getInt(videoColumn) != 0;
                        result.add(new CallEntity(id, conversationId, title, outgoing, video, cursor.getString(statusColumn), cursor.getLong(startedAtColumn), cursor.getInt(durationColumn)));
                    }
                    return result;
                } finally {
                    // Only the cursor is closed here; the query is kept for the next rerun.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void setDuration(long id, int durationSec) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfSetDuration.acquire();
        // Binds follow the placeholder order in the UPDATE, value first and id second; an unknown
        // id updates no rows and raises no error.
        statement.bindLong(1, durationSec);
        statement.bindLong(2, id);
        try {
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfSetDuration.release(statement);
        }
    }

    @Override
    public void setStatus(long id, String status) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfSetStatus.acquire();
        // Same binding order as setDuration, status at index 1 and id at index 2.
        statement.bindString(1, status);
        statement.bindLong(2, id);
        try {
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfSetStatus.release(statement);
        }
    }
}
