package migration

/** androidx.room.migration.Migration under the name AppDb_Impl uses. */
typealias Migration = androidx.room.migration.Migration
