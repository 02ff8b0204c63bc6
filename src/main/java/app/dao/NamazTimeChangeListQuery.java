/*
 * Reads every row of a held Room query into TimeNamaz objects through a Callable that can run more
 * than once, since call never releases the bound statement; finalize does that when the object is
 * collected. The cursor is closed in finally whether or not mapping succeeds.
 */
package app.dao;

import android.database.Cursor;

import app.city.model.TimeNamaz;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

public class NamazTimeChangeListQuery implements Callable<List<TimeNamaz>> {
    public final ContentDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public NamazTimeChangeListQuery(ContentDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<TimeNamaz> call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop, so each row is read by
            // position; a query lacking any of these four columns throws here.
            int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfKey = getColumnIndexOrThrow(_cursor, "key");
            int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description");
            List<TimeNamaz> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                TimeNamaz _item = new TimeNamaz(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfKey), _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfDescription));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
