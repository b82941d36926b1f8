/*
 * Implements the AppDb database on SQLite through Room's RoomOpenHelper, at schema version 3, with
 * four tables: kv, conversations, messages and calls. createOpenHelper hands RoomOpenHelper a
 * delegate. The delegate builds the tables on a fresh file, checks an existing file's tables
 * against the expected shape, and on open stores the connection, starts invalidation tracking and
 * notifies registered callbacks. createInvalidationTracker and clearAllTables list the same four
 * table names, so a new table must be added in every one of these places. Each DAO is built lazily
 * on first access and then reused.
 */
package vn.ua.messenger.data

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase.Callback
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import schema.TableColumn

class AppDb_Impl : AppDb() {
  /**
   * Built on the first kv() call and kept for the database's lifetime; Kotlin's default lazy is
   * synchronized, so concurrent first calls still share one instance.
   */
  private val _kvDao: Lazy<KvDao> = lazy {
    KvDao_Impl(this@AppDb_Impl)
  }

  private val _conversationDao: Lazy<ConversationDao> = lazy {
    ConversationDao_Impl(this@AppDb_Impl)
  }

  private val _messageDao: Lazy<MessageDao> = lazy {
    MessageDao_Impl(this@AppDb_Impl)
  }

  private val _callDao: Lazy<CallDao> = lazy {
    CallDao_Impl(this@AppDb_Impl)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The integer passed to the Delegate is the schema version; raising it without a matching
    // migration makes Room fall back to its configured migration handling.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(3) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `kv` (`k` TEXT NOT NULL, `v` BLOB NOT NULL, PRIMARY KEY(`k`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversations` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `membersJson` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `lastText` TEXT, `unread` INTEGER NOT NULL, `pinned` INTEGER NOT NULL DEFAULT 0, `muted` INTEGER NOT NULL DEFAULT 0, `archived` INTEGER NOT NULL DEFAULT 0, `draft` TEXT, PRIMARY KEY(`id`))")
        // localId is AUTOINCREMENT, so ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT, `conversationId` TEXT NOT NULL, `senderId` TEXT NOT NULL, `senderName` TEXT NOT NULL, `outgoing` INTEGER NOT NULL, `kind` TEXT NOT NULL, `text` TEXT, `mediaJson` TEXT, `payloadJson` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `cid` TEXT, `replyCid` TEXT, `replyName` TEXT, `replyText` TEXT, `deleted` INTEGER NOT NULL DEFAULT 0, `receipt` INTEGER NOT NULL DEFAULT 0)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_conversationId` ON `messages` (`conversationId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_cid` ON `messages` (`cid`)")
        // SQLite treats NULLs as distinct in a unique index. Several unsent messages with a null
        // serverId can therefore coexist, but a second row with an existing serverId fails with a
        // constraint error.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_messages_serverId` ON `messages` (`serverId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `calls` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversationId` TEXT NOT NULL, `title` TEXT NOT NULL, `outgoing` INTEGER NOT NULL, `video` INTEGER NOT NULL, `status` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `durationSec` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash literal is also passed to RoomOpenHelper below; the two must always be
        // changed together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0bb04b155468d8902735ef4f8b9b012b')")
      }

      // Drops only the four data tables (their indices go with them) and leaves room_master_table
      // in place; createAllTables later rewrites its row with INSERT OR REPLACE. Callbacks hear
      // onDestructiveMigration only after all drops are done.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `kv`")
        db.execSQL("DROP TABLE IF EXISTS `conversations`")
        db.execSQL("DROP TABLE IF EXISTS `messages`")
        db.execSQL("DROP TABLE IF EXISTS `calls`")
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs once, when the file is first created, after createAllTables.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // mDatabase must be set before internalInitInvalidationTracker runs, and both before user
      // callbacks run, so that callbacks can already query through this database.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before any migration step. None of the four tables is created as a virtual FTS table,
      // so there are no triggers here of its own to remove.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Checks the tables in the order kv, conversations, messages, calls. For each it builds the
      // expected TableInfo, reads the live one with TableInfo.read and compares them. The first
      // mismatch returns a failed result whose text names the table, the entity class and both
      // descriptions, and later tables are not checked.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsKv: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // In every table, the first TableColumn argument is 1 only for the column declared PRIMARY
        // KEY in createAllTables; the last argument is true exactly for the NOT NULL columns.
        _columnsKv.put("k", TableColumn(1, 1, "k", "TEXT", null, true))
        _columnsKv.put("v", TableColumn(0, 1, "v", "BLOB", null, true))
        // No table declares foreign keys, so each expected foreign-key set is empty.
        val _foreignKeysKv: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesKv: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoKv: TableInfo = TableInfo("kv", _columnsKv, _foreignKeysKv, _indicesKv)
        val _existingKv: TableInfo = TableInfo.read(db, "kv")
        if (!_infoKv.equals(_existingKv)) {
          return RoomOpenHelper.ValidationResult(false, """
              |kv(vn.ua.messenger.data.KvEntity).
              | Expected:
              |${_infoKv}
              | Found:
              |${_existingKv}
              """.trimMargin())
        }
        val _columnsConversations: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        _columnsConversations.put("id", TableColumn(1, 1, "id", "TEXT", null, true))
        _columnsConversations.put("type", TableColumn(0, 1, "type", "TEXT", null,
            true))
        _columnsConversations.put("title", TableColumn(0, 1, "title", "TEXT", null,
            false))
        _columnsConversations.put("membersJson", TableColumn(0, 1, "membersJson", "TEXT", null,
            true))
        _columnsConversations.put("updatedAt", TableColumn(0, 1, "updatedAt", "INTEGER", null,
            true))
        _columnsConversations.put("lastText", TableColumn(0, 1, "lastText", "TEXT", null,
            false))
        _columnsConversations.put("unread", TableColumn(0, 1, "unread", "INTEGER", null,
            true))
        // The "0" defaults here and on muted and archived must match the DEFAULT 0 clauses in
        // createAllTables, or validation fails.
        _columnsConversations.put("pinned", TableColumn(0, 1, "pinned", "INTEGER", "0",
            true))
        _columnsConversations.put("muted", TableColumn(0, 1, "muted", "INTEGER", "0",
            true))
        _columnsConversations.put("archived", TableColumn(0, 1, "archived", "INTEGER", "0",
            true))
        _columnsConversations.put("draft", TableColumn(0, 1, "draft", "TEXT", null,
            false))
        val _foreignKeysConversations: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesConversations: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoConversations: TableInfo = TableInfo("conversations", _columnsConversations,
            _foreignKeysConversations, _indicesConversations)
        val _existingConversations: TableInfo = TableInfo.read(db, "conversations")
        if (!_infoConversations.equals(_existingConversations)) {
          return RoomOpenHelper.ValidationResult(false, """
              |conversations(vn.ua.messenger.data.ConversationEntity).
              | Expected:
              |${_infoConversations}
              | Found:
              |${_existingConversations}
              """.trimMargin())
        }
        // Initial capacity 18 equals the number of columns in the messages table.
        val _columnsMessages: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
        _columnsMessages.put("localId", TableColumn(1, 1, "localId", "INTEGER", null,
            true))
        _columnsMessages.put("serverId", TableColumn(0, 1, "serverId", "TEXT", null,
            false))
        _columnsMessages.put("conversationId", TableColumn(0, 1, "conversationId", "TEXT", null,
            true))
        _columnsMessages.put("senderId", TableColumn(0, 1, "senderId", "TEXT", null,
            true))
        _columnsMessages.put("senderName", TableColumn(0, 1, "senderName", "TEXT", null,
            true))
        _columnsMessages.put("outgoing", TableColumn(0, 1, "outgoing", "INTEGER", null,
            true))
        _columnsMessages.put("kind", TableColumn(0, 1, "kind", "TEXT", null,
            true))
        _columnsMessages.put("text", TableColumn(0, 1, "text", "TEXT", null,
            false))
        _columnsMessages.put("mediaJson", TableColumn(0, 1, "mediaJson", "TEXT", null,
            false))
        _columnsMessages.put("payloadJson", TableColumn(0, 1, "payloadJson", "TEXT", null,
            true))
        _columnsMessages.put("status", TableColumn(0, 1, "status", "TEXT", null,
            true))
        _columnsMessages.put("createdAt", TableColumn(0, 1, "createdAt", "INTEGER", null,
            true))
        _columnsMessages.put("cid", TableColumn(0, 1, "cid", "TEXT", null,
            false))
        _columnsMessages.put("replyCid", TableColumn(0, 1, "replyCid", "TEXT", null,
            false))
        _columnsMessages.put("replyName", TableColumn(0, 1, "replyName", "TEXT", null,
            false))
        _columnsMessages.put("replyText", TableColumn(0, 1, "replyText", "TEXT", null,
            false))
        _columnsMessages.put("deleted", TableColumn(0, 1, "deleted", "INTEGER", "0",
            true))
        _columnsMessages.put("receipt", TableColumn(0, 1, "receipt", "INTEGER", "0",
            true))
        val _foreignKeysMessages: HashSet<Nothing> = HashSet<Nothing>(0)
        // The three expected indices must match the CREATE INDEX statements by name, uniqueness
        // and column; only index_messages_serverId is unique.
        val _indicesMessages: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(3)
        _indicesMessages.add(TableInfo.Index("index_messages_conversationId", false,
            listOf("conversationId"), listOf("ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_cid", false, listOf("cid"), listOf("ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_serverId", true, listOf("serverId"),
            listOf("ASC")))
        val _infoMessages: TableInfo = TableInfo("messages", _columnsMessages, _foreignKeysMessages,
            _indicesMessages)
        val _existingMessages: TableInfo = TableInfo.read(db, "messages")
        if (!_infoMessages.equals(_existingMessages)) {
          return RoomOpenHelper.ValidationResult(false, """
              |messages(vn.ua.messenger.data.MessageEntity).
              | Expected:
              |${_infoMessages}
              | Found:
              |${_existingMessages}
              """.trimMargin())
        }
        val _columnsCalls: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsCalls.put("id", TableColumn(1, 1, "id", "INTEGER", null, true))
        _columnsCalls.put("conversationId", TableColumn(0, 1, "conversationId", "TEXT", null,
            true))
        _columnsCalls.put("title", TableColumn(0, 1, "title", "TEXT", null,
            true))
        _columnsCalls.put("outgoing", TableColumn(0, 1, "outgoing", "INTEGER", null,
            true))
        _columnsCalls.put("video", TableColumn(0, 1, "video", "INTEGER", null,
            true))
        _columnsCalls.put("status", TableColumn(0, 1, "status", "TEXT", null,
            true))
        _columnsCalls.put("startedAt", TableColumn(0, 1, "startedAt", "INTEGER", null,
            true))
        _columnsCalls.put("durationSec", TableColumn(0, 1, "durationSec", "INTEGER", null,
            true))
        val _foreignKeysCalls: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesCalls: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCalls: TableInfo = TableInfo("calls", _columnsCalls, _foreignKeysCalls, _indicesCalls)
        val _existingCalls: TableInfo = TableInfo.read(db, "calls")
        if (!_infoCalls.equals(_existingCalls)) {
          return RoomOpenHelper.ValidationResult(false, """
              |calls(vn.ua.messenger.data.CallEntity).
              | Expected:
              |${_infoCalls}
              | Found:
              |${_existingCalls}
              """.trimMargin())
        }
        // Reached only when all four tables matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "0bb04b155468d8902735ef4f8b9b012b", "0e66768074f8f51ee2b5f620a046280a")
    // The file is opened through the factory from the configuration, so the builder decides which
    // SQLite implementation is used.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context,
        config.name, _openCallback, false, false)
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // No FTS shadow tables and no views, so both maps are empty; invalidation is tracked only for
    // the four table names that follow.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "kv", "conversations",
        "messages", "calls")
  }

  /**
   * Removes every row but keeps the schema. assertNotMainThread makes a call from the main thread
   * fail before any work starts.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All four deletes commit together. If one throws, endTransaction in finally rolls back
      // every delete.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `kv`")
      _db.execSQL("DELETE FROM `conversations`")
      _db.execSQL("DELETE FROM `messages`")
      _db.execSQL("DELETE FROM `calls`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs even after a failed delete; the FULL checkpoint copies the WAL contents back into the
      // main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so when the caller still holds an outer
      // transaction the space is not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can check
   * at build time that the required converters were supplied.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(KvDao::class.java, KvDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConversationDao::class.java, ConversationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageDao::class.java, MessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CallDao::class.java, CallDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty set: no AutoMigrationSpec has to be provided to the builder.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No automatic migrations are defined here; every migration path must come from the builder
   * configuration.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the same lazily created DAO on every call.
   */
  public override fun kv(): KvDao = _kvDao.value

  public override fun conversations(): ConversationDao = _conversationDao.value

  public override fun messages(): MessageDao = _messageDao.value

  public override fun calls(): CallDao = _callDao.value
}
