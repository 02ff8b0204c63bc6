package app.di;

import android.app.Application;

import e.d.a.a.a.a.p.e_2;
import kz.draleren.persistence.AppDatabase;
import n.c.b;
import o.a.a;

/**
 * Delegates to provideDatabase each call; any caching belongs to provideDatabase or its caller.
 */
public final class AppDatabaseProvider implements b {
    public final AppModule component;
    public final a<Application> application;

    public AppDatabaseProvider(AppModule component, a<Application> application) {
        this.component = component;
        this.application = application;
    }

    @Override
    public Object get() {
        AppDatabase database = this.component.provideDatabase(this.application.get());
        // The message treats a null database as a broken contract.
        e_2.a(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }
}
