package app.lorvivo;

import app.repository.home.CityRepository;
import app.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LorvivoViewModelFactory implements Factory {
    public final Provider<CityRepository> cityRepositoryProvider;
    public final Provider<SessionManager> sessionManagerProvider;

    public LorvivoViewModelFactory(Provider<CityRepository> aVar, Provider<SessionManager> aVar2) {
        this.cityRepositoryProvider = aVar;
        this.sessionManagerProvider = aVar2;
    }

    /**
     * Each call takes fresh values from both providers and builds a new LorvivoViewModel; nothing
     * is cached here.
     */
    @Override
    public Object get() {
        return new LorvivoViewModel(this.cityRepositoryProvider.get(), this.sessionManagerProvider.get());
    }
}
