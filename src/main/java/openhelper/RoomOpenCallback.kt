package openhelper

/** androidx.room.RoomOpenHelper under the name AppDb_Impl uses. */
typealias RoomOpenCallback = androidx.room.RoomOpenHelper
