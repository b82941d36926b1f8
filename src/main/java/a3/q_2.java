package a3;

/** androidx.room.RoomDatabase under its obfuscated name (AppDb extends it). */
public abstract class q_2 extends androidx.room.RoomDatabase {
}
