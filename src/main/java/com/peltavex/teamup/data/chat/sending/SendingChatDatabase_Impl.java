/*
 * Opens and manages the SQLite store for chat messages that are still being sent, held in one
 * table, room_sending_chat, and hands out its DAO. createOpenHelper plugs a RoomOpenHelper
 * delegate into the configured helper factory, and that delegate creates, drops, validates and
 * opens the schema at version 3. On open, the delegate stores the database and starts the
 * invalidation tracker built by createInvalidationTracker, and only then runs the registered
 * callbacks. clearAllTables and the lazily built DAO both work through that same database.
 */
package com.peltavex.teamup.data.chat.sending;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class SendingChatDatabase_Impl extends SendingChatDatabase {
  /**
   * Volatile so the unlocked read in getSendingChatDao never sees a DAO reference before its
   * construction is visible to other threads.
   */
  private volatile SendingChatDao _sendingChatDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 3 goes to the delegate, and RoomOpenHelper checks the version and the
    // identity hash stored in room_master_table against the two hash strings passed after the
    // delegate to decide between create, migrate and validate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and nullability must match the expected columns built in validateMigration.
        // chat_file, chat_extra, parent_message_item and pre_vote are the only nullable columns,
        // and uuid is assigned by AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_sending_chat` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_index` INTEGER NOT NULL, `team_index` INTEGER NOT NULL, `room_index` INTEGER NOT NULL, `content` TEXT NOT NULL, `create_unix` INTEGER NOT NULL, `chat_file` TEXT, `chat_extra` TEXT, `tag_feeds` TEXT NOT NULL, `sending_state` INTEGER NOT NULL, `parent_message_item` TEXT, `pre_vote` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps exactly one row, and INSERT OR REPLACE overwrites it whenever
        // tables are recreated.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9b01810e3d9000b5569b2c1fa5f33b30\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the chat table is dropped, so room_master_table and its identity hash remain in
        // place.
        _db.execSQL("DROP TABLE IF EXISTS `room_sending_chat`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before the tracker and callbacks run, so both can already reach the open
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRoomSendingChat = new HashMap<String, TableInfo.Column>(12);
        // The Column arguments are name, type, not-null and primary key position: uuid is key
        // column 1, and every other column has 0.
        _columnsRoomSendingChat.put("uuid", new TableInfo.Column("uuid", "INTEGER", true, 1));
        _columnsRoomSendingChat.put("server_index", new TableInfo.Column("server_index", "INTEGER", true, 0));
        _columnsRoomSendingChat.put("team_index", new TableInfo.Column("team_index", "INTEGER", true, 0));
        _columnsRoomSendingChat.put("room_index", new TableInfo.Column("room_index", "INTEGER", true, 0));
        _columnsRoomSendingChat.put("content", new TableInfo.Column("content", "TEXT", true, 0));
        _columnsRoomSendingChat.put("create_unix", new TableInfo.Column("create_unix", "INTEGER", true, 0));
        _columnsRoomSendingChat.put("chat_file", new TableInfo.Column("chat_file", "TEXT", false, 0));
        _columnsRoomSendingChat.put("chat_extra", new TableInfo.Column("chat_extra", "TEXT", false, 0));
        _columnsRoomSendingChat.put("tag_feeds", new TableInfo.Column("tag_feeds", "TEXT", true, 0));
        _columnsRoomSendingChat.put("sending_state", new TableInfo.Column("sending_state", "INTEGER", true, 0));
        _columnsRoomSendingChat.put("parent_message_item", new TableInfo.Column("parent_message_item", "TEXT", false, 0));
        _columnsRoomSendingChat.put("pre_vote", new TableInfo.Column("pre_vote", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomSendingChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomSendingChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomSendingChat = new TableInfo("room_sending_chat", _columnsRoomSendingChat, _foreignKeysRoomSendingChat, _indicesRoomSendingChat);
        // Reads the live schema from the database, so any difference in columns, types,
        // nullability, foreign keys or indices fails the open, with both layouts printed.
        final TableInfo _existingRoomSendingChat = TableInfo.read(_db, "room_sending_chat");
        if (! _infoRoomSendingChat.equals(_existingRoomSendingChat)) {
          throw new IllegalStateException("Migration didn't properly handle room_sending_chat(com.peltavex.teamup.data.chat.sending.SendingChat).\n"
                  + " Expected:\n" + _infoRoomSendingChat + "\n"
                  + " Found:\n" + _existingRoomSendingChat);
        }
      }
    }, "9b01810e3d9000b5569b2c1fa5f33b30", "ded045d7b970a215cca067529c045b3e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "room_sending_chat");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread because the delete and the VACUUM below can block for a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete is committed only if setTransactionSuccessful is reached, and an exception
      // makes endTransaction roll it back.
      _db.execSQL("DELETE FROM `room_sending_chat`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves the write-ahead log into the main file. VACUUM is skipped while
      // a caller's outer transaction is still open, because SQLite refuses VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SendingChatDao getSendingChatDao() {
    // Fast path without locking once the DAO exists. The second check inside the lock makes racing
    // threads share a single instance.
    if (_sendingChatDao != null) {
      return _sendingChatDao;
    } else {
      synchronized(this) {
        if(_sendingChatDao == null) {
          _sendingChatDao = new SendingChatDao_Impl(this);
        }
        return _sendingChatDao;
      }
    }
  }
}
