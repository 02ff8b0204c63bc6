/*
 * Maps every row of a held Room query to MosquesPost objects through a Callable. The statement
 * stays bound between calls, so call can run repeatedly, and only finalize releases it back to
 * Room. Column positions are resolved by name once per call, and a missing column throws before
 * any row is read.
 */
package app.dao;

import android.database.Cursor;

import app.city.model.MosquesPost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

public class MosqueListQuery implements Callable<List<MosquesPost>> {
    public final ContentDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public MosqueListQuery(ContentDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<MosquesPost> call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int _cursorIndexOfPk = getColumnIndexOrThrow(_cursor, "pk");
            int _cursorIndexOfAddressName = getColumnIndexOrThrow(_cursor, "address_name");
            int _cursorIndexOfCity = getColumnIndexOrThrow(_cursor, "city");
            int _cursorIndexOfFullName = getColumnIndexOrThrow(_cursor, "full_name");
            int _cursorIndexOfLat = getColumnIndexOrThrow(_cursor, "lat");
            int _cursorIndexOfLon = getColumnIndexOrThrow(_cursor, "lon");
            // Presized to the row count so the list does not grow while filling; an empty result
            // gives an empty list.
            List<MosquesPost> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Unlike the city readers, lat and lon are read with getDouble and no null check,
                // matching the mosque insert adapter, which binds them with no null branch.
                MosquesPost _item = new MosquesPost(_cursor.getInt(_cursorIndexOfPk), _cursor.getString(_cursorIndexOfAddressName), _cursor.getString(_cursorIndexOfCity), _cursor.getString(_cursorIndexOfFullName), _cursor.getDouble(_cursorIndexOfLat), _cursor.getDouble(_cursorIndexOfLon));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
