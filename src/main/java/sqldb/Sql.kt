package sqldb

// androidx.sqlite's interfaces under the names AppDb_Impl uses.
typealias SqlDatabase = androidx.sqlite.db.SupportSQLiteDatabase
typealias SqlOpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper
typealias SqlOpenHelperConfiguration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
