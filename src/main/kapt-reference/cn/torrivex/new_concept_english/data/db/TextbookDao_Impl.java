package cn.torrivex.new_concept_english.data.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.torrivex.new_concept_english.data.Textbook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TextbookDao_Impl implements TextbookDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Textbook> __insertionAdapterOfTextbook;

  private final SharedSQLiteStatement __preparedStmtOfClearTextBook;

  public TextbookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextbook = new EntityInsertionAdapter<Textbook>(__db) {
      @Override
      public String createQuery() {
        // A row whose textbookId already exists is replaced, so reinserting the same list updates
        // names instead of failing.
        return "INSERT OR REPLACE INTO `t_textbook` (`textbookId`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Textbook value) {
        stmt.bindLong(1, value.getTextbookId());
        // A null name is stored as SQL NULL; reading back turns it into null again.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfClearTextBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_textbook";
        return _query;
      }
    };
  }

  @Override
  public Object insertTextbook(final List<Textbook> user, final Continuation<? super Unit> continuation) {
    // The second argument marks this as a write, so it runs inside a transaction on a Room
    // background executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Wrapping the whole list in one transaction makes the batch all-or-nothing: a failure
        // partway leaves no rows from this call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTextbook.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearTextBook(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and always released in the
        // finally block, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTextBook.acquire();
        __db.beginTransaction();
        try {
          // Deletes every row of t_textbook; on an empty table this removes nothing and still
          // succeeds.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTextBook.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public List<Textbook> getTextbook() {
    final String _sql = "SELECT * FROM t_textbook ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This query is blocking, so it fails fast if called from inside a suspending transaction,
    // where it could deadlock.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTextbookId = CursorUtil.getColumnIndexOrThrow(_cursor, "textbookId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // An empty table yields an empty list, never null.
      final List<Textbook> _result = new ArrayList<Textbook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Textbook _item;
        final int _tmpTextbookId;
        // textbookId is read as an int, so stored values beyond the int range would not survive
        // the round trip.
        _tmpTextbookId = _cursor.getInt(_cursorIndexOfTextbookId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new Textbook(_tmpTextbookId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
