package common;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** androidx.room.util.DBUtil's member under the name AppDb_Impl uses. */
public final class AbstractSequenceBase {
    private AbstractSequenceBase() {
    }

    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
    }
}
