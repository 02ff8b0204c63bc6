package app.di;

import app.dao.AppDatabase2;

import e.d.a.a.a.a.p.e_2;
import kz.draleren.persistence.AppDatabase;
import n.c.b;
import o.a.a;

/**
 * Reads the database provider on every call before asking the module for the DAO.
 */
public final class RepositoryProvider implements b {
    public final AppModule component;
    public final a<AppDatabase> database;

    public RepositoryProvider(AppModule component, a<AppDatabase> database) {
        this.component = component;
        this.database = database;
    }

    @Override
    public Object get() {
        AppDatabase2 appDao = this.component.provideAppDao(this.database.get());
        // The message treats a null DAO as a broken contract.
        e_2.a(appDao, "Cannot return null from a non-@Nullable @Provides method");
        return appDao;
    }
}
