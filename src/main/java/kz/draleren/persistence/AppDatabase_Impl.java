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

import m.t.g;
import m.t.j_2;

/**
 * Creates six tables, checks their shape each time the database opens, and hands out one lazily
 * built DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked read in getDao sees a fully built DAO once another thread has
     * published it.
     */
    public volatile AppDatabase2 _dao;

    @Override
    public m.v.a.c a(m.t.b config) {
        // The first string passed at the end of this call must equal the identity_hash inserted
        // into room_master_table below; change both together with the schema.
        j_2 _openCallback = new j_2(config, new j_2.a(1) {

            @Override
            public void a(m.v.a.b db) {
                m.v.a.g.a database = (m.v.a.g.a) db;
                // IF NOT EXISTS lets this run against a file that already holds the table without
                // failing.
                database.e.execSQL("CREATE TABLE IF NOT EXISTS `blog_post` (`pk` INTEGER NOT NULL, `title` TEXT, `comment` TEXT, `version` INTEGER, `sort` INTEGER, `parent_id` INTEGER, `lang` TEXT, `url` TEXT, `gender` TEXT, `image` TEXT, `icon` TEXT, `color` TEXT, `type` INTEGER, `video` TEXT, PRIMARY KEY(`pk`))");
                database.e.execSQL("CREATE TABLE IF NOT EXISTS `blog_city` (`pk` INTEGER NOT NULL, `title` TEXT, `lat` REAL, `lng` REAL, PRIMARY KEY(`pk`))");
                database.e.execSQL("CREATE TABLE IF NOT EXISTS `blog_mosques` (`pk` INTEGER NOT NULL, `address_name` TEXT, `city` TEXT, `full_name` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, PRIMARY KEY(`pk`))");
                database.e.execSQL("CREATE TABLE IF NOT EXISTS `namaz_time` (`day` TEXT NOT NULL, `fadjr_time` TEXT NOT NULL, `voshod_time` TEXT NOT NULL, `zuhr_time` TEXT NOT NULL, `asr_time` TEXT NOT NULL, `magrib_time` TEXT NOT NULL, `isha_time` TEXT NOT NULL, PRIMARY KEY(`day`))");
                database.e.execSQL("CREATE TABLE IF NOT EXISTS `blog_city_item` (`pk` INTEGER NOT NULL, `title` TEXT, `lat` REAL, `lng` REAL, PRIMARY KEY(`pk`))");
                database.e.execSQL("CREATE TABLE IF NOT EXISTS `namaz_time_change` (`id` TEXT NOT NULL, `key` TEXT, `name` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
                // Row id 42 is fixed and INSERT OR REPLACE overwrites it, so the table keeps
                // exactly one row with the current hash.
                database.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f262f6a8cb1b0299811f834bf4ebf0a9')");
            }

            @Override
            public void b(m.v.a.b db) {
                m.v.a.g.a database = (m.v.a.g.a) db;
                // Only the six data tables are dropped; room_master_table is kept.
                database.e.execSQL("DROP TABLE IF EXISTS `blog_post`");
                database.e.execSQL("DROP TABLE IF EXISTS `blog_city`");
                database.e.execSQL("DROP TABLE IF EXISTS `blog_mosques`");
                database.e.execSQL("DROP TABLE IF EXISTS `namaz_time`");
                database.e.execSQL("DROP TABLE IF EXISTS `blog_city_item`");
                database.e.execSQL("DROP TABLE IF EXISTS `namaz_time_change`");
                // A null h is skipped; otherwise b() runs on each entry in list order.
                if (AppDatabase_Impl.this.h != null) {
                    // Size is read once, so the list must not grow or shrink while this loop runs.
                    for (int i = 0, _size = AppDatabase_Impl.this.h.size(); i < _size; i++) {
                        AppDatabase_Impl.this.h.get(i).b();
                    }
                }
            }

            @Override
            public void d(m.v.a.b db) {
                m.v.a.g.a database = (m.v.a.g.a) db;
                // Names are collected and the cursor closed before any DROP runs, so no statement
                // executes while the cursor is still open.
                Cursor _cursor = database.a("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                List<String> _triggerNames = new ArrayList<String>();
                try {
                    while (_cursor.moveToNext()) {
                        _triggerNames.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }
                for (String _triggerName : _triggerNames) {
                    // Only triggers with this prefix are dropped; all other triggers stay.
                    if (!_triggerName.startsWith("room_fts_content_sync_")) continue;
                    database.e.execSQL("DROP TRIGGER IF EXISTS " + _triggerName);
                }
            }

            // Intentionally empty; nothing runs at this step.
            @Override
            public void c(m.v.a.b db) {
            }

            @Override
            public j_2.b e(m.v.a.b db) {
                // Tables are checked in order and the first mismatch returns false with table,
                // model class, expected and found shape; later tables are not checked. Map
                // capacity equals the column count, 14 here.
                HashMap<String, m.t.s.c.a> _columnsPost = new HashMap<String, m.t.s.c.a>(14);
                // The boolean is true exactly for columns declared NOT NULL in the CREATE
                // statement, and the int is 1 only for the PRIMARY KEY column; keep these in step
                // with the SQL.
                _columnsPost.put("pk", new m.t.s.c.a("pk", "INTEGER", true, 1, null, 1));
                _columnsPost.put("title", new m.t.s.c.a("title", "TEXT", false, 0, null, 1));
                _columnsPost.put("comment", new m.t.s.c.a("comment", "TEXT", false, 0, null, 1));
                _columnsPost.put("version", new m.t.s.c.a("version", "INTEGER", false, 0, null, 1));
                _columnsPost.put("sort", new m.t.s.c.a("sort", "INTEGER", false, 0, null, 1));
                _columnsPost.put("parent_id", new m.t.s.c.a("parent_id", "INTEGER", false, 0, null, 1));
                _columnsPost.put("lang", new m.t.s.c.a("lang", "TEXT", false, 0, null, 1));
                _columnsPost.put("url", new m.t.s.c.a("url", "TEXT", false, 0, null, 1));
                _columnsPost.put("gender", new m.t.s.c.a("gender", "TEXT", false, 0, null, 1));
                _columnsPost.put("image", new m.t.s.c.a("image", "TEXT", false, 0, null, 1));
                _columnsPost.put("icon", new m.t.s.c.a("icon", "TEXT", false, 0, null, 1));
                _columnsPost.put("color", new m.t.s.c.a("color", "TEXT", false, 0, null, 1));
                _columnsPost.put("type", new m.t.s.c.a("type", "INTEGER", false, 0, null, 1));
                _columnsPost.put("video", new m.t.s.c.a("video", "TEXT", false, 0, null, 1));
                // Empty sets mean no foreign keys or indices are expected; adding either to the
                // SQL requires adding it here too.
                HashSet<m.t.s.c.b> _foreignKeysPost = new HashSet<m.t.s.c.b>(0);
                HashSet<m.t.s.c.d> _indicesPost = new HashSet<m.t.s.c.d>(0);
                m.t.s.c _infoPost = new m.t.s.c("blog_post", _columnsPost, _foreignKeysPost, _indicesPost);
                m.t.s.c _existingPost = m.t.s.c.a(db, "blog_post");
                if (!_infoPost.equals(_existingPost)) {
                    return new j_2.b(false, "blog_post(kz.draleren.models.ContentPost).\n"
                            + " Expected:\n" + _infoPost + "\n"
                            + " Found:\n" + _existingPost);
                }
                HashMap<String, m.t.s.c.a> _columnsPost1 = new HashMap<String, m.t.s.c.a>(4);
                _columnsPost1.put("pk", new m.t.s.c.a("pk", "INTEGER", true, 1, null, 1));
                _columnsPost1.put("title", new m.t.s.c.a("title", "TEXT", false, 0, null, 1));
                _columnsPost1.put("lat", new m.t.s.c.a("lat", "REAL", false, 0, null, 1));
                _columnsPost1.put("lng", new m.t.s.c.a("lng", "REAL", false, 0, null, 1));
                HashSet<m.t.s.c.b> _foreignKeysPost1 = new HashSet<m.t.s.c.b>(0);
                HashSet<m.t.s.c.d> _indicesPost1 = new HashSet<m.t.s.c.d>(0);
                m.t.s.c _infoPost1 = new m.t.s.c("blog_city", _columnsPost1, _foreignKeysPost1, _indicesPost1);
                m.t.s.c _existingPost1 = m.t.s.c.a(db, "blog_city");
                if (!_infoPost1.equals(_existingPost1)) {
                    return new j_2.b(false, "blog_city(kz.draleren.models.ContentCity).\n"
                            + " Expected:\n" + _infoPost1 + "\n"
                            + " Found:\n" + _existingPost1);
                }
                HashMap<String, m.t.s.c.a> _columnsPost2 = new HashMap<String, m.t.s.c.a>(6);
                _columnsPost2.put("pk", new m.t.s.c.a("pk", "INTEGER", true, 1, null, 1));
                _columnsPost2.put("address_name", new m.t.s.c.a("address_name", "TEXT", false, 0, null, 1));
                _columnsPost2.put("city", new m.t.s.c.a("city", "TEXT", false, 0, null, 1));
                _columnsPost2.put("full_name", new m.t.s.c.a("full_name", "TEXT", false, 0, null, 1));
                // Unlike lat and lng in blog_city, lat and lon here are NOT NULL in the SQL, hence
                // true.
                _columnsPost2.put("lat", new m.t.s.c.a("lat", "REAL", true, 0, null, 1));
                _columnsPost2.put("lon", new m.t.s.c.a("lon", "REAL", true, 0, null, 1));
                HashSet<m.t.s.c.b> _foreignKeysPost2 = new HashSet<m.t.s.c.b>(0);
                HashSet<m.t.s.c.d> _indicesPost2 = new HashSet<m.t.s.c.d>(0);
                m.t.s.c _infoPost2 = new m.t.s.c("blog_mosques", _columnsPost2, _foreignKeysPost2, _indicesPost2);
                m.t.s.c _existingPost2 = m.t.s.c.a(db, "blog_mosques");
                if (!_infoPost2.equals(_existingPost2)) {
                    return new j_2.b(false, "blog_mosques(kz.draleren.models.MosquesPost).\n"
                            + " Expected:\n" + _infoPost2 + "\n"
                            + " Found:\n" + _existingPost2);
                }
                HashMap<String, m.t.s.c.a> _columnsPost3 = new HashMap<String, m.t.s.c.a>(7);
                // Keyed by a TEXT day rather than an integer, and every column is NOT NULL.
                _columnsPost3.put("day", new m.t.s.c.a("day", "TEXT", true, 1, null, 1));
                _columnsPost3.put("fadjr_time", new m.t.s.c.a("fadjr_time", "TEXT", true, 0, null, 1));
                _columnsPost3.put("voshod_time", new m.t.s.c.a("voshod_time", "TEXT", true, 0, null, 1));
                _columnsPost3.put("zuhr_time", new m.t.s.c.a("zuhr_time", "TEXT", true, 0, null, 1));
                _columnsPost3.put("asr_time", new m.t.s.c.a("asr_time", "TEXT", true, 0, null, 1));
                _columnsPost3.put("magrib_time", new m.t.s.c.a("magrib_time", "TEXT", true, 0, null, 1));
                _columnsPost3.put("isha_time", new m.t.s.c.a("isha_time", "TEXT", true, 0, null, 1));
                HashSet<m.t.s.c.b> _foreignKeysPost3 = new HashSet<m.t.s.c.b>(0);
                HashSet<m.t.s.c.d> _indicesPost3 = new HashSet<m.t.s.c.d>(0);
                m.t.s.c _infoPost3 = new m.t.s.c("namaz_time", _columnsPost3, _foreignKeysPost3, _indicesPost3);
                m.t.s.c _existingPost3 = m.t.s.c.a(db, "namaz_time");
                if (!_infoPost3.equals(_existingPost3)) {
                    return new j_2.b(false, "namaz_time(kz.draleren.models.SchedulePrayerTime).\n"
                            + " Expected:\n" + _infoPost3 + "\n"
                            + " Found:\n" + _existingPost3);
                }
                // Same columns as blog_city, but it is a separate table and is checked on its own.
                HashMap<String, m.t.s.c.a> _columnsPost4 = new HashMap<String, m.t.s.c.a>(4);
                _columnsPost4.put("pk", new m.t.s.c.a("pk", "INTEGER", true, 1, null, 1));
                _columnsPost4.put("title", new m.t.s.c.a("title", "TEXT", false, 0, null, 1));
                _columnsPost4.put("lat", new m.t.s.c.a("lat", "REAL", false, 0, null, 1));
                _columnsPost4.put("lng", new m.t.s.c.a("lng", "REAL", false, 0, null, 1));
                HashSet<m.t.s.c.b> _foreignKeysPost4 = new HashSet<m.t.s.c.b>(0);
                HashSet<m.t.s.c.d> _indicesPost4 = new HashSet<m.t.s.c.d>(0);
                m.t.s.c _infoPost4 = new m.t.s.c("blog_city_item", _columnsPost4, _foreignKeysPost4, _indicesPost4);
                m.t.s.c _existingPost4 = m.t.s.c.a(db, "blog_city_item");
                if (!_infoPost4.equals(_existingPost4)) {
                    return new j_2.b(false, "blog_city_item(kz.draleren.models.ContentCitySelectedItem).\n"
                            + " Expected:\n" + _infoPost4 + "\n"
                            + " Found:\n" + _existingPost4);
                }
                HashMap<String, m.t.s.c.a> _columnsPost5 = new HashMap<String, m.t.s.c.a>(4);
                _columnsPost5.put("id", new m.t.s.c.a("id", "TEXT", true, 1, null, 1));
                _columnsPost5.put("key", new m.t.s.c.a("key", "TEXT", false, 0, null, 1));
                _columnsPost5.put("name", new m.t.s.c.a("name", "TEXT", false, 0, null, 1));
                _columnsPost5.put("description", new m.t.s.c.a("description", "TEXT", false, 0, null, 1));
                HashSet<m.t.s.c.b> _foreignKeysPost5 = new HashSet<m.t.s.c.b>(0);
                HashSet<m.t.s.c.d> _indicesPost5 = new HashSet<m.t.s.c.d>(0);
                m.t.s.c _infoPost5 = new m.t.s.c("namaz_time_change", _columnsPost5, _foreignKeysPost5, _indicesPost5);
                m.t.s.c _existingPost5 = m.t.s.c.a(db, "namaz_time_change");
                if (!_infoPost5.equals(_existingPost5)) {
                    return new j_2.b(false, "namaz_time_change(kz.draleren.models.TimeNamaz).\n"
                            + " Expected:\n" + _infoPost5 + "\n"
                            + " Found:\n" + _existingPost5);
                }
                // Reached only when all six tables match their expected shape.
                return new j_2.b(true, null);
            }
        }, "f262f6a8cb1b0299811f834bf4ebf0a9", "27bb976ce795c57b0186cc6c02c8181e");
        Context _context = config.b;
        String _name = config.c;
        // A null context fails here with IllegalArgumentException before any SQLite configuration
        // is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        m.v.a.c.b _sqliteConfig = new m.v.a.c.b(_context, _name, _openCallback);
        return config.a.a(_sqliteConfig);
    }

    @Override
    public g d() {
        // No shadow tables or views are registered. The names passed below must list the same six
        // tables the CREATE statements make.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new g(this, _shadowTablesMap, _viewTables, "blog_post","blog_city","blog_mosques","namaz_time","blog_city_item","namaz_time_change");
    }

    @Override
    public AppDatabase2 getDao() {
        // Double-checked locking: the fast path skips the lock, and the second null check inside
        // it ensures at most one ContentDaoImpl per database instance.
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
