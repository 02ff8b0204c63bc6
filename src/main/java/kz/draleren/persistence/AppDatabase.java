/*
 * Abstract Room database that exposes its DAO through getDao and fixes the database name. The
 * static databaseName method and Companion.getDatabaseName both yield the same constant string, so
 * either may be used.
 */
package kz.draleren.persistence;

import app.dao.AppDatabase2;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppDatabase extends RoomDatabase {

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static final String databaseName() {
        return "namaz_app_kz_v3";
    }

    public abstract AppDatabase2 getDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final String getDatabaseName() {
            AppDatabase.databaseName();
            return "namaz_app_kz_v3";
        }
    }

}
