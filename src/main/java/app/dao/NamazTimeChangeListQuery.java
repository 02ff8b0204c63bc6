package app.dao;

import android.database.Cursor;

import app.city.model.TimeNamaz;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import m.t.k;
import m.t.s.b;

import static unnamed.k.a;

/**
 * Maps rows to TimeNamaz. id is read as a String, not an int, and any column may come back null.
 */
public class NamazTimeChangeListQuery implements Callable {
    public final ContentDaoImpl dao;
    public final k statement;

    public NamazTimeChangeListQuery(ContentDaoImpl dao, k statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // The statement is released only at finalization, so call() can run repeatedly.
        this.statement.b();
    }

    @Override
    public Object call() {
        Cursor _cursor = b.a(this.dao.database, this.statement, false, null);
        try {
            int _cursorIndexOfId = a(_cursor, "id");
            int _cursorIndexOfKey = a(_cursor, "key");
            int _cursorIndexOfName = a(_cursor, "name");
            int _cursorIndexOfDescription = a(_cursor, "description");
            List<TimeNamaz> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                TimeNamaz _item = new TimeNamaz(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfKey), _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfDescription));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed even when mapping throws.
            _cursor.close();
        }
    }
}
