package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import e.d.a.a.a.a.p.e_2;
import n.c.b;
import o.a.a;

/**
 * Delegates to provideSharedPreferences with the current application on every call; no instance is
 * kept here.
 */
public final class SharedPreferencesProvider implements b {
    public final AppModule component;
    public final a<Application> application;

    public SharedPreferencesProvider(AppModule component, a<Application> application) {
        this.component = component;
        this.application = application;
    }

    @Override
    public Object get() {
        SharedPreferences provideSharedPreferences = this.component.provideSharedPreferences(this.application.get());
        // The message treats a null preferences object as a broken contract.
        e_2.a(provideSharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return provideSharedPreferences;
    }
}
