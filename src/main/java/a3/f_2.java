package a3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/** androidx.room.EntityInsertionAdapter under its obfuscated name. */
public abstract class f_2 extends EntityInsertionAdapter<Object> {
    public f_2(RoomDatabase database) {
        super(database);
    }
}
