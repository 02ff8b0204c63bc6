/*
 * Turns the rows of a held Room query into a list of ContentCity objects through a Callable, so
 * the read runs on whatever thread calls it. The query is bound by its creator and kept: call runs
 * it again on each invocation without releasing it, and only finalize hands it back to Room. Each
 * call opens its own cursor and closes it in finally, even when mapping a row throws.
 */
package app.dao;

import android.database.Cursor;

import app.city.model.ContentCity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

public class CityListQuery implements Callable<List<ContentCity>> {
    public final ContentDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public CityListQuery(ContentDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<ContentCity> call() {
        List _result;
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int _cursorIndexOfPk = getColumnIndexOrThrow(_cursor, "pk");
            int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfLat = getColumnIndexOrThrow(_cursor, "lat");
            int _cursorIndexOfLng = getColumnIndexOrThrow(_cursor, "lng");
            final List<ContentCity> _result2 = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A NULL lat or lng stays a null Double instead of being read as a number, so a
                // missing coordinate is not mistaken for a real one.
                ContentCity _item = new ContentCity(_cursor.getInt(_cursorIndexOfPk), _cursor.getString(_cursorIndexOfTitle), _cursor.isNull(_cursorIndexOfLat) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfLat)), _cursor.isNull(_cursorIndexOfLng) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfLng)));
                _result2.add(_item);
            }
            _result = _result2;
        } finally {
            _cursor.close();
        }
        return _result;
    }
}
