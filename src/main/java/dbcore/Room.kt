package dbcore

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

// Room's runtime classes under the names AppDb_Impl uses.
typealias DatabaseConfiguration = androidx.room.DatabaseConfiguration
typealias InvalidationTracker = androidx.room.InvalidationTracker
typealias OpenDelegate = RoomOpenHelper.Delegate
typealias ValidationResult = RoomOpenHelper.ValidationResult

/** `ValidationResult(message, valid)`: the real constructor takes (valid, message). */
fun ValidationResult(expectedFoundMsg: String?, isValid: Boolean): ValidationResult =
    RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg)

/** The open-helper factory of the configuration. */
val DatabaseConfiguration.factory: SupportSQLiteOpenHelper.Factory
    get() = sqliteOpenHelperFactory
