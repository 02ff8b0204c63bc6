package app.core.di.screen;

import app.dao.AppDatabase2;
import app.api.PrayerService;
import app.core.presentation.city.CityContractPresenter;
import app.session.SessionManager;

import e.d.a.a.a.a.p.e_2;
import n.c.b;
import o.a.a;

/**
 * Builds a city presenter from three providers; field names do not match the types they hold, so
 * go by type.
 */
public final class ScreenPresenterProvider implements b {
    public final a<PrayerService> contextProvider;
    public final a<SessionManager> eventBus;
    public final ScreenModule module;
    public final a<AppDatabase2> repository;

    public ScreenPresenterProvider(ScreenModule module, a<PrayerService> contextProvider, a<AppDatabase2> repository, a<SessionManager> eventBus) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repository = repository;
        this.eventBus = eventBus;
    }

    @Override
    public Object get() {
        // All three providers are read on each call, so nothing is cached; argument order is
        // service, repository, session manager.
        CityContractPresenter presenter = this.module.providePresenter(this.contextProvider.get(), this.repository.get(), this.eventBus.get());
        e_2.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
