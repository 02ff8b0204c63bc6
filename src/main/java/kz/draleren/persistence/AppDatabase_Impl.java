/*
 * Concrete Room database that creates, validates, migrates and clears six tables, and lazily
 * builds one shared DAO. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks work on
 * the raw SupportSQLiteDatabase: createAllTables builds the schema, dropAllTables serves
 * destructive migration, onValidateSchema compares live tables against expected definitions, and
 * onOpen binds the database and starts change tracking. The identity hash inserted into
 * room_master_table must equal the first hash given to RoomOpenHelper, or Room rejects the stored
 * schema. createInvalidationTracker lists the same six tables so change notifications cover each
 * of them.
 */
package kz.draleren.persistence;

import android.content.Context;
import android.database.Cursor;

import app.dao.AppDatabase2;
import app.dao.ContentDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO, set once by getDao; volatile so a value written inside the synchronized block is
     * seen by threads that read it without taking the lock.
     */
    public volatile AppDatabase2 _dao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) passes schema version 1, which RoomOpenHelper compares with the version
        // stored in the database file to decide whether migrations must run.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {

            // Every CREATE uses IF NOT EXISTS, so tables that already exist are left untouched;
            // the column types and NOT NULL flags here must match the TableInfo definitions in
            // onValidateSchema, or validation fails.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Only pk is NOT NULL in blog_post; the other 13 columns accept null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `blog_post` (`pk` INTEGER NOT NULL, `title` TEXT, `comment` TEXT, `version` INTEGER, `sort` INTEGER, `parent_id` INTEGER, `lang` TEXT, `url` TEXT, `gender` TEXT, `image` TEXT, `icon` TEXT, `color` TEXT, `type` INTEGER, `video` TEXT, PRIMARY KEY(`pk`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `blog_city` (`pk` INTEGER NOT NULL, `title` TEXT, `lat` REAL, `lng` REAL, PRIMARY KEY(`pk`))");
                // Unlike the two city tables, blog_mosques declares lat and lon NOT NULL, which
                // the validation map mirrors with notNull true.
                db.execSQL("CREATE TABLE IF NOT EXISTS `blog_mosques` (`pk` INTEGER NOT NULL, `address_name` TEXT, `city` TEXT, `full_name` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, PRIMARY KEY(`pk`))");
                // namaz_time is keyed by the day text, so at most one row exists per day value,
                // and every other column is required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `namaz_time` (`day` TEXT NOT NULL, `fadjr_time` TEXT NOT NULL, `voshod_time` TEXT NOT NULL, `zuhr_time` TEXT NOT NULL, `asr_time` TEXT NOT NULL, `magrib_time` TEXT NOT NULL, `isha_time` TEXT NOT NULL, PRIMARY KEY(`day`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `blog_city_item` (`pk` INTEGER NOT NULL, `title` TEXT, `lat` REAL, `lng` REAL, PRIMARY KEY(`pk`))");
                // namaz_time_change uses a text id as its primary key instead of an integer pk.
                db.execSQL("CREATE TABLE IF NOT EXISTS `namaz_time_change` (`id` TEXT NOT NULL, `key` TEXT, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single identity row even if this runs
                // again; the hash literal must stay equal to the first hash passed to
                // RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f262f6a8cb1b0299811f834bf4ebf0a9')");
            }

            // Drops the six data tables but leaves room_master_table, whose row createAllTables
            // overwrites anyway, and then reports the destructive migration to each registered
            // callback; the null check covers a database built with no callbacks.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `blog_post`");
                db.execSQL("DROP TABLE IF EXISTS `blog_city`");
                db.execSQL("DROP TABLE IF EXISTS `blog_mosques`");
                db.execSQL("DROP TABLE IF EXISTS `namaz_time`");
                db.execSQL("DROP TABLE IF EXISTS `blog_city_item`");
                db.execSQL("DROP TABLE IF EXISTS `namaz_time_change`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    // The size is read once before the loop, so callbacks added while notifying
                    // are not visited.
                    for (int i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); i < _size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            // Before migrations run, lists all triggers and drops those whose names start with
            // room_fts_content_sync_; names are first collected in full and the cursor closed, so
            // sqlite_master is not being read while triggers are dropped.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                Cursor _cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                List<String> _triggerNames = new ArrayList<String>();
                try {
                    while (_cursor.moveToNext()) {
                        _triggerNames.add(_cursor.getString(0));
                    }
                } finally {
                    // Closing in finally releases the cursor even when reading a row throws.
                    _cursor.close();
                }
                for (String _triggerName : _triggerNames) {
                    // Triggers with any other name are kept.
                    if (!_triggerName.startsWith("room_fts_content_sync_")) continue;
                    db.execSQL("DROP TRIGGER IF EXISTS " + _triggerName);
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Runs for a newly created database and forwards the event to each registered
            // callback, if any are set.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); i < _size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored first and the invalidation tracker initialised on it, so
                // tracking is in place before any callback's onOpen sees the connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); i < _size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // Builds the expected TableInfo for each table, reads the actual one with
            // TableInfo.read, and returns a failure naming the first table that differs together
            // with both descriptions. Tables are checked in creation order, and later ones are
            // skipped once one fails.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives name, SQL type, notNull, primary-key position (1 for the
                // single key column, 0 otherwise), then null and 1 for every column; the map's
                // capacity hint equals the column count, 14 here.
                HashMap<String, TableInfo.Column> _columnsPost = new HashMap<String, TableInfo.Column>(14);
                _columnsPost.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                _columnsPost.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsPost.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
                _columnsPost.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
                _columnsPost.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, 1));
                _columnsPost.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, 1));
                _columnsPost.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, 1));
                _columnsPost.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsPost.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
                _columnsPost.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsPost.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
                _columnsPost.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
                _columnsPost.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                _columnsPost.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, 1));
                // Empty sets mean blog_post is expected to have no foreign keys or indices.
                HashSet<TableInfo.ForeignKey> _foreignKeysPost = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesPost = new HashSet<TableInfo.Index>(0);
                TableInfo _infoPost = new TableInfo("blog_post", _columnsPost, _foreignKeysPost, _indicesPost);
                // TableInfo.read inspects the live table, so a column that was added, dropped, or
                // changed in type, nullability or key position makes the equality check below
                // fail.
                TableInfo _existingPost = TableInfo.read(db, "blog_post");
                if (!_infoPost.equals(_existingPost)) {
                    // The message names the table and its entity class and prints the expected and
                    // found schemas, which RoomOpenHelper reports as an error when validation
                    // fails.
                    return new RoomOpenHelper.ValidationResult(false, "blog_post(kz.draleren.models.ContentPost).\n"
                            + " Expected:\n" + _infoPost + "\n"
                            + " Found:\n" + _existingPost);
                }
                // blog_city has four columns; every one except pk is nullable, including lat and
                // lng.
                HashMap<String, TableInfo.Column> _columnsPost1 = new HashMap<String, TableInfo.Column>(4);
                _columnsPost1.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                _columnsPost1.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsPost1.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
                _columnsPost1.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPost1 = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesPost1 = new HashSet<TableInfo.Index>(0);
                TableInfo _infoPost1 = new TableInfo("blog_city", _columnsPost1, _foreignKeysPost1, _indicesPost1);
                TableInfo _existingPost1 = TableInfo.read(db, "blog_city");
                if (!_infoPost1.equals(_existingPost1)) {
                    return new RoomOpenHelper.ValidationResult(false, "blog_city(kz.draleren.models.ContentCity).\n"
                            + " Expected:\n" + _infoPost1 + "\n"
                            + " Found:\n" + _existingPost1);
                }
                HashMap<String, TableInfo.Column> _columnsPost2 = new HashMap<String, TableInfo.Column>(6);
                _columnsPost2.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                _columnsPost2.put("address_name", new TableInfo.Column("address_name", "TEXT", false, 0, null, 1));
                _columnsPost2.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
                _columnsPost2.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, null, 1));
                // Here lat and lon are notNull true, matching their NOT NULL declarations in
                // createAllTables.
                _columnsPost2.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
                _columnsPost2.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPost2 = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesPost2 = new HashSet<TableInfo.Index>(0);
                TableInfo _infoPost2 = new TableInfo("blog_mosques", _columnsPost2, _foreignKeysPost2, _indicesPost2);
                TableInfo _existingPost2 = TableInfo.read(db, "blog_mosques");
                if (!_infoPost2.equals(_existingPost2)) {
                    return new RoomOpenHelper.ValidationResult(false, "blog_mosques(kz.draleren.models.MosquesPost).\n"
                            + " Expected:\n" + _infoPost2 + "\n"
                            + " Found:\n" + _existingPost2);
                }
                HashMap<String, TableInfo.Column> _columnsPost3 = new HashMap<String, TableInfo.Column>(7);
                // day is the text primary key, and each of the six other columns is marked
                // notNull.
                _columnsPost3.put("day", new TableInfo.Column("day", "TEXT", true, 1, null, 1));
                _columnsPost3.put("fadjr_time", new TableInfo.Column("fadjr_time", "TEXT", true, 0, null, 1));
                _columnsPost3.put("voshod_time", new TableInfo.Column("voshod_time", "TEXT", true, 0, null, 1));
                _columnsPost3.put("zuhr_time", new TableInfo.Column("zuhr_time", "TEXT", true, 0, null, 1));
                _columnsPost3.put("asr_time", new TableInfo.Column("asr_time", "TEXT", true, 0, null, 1));
                _columnsPost3.put("magrib_time", new TableInfo.Column("magrib_time", "TEXT", true, 0, null, 1));
                _columnsPost3.put("isha_time", new TableInfo.Column("isha_time", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPost3 = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesPost3 = new HashSet<TableInfo.Index>(0);
                TableInfo _infoPost3 = new TableInfo("namaz_time", _columnsPost3, _foreignKeysPost3, _indicesPost3);
                TableInfo _existingPost3 = TableInfo.read(db, "namaz_time");
                if (!_infoPost3.equals(_existingPost3)) {
                    return new RoomOpenHelper.ValidationResult(false, "namaz_time(kz.draleren.models.SchedulePrayerTime).\n"
                            + " Expected:\n" + _infoPost3 + "\n"
                            + " Found:\n" + _existingPost3);
                }
                // blog_city_item repeats the blog_city definition column for column but is read
                // and validated under its own table name.
                HashMap<String, TableInfo.Column> _columnsPost4 = new HashMap<String, TableInfo.Column>(4);
                _columnsPost4.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                _columnsPost4.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsPost4.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
                _columnsPost4.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPost4 = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesPost4 = new HashSet<TableInfo.Index>(0);
                TableInfo _infoPost4 = new TableInfo("blog_city_item", _columnsPost4, _foreignKeysPost4, _indicesPost4);
                TableInfo _existingPost4 = TableInfo.read(db, "blog_city_item");
                if (!_infoPost4.equals(_existingPost4)) {
                    return new RoomOpenHelper.ValidationResult(false, "blog_city_item(kz.draleren.models.ContentCitySelectedItem).\n"
                            + " Expected:\n" + _infoPost4 + "\n"
                            + " Found:\n" + _existingPost4);
                }
                // namaz_time_change keys on a required text id; key, name and description may be
                // null.
                HashMap<String, TableInfo.Column> _columnsPost5 = new HashMap<String, TableInfo.Column>(4);
                _columnsPost5.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPost5.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
                _columnsPost5.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsPost5.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPost5 = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesPost5 = new HashSet<TableInfo.Index>(0);
                TableInfo _infoPost5 = new TableInfo("namaz_time_change", _columnsPost5, _foreignKeysPost5, _indicesPost5);
                TableInfo _existingPost5 = TableInfo.read(db, "namaz_time_change");
                if (!_infoPost5.equals(_existingPost5)) {
                    return new RoomOpenHelper.ValidationResult(false, "namaz_time_change(kz.draleren.models.TimeNamaz).\n"
                            + " Expected:\n" + _infoPost5 + "\n"
                            + " Found:\n" + _existingPost5);
                }
                // Reached only when all six tables matched their expected definitions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f262f6a8cb1b0299811f834bf4ebf0a9", "27bb976ce795c57b0186cc6c02c8181e");
        Context _context = config.context;
        String _name = config.name;
        // A null context is rejected before building the SQLite configuration, whose builder is
        // created from the context.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The name from config is passed through, and the callback is the RoomOpenHelper built
        // above, so all schema handling goes through the delegate.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The factory supplied in config decides which concrete SQLite open helper is returned.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Registers the six tables for change tracking with no shadow tables or views; a table
        // left out of this list would not notify observers when its rows change.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "blog_post","blog_city","blog_mosques","namaz_time","blog_city_item","namaz_time_change");
    }

    @Override
    public void clearAllTables() {
        // Deletes all rows from the six tables while keeping their structure; assertNotMainThread
        // guards against running this on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // beginTransaction sits inside try so endTransaction in finally always runs; if any
            // DELETE throws, setTransactionSuccessful is skipped and all deletions roll back
            // together.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `blog_post`");
            _db.execSQL("DELETE FROM `blog_city`");
            _db.execSQL("DELETE FROM `blog_mosques`");
            _db.execSQL("DELETE FROM `namaz_time`");
            _db.execSQL("DELETE FROM `blog_city_item`");
            _db.execSQL("DELETE FROM `namaz_time_change`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves pending changes into the
            // main file, and VACUUM then reclaims the freed space; VACUUM is skipped while an
            // outer transaction is still open, since SQLite does not allow it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AppDatabase2 getDao() {
        // Double-checked locking: the unsynchronized read serves the common case, and the second
        // null check inside the lock keeps two threads from both creating a ContentDaoImpl, so
        // every caller gets the same instance.
        if (_dao != null) {
            return _dao;
        } else {
            synchronized(this) {
                if(_dao == null) {
                    _dao = new ContentDaoImpl(this);
                }
                return _dao;
            }
        }
    }
}
