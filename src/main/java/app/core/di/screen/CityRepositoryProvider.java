/*
 * Dagger factory that builds a CityRepository through ScreenModule.provideCityRepository, taking
 * its PrayerService, AppDatabase2 and SessionManager from three providers. Each get() asks every
 * provider again, and the module creates a new repository each time, so any scoping must come from
 * the providers themselves. A null from the module fails at once instead of reaching the caller.
 */
package app.core.di.screen;

import app.dao.AppDatabase2;
import app.api.PrayerService;
import app.repository.home.CityRepository;
import app.session.SessionManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a city presenter from three providers; field names do not match the types they hold, so
 * go by type.
 */
public final class CityRepositoryProvider implements Factory {
    public final Provider<PrayerService> contextProvider;
    public final Provider<SessionManager> eventBus;
    public final ScreenModule module;
    public final Provider<AppDatabase2> repository;

    public CityRepositoryProvider(ScreenModule module, Provider<PrayerService> contextProvider, Provider<AppDatabase2> repository, Provider<SessionManager> eventBus) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repository = repository;
        this.eventBus = eventBus;
    }

    @Override
    public Object get() {
        // All three providers are read on each call, so nothing is cached; argument order is
        // service, repository, session manager.
        CityRepository presenter = this.module.provideCityRepository(this.contextProvider.get(), this.repository.get(), this.eventBus.get());
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null, so get() never returns null.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
