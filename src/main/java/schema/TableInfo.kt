package schema

// androidx.room.util.TableInfo and its parts under the names AppDb_Impl uses.
typealias TableInfo = androidx.room.util.TableInfo
typealias TableColumn = androidx.room.util.TableInfo.Column
typealias TableIndex = androidx.room.util.TableInfo.Index

/** `TableColumn(primaryKeyPosition, createdFrom, name, type, defaultValue, notNull)`, reordered for the real constructor. */
fun TableColumn(
    primaryKeyPosition: Int,
    createdFrom: Int,
    name: String,
    type: String,
    defaultValue: String?,
    notNull: Boolean,
): TableColumn = androidx.room.util.TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
