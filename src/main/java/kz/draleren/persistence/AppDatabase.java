package kz.draleren.persistence;

import app.dao.AppDatabase2;

import m.t.i;

import p.q.c.f_2;

public abstract class AppDatabase extends i {

    public static final Companion Companion = new Companion((f_2)null);

    public static final String databaseName() {
        return "namaz_app_kz_v3";
    }

    public abstract AppDatabase2 getDao();

    public static final class Companion {
        public Companion(f_2 marker) {
        }

        public final String getDatabaseName() {
            // The result is discarded and the name is repeated as a literal, so both places must
            // change together.
            AppDatabase.databaseName();
            return "namaz_app_kz_v3";
        }
    }

}
