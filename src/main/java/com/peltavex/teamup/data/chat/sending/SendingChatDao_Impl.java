/*
 * Keeps chat entries together with a sending state in the room_sending_chat SQLite table through
 * Room, and reads them back. Inserts and updates both go through one INSERT OR REPLACE adapter.
 * Other writes use reusable fixed statements. Each write runs in its own transaction that is
 * marked successful only after the statement has run, so an exception rolls it back.
 * SendingChatTypeConverter turns file, extras, tag feeds, parent message and vote objects into
 * JSON text and the state into an int on the way in, and reverses this when rows are read. Rows
 * are picked by uuid, server_index, or team_index with room_index plus create_unix or state.
 */
package com.peltavex.teamup.data.chat.sending;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peltavex.teamup.data.model.FileInfo;
import com.peltavex.teamup.data.model.ParentMessageItem;
import com.peltavex.teamup.data.model.extra.Extras;
import com.peltavex.teamup.data.model.vote.PreVote;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SendingChatDao_Impl extends SendingChatDao {
  // Database that every statement is compiled against; its transactions wrap each write.
  private final RoomDatabase db;

  // One converter instance serves the insertion adapter, the state-binding writes and both
  // readers, so written and read values use the same JSON and int encodings.
  private final SendingChatTypeConverter sendingChatTypeConverter = new SendingChatTypeConverter();

  // Shared by insert and update, so both end in INSERT OR REPLACE: a row with the same uuid is
  // replaced, and a uuid of 0 adds a new row.
  private final EntityInsertionAdapter __insertionAdapterOfSendingChat;

  // Each shared statement compiles its fixed SQL once and hands it out through acquire; every
  // caller releases it in finally so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOnServerIndex;

  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStateAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllSendingState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSendingState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSendingStateToSendOk;

  private final SharedSQLiteStatement __preparedStmtOfUpdateServerIndex;

  public SendingChatDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSendingChat = new EntityInsertionAdapter<SendingChat>(__db) {
      @Override
      public String createQuery() {
        // A uuid of 0 is stored as NULL so that SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `room_sending_chat`(`uuid`,`server_index`,`team_index`,`room_index`,`content`,`create_unix`,`chat_file`,`chat_extra`,`tag_feeds`,`sending_state`,`parent_message_item`,`pre_vote`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SendingChat value) {
        // Bind positions must follow the column list in createQuery, from uuid at 1 through
        // pre_vote at 12; moving a column in the SQL means moving its bind too.
        stmt.bindLong(1, value.getUuid());
        stmt.bindLong(2, value.getServerIndex());
        stmt.bindLong(3, value.getTeamIndex());
        stmt.bindLong(4, value.getRoomIndex());
        // A null content is bound as SQL NULL instead of being passed to bindString.
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        stmt.bindLong(6, value.getCreated());
        // Each object column is turned into JSON text, and when the converter returns null the
        // column is stored as NULL; the same pattern repeats for extras, tag feeds, parent message
        // and vote.
        final String _tmp = sendingChatTypeConverter.toJson(value.getFile());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1 = sendingChatTypeConverter.toJson(value.getExtras());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2 = sendingChatTypeConverter.toJson(value.getTagFeeds());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        // The state is stored as the int the converter chooses and is turned back through toState
        // in readAll and read, so both directions must agree.
        final int _tmp_3 = sendingChatTypeConverter.toDatabase(value.getState());
        stmt.bindLong(10, _tmp_3);
        final String _tmp_4 = sendingChatTypeConverter.toJson(value.getParentMessageItem());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final String _tmp_5 = sendingChatTypeConverter.toJson(value.getPreVote());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room_sending_chat WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOnServerIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room_sending_chat WHERE server_index = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order here is create_unix, team_index, room_index, which the three-argument
        // delete must follow when binding.
        final String _query = "DELETE FROM room_sending_chat WHERE create_unix = ? AND team_index = ? AND room_index = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStateAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room_sending_chat WHERE team_index = ? AND room_index = ? AND sending_state = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllSendingState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new value comes before the WHERE in the SQL, so the target state binds at position 1
        // and the old state at position 2.
        final String _query = "UPDATE room_sending_chat SET sending_state = ? WHERE sending_state = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSendingState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE room_sending_chat SET sending_state = ? WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSendingStateToSendOk = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets state and server_index in one statement, so the row never holds one new value
        // without the other.
        final String _query = "UPDATE room_sending_chat SET sending_state = ?, server_index = ? WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateServerIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE room_sending_chat SET server_index = ? WHERE uuid = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SendingChat entity) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the insert back. The returned value is the row id SQLite reports for the inserted or
    // replacing row.
    db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSendingChat.insertAndReturnId(entity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long update(final SendingChat entity) {
    db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSendingChat.insertAndReturnId(entity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final long uuid) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, uuid);
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteOnServerIndex(final long serverIndex) {
    // Removes entries by the server_index value set after a send, not by the local uuid.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOnServerIndex.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, serverIndex);
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteOnServerIndex.release(_stmt);
    }
  }

  @Override
  public void delete(final long teamIndex, final long roomIndex, final long created) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binding follows the SQL order, not the parameter order: created goes to position 1, then
      // teamIndex, then roomIndex.
      _stmt.bindLong(_argIndex, created);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, teamIndex);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, roomIndex);
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public int deleteStateAll(final long teamIndex, final long roomIndex, final SendingState state) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStateAll.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, teamIndex);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, roomIndex);
      _argIndex = 3;
      // The state is bound as its converted int so that it compares with the stored column.
      final int _tmp = sendingChatTypeConverter.toDatabase(state);
      _stmt.bindLong(_argIndex, _tmp);
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteStateAll.release(_stmt);
    }
  }

  @Override
  public long updateAllSendingState(final SendingState from, final SendingState to) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllSendingState.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp = sendingChatTypeConverter.toDatabase(to);
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      final int _tmp_1 = sendingChatTypeConverter.toDatabase(from);
      _stmt.bindLong(_argIndex, _tmp_1);
      final long _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateAllSendingState.release(_stmt);
    }
  }

  @Override
  public long updateSendingState(final long uuid, final SendingState to) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSendingState.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp = sendingChatTypeConverter.toDatabase(to);
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, uuid);
      final long _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateSendingState.release(_stmt);
    }
  }

  @Override
  public long updateSendingStateToSendOk(final long uuid, final SendingState to,
      final long serverIndex) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSendingStateToSendOk.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp = sendingChatTypeConverter.toDatabase(to);
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, serverIndex);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, uuid);
      final long _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateSendingStateToSendOk.release(_stmt);
    }
  }

  @Override
  public long updateServerIndex(final long uuid, final long serverIndex) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServerIndex.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, serverIndex);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, uuid);
      final long _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateServerIndex.release(_stmt);
    }
  }

  @Override
  public List<SendingChat> readAll(final long teamIndex, final long roomIndex) {
    // Rows come back oldest first by create_unix, which is the order the list keeps.
    final String _sql = "SELECT * FROM room_sending_chat WHERE team_index = ? AND room_index = ? ORDER BY create_unix ASC";
    // The query object comes from a pool sized for two arguments and is released in finally after
    // the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, teamIndex);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomIndex);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up by name once before the loop; getColumnIndexOrThrow throws
      // if the table lacks one of these columns.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfServerIndex = _cursor.getColumnIndexOrThrow("server_index");
      final int _cursorIndexOfTeamIndex = _cursor.getColumnIndexOrThrow("team_index");
      final int _cursorIndexOfRoomIndex = _cursor.getColumnIndexOrThrow("room_index");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("create_unix");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("chat_file");
      final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("chat_extra");
      final int _cursorIndexOfTagFeeds = _cursor.getColumnIndexOrThrow("tag_feeds");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("sending_state");
      final int _cursorIndexOfParentMessageItem = _cursor.getColumnIndexOrThrow("parent_message_item");
      final int _cursorIndexOfPreVote = _cursor.getColumnIndexOrThrow("pre_vote");
      // Sized to the row count; a room with no rows gives an empty list, never null.
      final List<SendingChat> _result = new ArrayList<SendingChat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SendingChat _item;
        final long _tmpUuid;
        _tmpUuid = _cursor.getLong(_cursorIndexOfUuid);
        final long _tmpServerIndex;
        _tmpServerIndex = _cursor.getLong(_cursorIndexOfServerIndex);
        final long _tmpTeamIndex;
        _tmpTeamIndex = _cursor.getLong(_cursorIndexOfTeamIndex);
        final long _tmpRoomIndex;
        _tmpRoomIndex = _cursor.getLong(_cursorIndexOfRoomIndex);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final FileInfo _tmpFile;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFile);
        // Each JSON column goes back through the same converter used in bind, so a NULL column
        // yields whatever the converter returns for null.
        _tmpFile = sendingChatTypeConverter.toFile(_tmp);
        final Extras _tmpExtras;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfExtras);
        _tmpExtras = sendingChatTypeConverter.toExtras(_tmp_1);
        final List<Long> _tmpTagFeeds;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTagFeeds);
        _tmpTagFeeds = sendingChatTypeConverter.toTagFeeds(_tmp_2);
        final SendingState _tmpSendingState;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfState);
        _tmpSendingState = sendingChatTypeConverter.toState(_tmp_3);
        final ParentMessageItem _tmpParentMessageItem;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfParentMessageItem);
        _tmpParentMessageItem = sendingChatTypeConverter.toParentMessageItem(_tmp_4);
        final PreVote _tmpPreVote;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfPreVote);
        _tmpPreVote = sendingChatTypeConverter.toPreVote(_tmp_5);
        // Constructor arguments follow the same order as the insert's column list.
        _item = new SendingChat(_tmpUuid,_tmpServerIndex,_tmpTeamIndex,_tmpRoomIndex,_tmpContent,_tmpCreated,_tmpFile,_tmpExtras,_tmpTagFeeds,_tmpSendingState,_tmpParentMessageItem,_tmpPreVote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SendingChat read(final long uuid) {
    final String _sql = "SELECT * FROM room_sending_chat WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uuid);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfServerIndex = _cursor.getColumnIndexOrThrow("server_index");
      final int _cursorIndexOfTeamIndex = _cursor.getColumnIndexOrThrow("team_index");
      final int _cursorIndexOfRoomIndex = _cursor.getColumnIndexOrThrow("room_index");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("create_unix");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("chat_file");
      final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("chat_extra");
      final int _cursorIndexOfTagFeeds = _cursor.getColumnIndexOrThrow("tag_feeds");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("sending_state");
      final int _cursorIndexOfParentMessageItem = _cursor.getColumnIndexOrThrow("parent_message_item");
      final int _cursorIndexOfPreVote = _cursor.getColumnIndexOrThrow("pre_vote");
      final SendingChat _result;
      // moveToFirst is false on an empty result, which sends control to the null branch.
      if(_cursor.moveToFirst()) {
        final long _tmpUuid;
        _tmpUuid = _cursor.getLong(_cursorIndexOfUuid);
        final long _tmpServerIndex;
        _tmpServerIndex = _cursor.getLong(_cursorIndexOfServerIndex);
        final long _tmpTeamIndex;
        _tmpTeamIndex = _cursor.getLong(_cursorIndexOfTeamIndex);
        final long _tmpRoomIndex;
        _tmpRoomIndex = _cursor.getLong(_cursorIndexOfRoomIndex);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final FileInfo _tmpFile;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFile);
        _tmpFile = sendingChatTypeConverter.toFile(_tmp);
        final Extras _tmpExtras;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfExtras);
        _tmpExtras = sendingChatTypeConverter.toExtras(_tmp_1);
        final List<Long> _tmpTagFeeds;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTagFeeds);
        _tmpTagFeeds = sendingChatTypeConverter.toTagFeeds(_tmp_2);
        final SendingState _tmpSendingState;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfState);
        _tmpSendingState = sendingChatTypeConverter.toState(_tmp_3);
        final ParentMessageItem _tmpParentMessageItem;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfParentMessageItem);
        _tmpParentMessageItem = sendingChatTypeConverter.toParentMessageItem(_tmp_4);
        final PreVote _tmpPreVote;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfPreVote);
        _tmpPreVote = sendingChatTypeConverter.toPreVote(_tmp_5);
        _result = new SendingChat(_tmpUuid,_tmpServerIndex,_tmpTeamIndex,_tmpRoomIndex,_tmpContent,_tmpCreated,_tmpFile,_tmpExtras,_tmpTagFeeds,_tmpSendingState,_tmpParentMessageItem,_tmpPreVote);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteOnServerIndices(final List<Long> serverIndices) {
    // The SQL is built per call because the number of placeholders matches the list size; for
    // three indices the clause becomes IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM room_sending_chat WHERE server_index IN (");
    final int _inputSize = serverIndices.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call instead of taken from a shared statement, since its text changes
    // with the list length.
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : serverIndices) {
      // A null element is bound as NULL; in SQL a NULL compares equal to nothing, so it removes no
      // row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the execution runs inside the transaction, because the SQL text and the bound values
    // are prepared before it begins.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
