package schema

import androidx.room.util.TableInfo

/** `TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)` with its arguments in AppDb_Impl's order. */
fun TableColumn(
    primaryKeyPosition: Int,
    createdFrom: Int,
    name: String,
    type: String,
    defaultValue: String?,
    notNull: Boolean,
): TableInfo.Column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
