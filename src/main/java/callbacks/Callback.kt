package callbacks

/** androidx.room.RoomDatabase.Callback under the name AppDb_Impl uses. */
typealias Callback = androidx.room.RoomDatabase.Callback
