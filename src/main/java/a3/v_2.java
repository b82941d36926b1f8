package a3;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** androidx.room.SharedSQLiteStatement under its obfuscated name. */
public abstract class v_2 extends SharedSQLiteStatement {
    public v_2(RoomDatabase database) {
        super(database);
    }
}
