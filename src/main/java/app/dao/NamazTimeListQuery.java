/*
 * Loads the rows of a held Room query as SchedulePrayerTime objects through a Callable. The bound
 * statement belongs to this object: call reuses it on every run and only finalize releases it, so
 * the same query can be executed again. Each run opens its own cursor and closes it in finally.
 */
package app.dao;

import android.database.Cursor;

import app.city.model.SchedulePrayerTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

public class NamazTimeListQuery implements Callable<List<SchedulePrayerTime>> {
    public final ContentDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public NamazTimeListQuery(ContentDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<SchedulePrayerTime> call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Looked up by name once per call; a result without any of these seven columns makes
            // this throw before rows are read.
            int _cursorIndexOfDay = getColumnIndexOrThrow(_cursor, "day");
            int _cursorIndexOfFadjrTime = getColumnIndexOrThrow(_cursor, "fadjr_time");
            int _cursorIndexOfVoshodTime = getColumnIndexOrThrow(_cursor, "voshod_time");
            int _cursorIndexOfZuhrTime = getColumnIndexOrThrow(_cursor, "zuhr_time");
            int _cursorIndexOfAsrTime = getColumnIndexOrThrow(_cursor, "asr_time");
            int _cursorIndexOfMagribTime = getColumnIndexOrThrow(_cursor, "magrib_time");
            int _cursorIndexOfIshaTime = getColumnIndexOrThrow(_cursor, "isha_time");
            List<SchedulePrayerTime> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Every column is read with getString and no isNull check, in the same order the
                // namaz_time insert adapter binds them, day first and isha_time last.
                SchedulePrayerTime _item = new SchedulePrayerTime(_cursor.getString(_cursorIndexOfDay), _cursor.getString(_cursorIndexOfFadjrTime), _cursor.getString(_cursorIndexOfVoshodTime), _cursor.getString(_cursorIndexOfZuhrTime), _cursor.getString(_cursorIndexOfAsrTime), _cursor.getString(_cursorIndexOfMagribTime), _cursor.getString(_cursorIndexOfIshaTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
