package app.dao;

import android.database.Cursor;

import app.city.model.MosquesPost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import m.t.k;
import m.t.s.b;

import static unnamed.k.a;

/**
 * Maps rows from the supplied statement to MosquesPost. The rows must carry pk, address_name,
 * city, full_name, lat and lon columns.
 */
public class MosqueListQuery implements Callable {
    public final ContentDaoImpl dao;
    public final k statement;

    public MosqueListQuery(ContentDaoImpl dao, k statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // The statement is released only at finalization, so call() can be repeated.
        this.statement.b();
    }

    @Override
    public Object call() {
        Cursor _cursor = b.a(this.dao.database, this.statement, false, null);
        try {
            int _cursorIndexOfPk = a(_cursor, "pk");
            int _cursorIndexOfAddressName = a(_cursor, "address_name");
            int _cursorIndexOfCity = a(_cursor, "city");
            int _cursorIndexOfFullName = a(_cursor, "full_name");
            int _cursorIndexOfLat = a(_cursor, "lat");
            int _cursorIndexOfLon = a(_cursor, "lon");
            List<MosquesPost> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // lat and lon are read with getDouble and no isNull check, so a NULL coordinate is
                // not kept as null.
                MosquesPost _item = new MosquesPost(_cursor.getInt(_cursorIndexOfPk), _cursor.getString(_cursorIndexOfAddressName), _cursor.getString(_cursorIndexOfCity), _cursor.getString(_cursorIndexOfFullName), _cursor.getDouble(_cursorIndexOfLat), _cursor.getDouble(_cursorIndexOfLon));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
