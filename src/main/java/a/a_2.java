package a;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Library calls: each member forwards to the library function named in its comment. */
public final class a_2 {
    private a_2() {
    }

    /** androidx.room.util.DBUtil.query(db, query, false, null). */
    public static Cursor J(RoomDatabase db, SupportSQLiteQuery query) {
        return androidx.room.util.DBUtil.query(db, query, false, null);
    }

    /** Cache of Icons.Filled.AttachFile, filled in by the hand-built vector (AttachIcon). */
    public static ImageVector b;

    /** Cache of Icons.Filled.CleaningServices, filled in by the hand-built vector. */
    public static ImageVector c;

    /** Icons.Filled.Stop, the chat's stop-recording icon. */
    public static ImageVector z() {
        return androidx.compose.material.icons.filled.StopKt.getStop(Icons.Filled.INSTANCE);
    }
}
