package app.dao;

import android.database.Cursor;

import app.city.model.SchedulePrayerTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import m.t.k;
import m.t.s.b;

import static unnamed.k.a;

/**
 * Maps rows to SchedulePrayerTime in cursor order. All seven columns are read as text, so NULL
 * cells become null strings.
 */
public class NamazTimeListQuery implements Callable {
    public final ContentDaoImpl dao;
    public final k statement;

    public NamazTimeListQuery(ContentDaoImpl dao, k statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // The statement outlives each call() and is released only here, so the query can be rerun.
        this.statement.b();
    }

    @Override
    public Object call() {
        Cursor _cursor = b.a(this.dao.database, this.statement, false, null);
        try {
            int _cursorIndexOfDay = a(_cursor, "day");
            int _cursorIndexOfFadjrTime = a(_cursor, "fadjr_time");
            int _cursorIndexOfVoshodTime = a(_cursor, "voshod_time");
            int _cursorIndexOfZuhrTime = a(_cursor, "zuhr_time");
            int _cursorIndexOfAsrTime = a(_cursor, "asr_time");
            int _cursorIndexOfMagribTime = a(_cursor, "magrib_time");
            int _cursorIndexOfIshaTime = a(_cursor, "isha_time");
            // Presized to the row count. An empty result gives an empty list, not null.
            List<SchedulePrayerTime> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                SchedulePrayerTime _item = new SchedulePrayerTime(_cursor.getString(_cursorIndexOfDay), _cursor.getString(_cursorIndexOfFadjrTime), _cursor.getString(_cursorIndexOfVoshodTime), _cursor.getString(_cursorIndexOfZuhrTime), _cursor.getString(_cursorIndexOfAsrTime), _cursor.getString(_cursorIndexOfMagribTime), _cursor.getString(_cursorIndexOfIshaTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
