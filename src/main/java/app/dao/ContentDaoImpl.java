/*
 * Implements data access for the app's Room tables: blog posts, cities, a stored selected city
 * item, mosques, the prayer schedule in namaz_time, and namaz_time_change. The constructor builds
 * one insert adapter per entity type and the shared delete statements, all tied to the given
 * RoomDatabase. The Callable query classes in this package reach that same database through the
 * public database field. Each blocking read acquires a pooled query, opens a cursor, maps rows to
 * model objects, then closes the cursor and releases the query in finally. The delete method runs
 * its statement inside a transaction, and one method hands its work to Room's coroutine support
 * instead of blocking.
 */
package app.dao;

import android.database.Cursor;

import app.city.model.ContentCity;
import app.city.model.ContentCitySelectedItem;
import app.city.model.ContentPost;
import app.city.model.MosquesPost;
import app.city.model.SchedulePrayerTime;
import app.city.model.TimeNamaz;

import java.util.ArrayList;
import java.util.List;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

public final class ContentDaoImpl implements AppDatabase2 {
    /**
     * The database every adapter, statement and query here runs against; CityListQuery and the
     * other query classes read it directly through this field.
     */
    public final RoomDatabase database;
    /**
     * Each insert adapter pairs a fixed INSERT OR REPLACE statement with a bind method, so a row
     * whose key collides with a stored one replaces that row instead of failing with a constraint
     * error.
     */
    public final EntityInsertionAdapter<ContentPost> blogPostInsertAdapter;
    public final EntityInsertionAdapter<ContentCitySelectedItem> briroLorItemInsertAdapter;
    public final EntityInsertionAdapter<ContentCity> briroLorInsertAdapter;
    public final EntityInsertionAdapter<MosquesPost> mosqueInsertAdapter;
    public final EntityInsertionAdapter<SchedulePrayerTime> namazTimeInsertAdapter;
    public final EntityInsertionAdapter<TimeNamaz> namazTimeChangeInsertAdapter;
    /**
     * Shared delete statements hold compiled SQL; a caller acquires one, executes it and must
     * release it on every path.
     */
    public final SharedSQLiteStatement mosquesDeleteStatement;
    public final SharedSQLiteStatement cityItemDeleteStatement;

    public ContentDaoImpl(RoomDatabase database) {
        this.database = database;
        this.blogPostInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // Fourteen columns and fourteen placeholders; the column list here fixes the
                // position each value is bound to in bind below.
                return "INSERT OR REPLACE INTO `blog_post` (`pk`,`title`,`comment`,`version`,`sort`,`parent_id`,`lang`,`url`,`gender`,`image`,`icon`,`color`,`type`,`video`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Positions count from 1 and follow the column list: pk is 1, title 2, comment 3,
                // and so on through video at 14; reordering one side without the other shifts
                // every value into the wrong column.
                ContentPost cv = (ContentPost) entity;
                // pk is bound with no null branch, while every field after it may be null and is
                // bound as SQL NULL when it is.
                statement.bindLong(1, cv.pk);
                if (cv.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, cv.title);
                }
                if (cv.comment == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, cv.comment);
                }
                // version, sort, parentId and type are nullable numbers bound as longs when
                // present; version comes through its getter, the rest straight from fields.
                if (cv.getVersion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, cv.getVersion());
                }
                if (cv.sort == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, cv.sort);
                }
                if (cv.parentId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, cv.parentId);
                }
                if (cv.lang == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, cv.lang);
                }
                if (cv.url == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, cv.url);
                }
                if (cv.gender == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, cv.gender);
                }
                if (cv.image == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, cv.image);
                }
                if (cv.icon == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, cv.icon);
                }
                if (cv.color == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, cv.color);
                }
                if (cv.type == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, cv.type);
                }
                if (cv.video == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, cv.video);
                }
            }
        };
        this.briroLorItemInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // Same four columns as blog_city but in its own table; getCityItem reads back only
                // one row of it.
                return "INSERT OR REPLACE INTO `blog_city_item` (`pk`,`title`,`lat`,`lng`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // lat and lng are unboxed with doubleValue only after the null check, so a missing
                // coordinate becomes SQL NULL instead of throwing NullPointerException.
                ContentCitySelectedItem cv = (ContentCitySelectedItem) entity;
                statement.bindLong(1, cv.pk);
                if (cv.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, cv.title);
                }
                if (cv.getLat() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindDouble(3, cv.getLat().doubleValue());
                }
                if (cv.getLng() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, cv.getLng().doubleValue());
                }
            }
        };
        this.briroLorInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `blog_city` (`pk`,`title`,`lat`,`lng`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Binds pk, title, lat and lng in that order; getCities and CityListQuery read the
                // same columns back by name.
                ContentCity cv = (ContentCity) entity;
                statement.bindLong(1, cv.pk);
                if (cv.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, cv.title);
                }
                if (cv.lat == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindDouble(3, cv.lat.doubleValue());
                }
                if (cv.lng == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, cv.lng.doubleValue());
                }
            }
        };
        this.mosqueInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // The three text columns may be NULL, but lat and lon have no null branch in bind.
                return "INSERT OR REPLACE INTO `blog_mosques` (`pk`,`address_name`,`city`,`full_name`,`lat`,`lon`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                MosquesPost cv = (MosquesPost) entity;
                statement.bindLong(1, cv.pk);
                if (cv.getAddressName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, cv.getAddressName());
                }
                if (cv.getCity() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, cv.getCity());
                }
                if (cv.getFullName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, cv.getFullName());
                }
                // Coordinates are bound straight as doubles, so every stored mosque gets numeric
                // lat and lon; MosqueListQuery reads them back with getDouble in the same way.
                statement.bindDouble(5, cv.lat);
                statement.bindDouble(6, cv.lon);
            }
        };
        this.namazTimeInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // getScheduleTime finds rows in this table by matching the day column exactly.
                return "INSERT OR REPLACE INTO `namaz_time` (`day`,`fadjr_time`,`voshod_time`,`zuhr_time`,`asr_time`,`magrib_time`,`isha_time`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                SchedulePrayerTime cv = (SchedulePrayerTime) entity;
                // All seven values are strings, day included; a null day is stored as NULL, which
                // getScheduleTime can never match because day = NULL is not true in SQL.
                if (cv.day == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, cv.day);
                }
                if (cv.fadjrTime == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, cv.fadjrTime);
                }
                if (cv.voshodTime == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, cv.voshodTime);
                }
                if (cv.zuhrTime == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, cv.zuhrTime);
                }
                if (cv.asrTime == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, cv.asrTime);
                }
                if (cv.magribTime == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, cv.magribTime);
                }
                if (cv.ishaTime == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, cv.ishaTime);
                }
            }
        };
        this.namazTimeChangeInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // Four text columns; a row colliding with a stored key replaces it like the other
                // adapters.
                return "INSERT OR REPLACE INTO `namaz_time_change` (`id`,`key`,`name`,`description`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                TimeNamaz cv = (TimeNamaz) entity;
                // id, key, name and description each become SQL NULL when absent; key and
                // description come through getters, id and name straight from fields.
                if (cv.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, cv.id);
                }
                if (cv.getKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, cv.getKey());
                }
                if (cv.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, cv.name);
                }
                if (cv.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, cv.getDescription());
                }
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM namaz_time";
            }
        };
        this.cityItemDeleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM blog_city_item";
            }
        };
        this.mosquesDeleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM blog_mosques";
            }
        };
    }

    /**
     * Blocking read of every blog_post row; the pattern here, acquire, query, map, close and
     * release, is repeated by the other read methods.
     */
    @Override
    public List<ContentPost> getPosts() {
        // A query with zero arguments; acquire takes a pooled RoomSQLiteQuery, which the finally
        // block below gives back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM blog_post", 0);
        // Throws if a suspending Room transaction is active, since this method blocks the calling
        // thread while it reads.
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are found by name once, before the loop, so rows are read by
            // position; a renamed or missing column throws here before any row is mapped.
            final int _cursorIndexOfPk = getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfComment = getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfVersion = getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfSort = getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfParentId = getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfLang = getColumnIndexOrThrow(_cursor, "lang");
            final int _cursorIndexOfUrl = getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfGender = getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfImage = getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfIcon = getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfColor = getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfVideo = getColumnIndexOrThrow(_cursor, "video");
            // Presized to the row count; an empty table gives an empty list, never null.
            final List<ContentPost> _result = new ArrayList<ContentPost>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ContentPost _item;
                // pk is read with getInt and no isNull check, unlike the nullable numeric columns
                // that follow.
                final int _tmpPk = _cursor.getInt(_cursorIndexOfPk);
                final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpComment = _cursor.getString(_cursorIndexOfComment);
                final Integer _tmpVersion;
                // Nullable integers are checked with isNull first, so a NULL column yields a null
                // Integer rather than whatever getInt would return.
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                }
                final Integer _tmpSort;
                if (_cursor.isNull(_cursorIndexOfSort)) {
                    _tmpSort = null;
                } else {
                    _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                }
                final Integer _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                }
                final String _tmpLang = _cursor.getString(_cursorIndexOfLang);
                final String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpGender = _cursor.getString(_cursorIndexOfGender);
                final String _tmpImage = _cursor.getString(_cursorIndexOfImage);
                final String _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final String _tmpColor = _cursor.getString(_cursorIndexOfColor);
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                final String _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
                // Arguments follow the same order as the columns blogPostInsertAdapter binds, pk
                // first and video last.
                _item = new ContentPost(_tmpPk, _tmpTitle, _tmpComment, _tmpVersion, _tmpSort, _tmpParentId, _tmpLang,
                        _tmpUrl, _tmpGender, _tmpImage, _tmpIcon, _tmpColor, _tmpType, _tmpVideo);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both the return and any exception: the cursor is closed first, then the
            // query is released for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read of all blog_city rows; CityListQuery performs the same mapping as a reusable
     * Callable.
     */
    @Override
    public List<ContentCity> getCities() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM blog_city", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfPk = getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfLat = getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = getColumnIndexOrThrow(_cursor, "lng");
            final List<ContentCity> _result = new ArrayList<ContentCity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ContentCity _item;
                final int _tmpPk = _cursor.getInt(_cursorIndexOfPk);
                final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final Double _tmpLat;
                // For example a row with pk 7, lat NULL and lng 49.1 yields a ContentCity with lat
                // null and lng 49.1.
                if (_cursor.isNull(_cursorIndexOfLat)) {
                    _tmpLat = null;
                } else {
                    _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                }
                final Double _tmpLng;
                if (_cursor.isNull(_cursorIndexOfLng)) {
                    _tmpLng = null;
                } else {
                    _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                }
                _item = new ContentCity(_tmpPk, _tmpTitle, _tmpLat, _tmpLng);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row of blog_city_item or null when the table is empty; further rows are
     * ignored, and with no ORDER BY which row comes first is not fixed.
     */
    @Override
    public ContentCitySelectedItem getCityItem() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM blog_city_item", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfPk = getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfLat = getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = getColumnIndexOrThrow(_cursor, "lng");
            final ContentCitySelectedItem _result;
            // moveToFirst is false only on an empty cursor, the one case in which this method
            // returns null.
            if (_cursor.moveToFirst()) {
                final int _tmpPk = _cursor.getInt(_cursorIndexOfPk);
                final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final Double _tmpLat;
                if (_cursor.isNull(_cursorIndexOfLat)) {
                    _tmpLat = null;
                } else {
                    _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                }
                final Double _tmpLng;
                if (_cursor.isNull(_cursorIndexOfLng)) {
                    _tmpLng = null;
                } else {
                    _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                }
                _result = new ContentCitySelectedItem(_tmpPk, _tmpTitle, _tmpLat, _tmpLng);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read of the whole namaz_time table; with no ORDER BY the row order is whatever
     * SQLite returns, and NamazTimeListQuery maps rows the same way.
     */
    @Override
    public List<SchedulePrayerTime> getNamazTimes() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM namaz_time", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfDay = getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfFadjrTime = getColumnIndexOrThrow(_cursor, "fadjr_time");
            final int _cursorIndexOfVoshodTime = getColumnIndexOrThrow(_cursor, "voshod_time");
            final int _cursorIndexOfZuhrTime = getColumnIndexOrThrow(_cursor, "zuhr_time");
            final int _cursorIndexOfAsrTime = getColumnIndexOrThrow(_cursor, "asr_time");
            final int _cursorIndexOfMagribTime = getColumnIndexOrThrow(_cursor, "magrib_time");
            final int _cursorIndexOfIshaTime = getColumnIndexOrThrow(_cursor, "isha_time");
            final List<SchedulePrayerTime> _result = new ArrayList<SchedulePrayerTime>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SchedulePrayerTime _item;
                final String _tmpDay;
                // Every column of this table is a string read without an isNull check.
                _tmpDay = _cursor.getString(_cursorIndexOfDay);
                final String _tmpFadjrTime = _cursor.getString(_cursorIndexOfFadjrTime);
                final String _tmpVoshodTime = _cursor.getString(_cursorIndexOfVoshodTime);
                final String _tmpZuhrTime = _cursor.getString(_cursorIndexOfZuhrTime);
                final String _tmpAsrTime;
                _tmpAsrTime = _cursor.getString(_cursorIndexOfAsrTime);
                final String _tmpMagribTime = _cursor.getString(_cursorIndexOfMagribTime);
                final String _tmpIshaTime = _cursor.getString(_cursorIndexOfIshaTime);
                _item = new SchedulePrayerTime(_tmpDay, _tmpFadjrTime, _tmpVoshodTime, _tmpZuhrTime, _tmpAsrTime, _tmpMagribTime, _tmpIshaTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SchedulePrayerTime> getScheduleTime(final String day) {
        // One placeholder for day, bound just below before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM namaz_time WHERE day = ?", 1);
        // A null day binds SQL NULL, and since day = NULL never matches, that call returns an
        // empty list rather than rows with a null day.
        if (day == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, day);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfDay = getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfFadjrTime = getColumnIndexOrThrow(_cursor, "fadjr_time");
            final int _cursorIndexOfVoshodTime = getColumnIndexOrThrow(_cursor, "voshod_time");
            final int _cursorIndexOfZuhrTime = getColumnIndexOrThrow(_cursor, "zuhr_time");
            final int _cursorIndexOfAsrTime = getColumnIndexOrThrow(_cursor, "asr_time");
            final int _cursorIndexOfMagribTime = getColumnIndexOrThrow(_cursor, "magrib_time");
            final int _cursorIndexOfIshaTime = getColumnIndexOrThrow(_cursor, "isha_time");
            // Holds every row for the given day: a day stored once yields a one-element list and
            // an unknown day an empty one.
            final List<SchedulePrayerTime> _result = new ArrayList<SchedulePrayerTime>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SchedulePrayerTime _item;
                final String _tmpDay = _cursor.getString(_cursorIndexOfDay);
                final String _tmpFadjrTime = _cursor.getString(_cursorIndexOfFadjrTime);
                final String _tmpVoshodTime = _cursor.getString(_cursorIndexOfVoshodTime);
                final String _tmpZuhrTime = _cursor.getString(_cursorIndexOfZuhrTime);
                final String _tmpAsrTime = _cursor.getString(_cursorIndexOfAsrTime);
                final String _tmpMagribTime = _cursor.getString(_cursorIndexOfMagribTime);
                final String _tmpIshaTime = _cursor.getString(_cursorIndexOfIshaTime);
                _item = new SchedulePrayerTime(_tmpDay, _tmpFadjrTime, _tmpVoshodTime, _tmpZuhrTime, _tmpAsrTime, _tmpMagribTime, _tmpIshaTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs a shared delete statement inside a transaction and releases it on both the success and
     * the failure path.
     */
    @Override
    public void deleteNamazTimes() {
        // Checked before acquiring, so a failed assertion leaves no statement to release.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.mosquesDeleteStatement.acquire();
        // The transaction makes the delete all-or-nothing: endTransaction commits only after
        // setTransactionSuccessful has run.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            this.database.endTransaction();
            this.mosquesDeleteStatement.release(_stmt);
            throw e;
        }
        // Reached only on success, so this endTransaction commits.
        this.database.endTransaction();
        // Release the shared statement so it can be acquired again
        this.mosquesDeleteStatement.release(_stmt);
    }

    /**
     * Suspending entry point: CoroutinesRoom.execute runs CountCallable with inTransaction true,
     * so its work happens inside a Room transaction, and the Long result reaches the caller
     * through the continuation; the Object returned is either that result or Kotlin's marker that
     * the call suspended.
     */
    @Override
    public Object updateBookMarkedTopicCountValue(final ContentCitySelectedItem item, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new CountCallable(this, item), continuation);
    }
}
