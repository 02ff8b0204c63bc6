package app.lorvivo;

import app.repository.home.CityRepository;
import app.session.SessionManager;

public final class LorvivoViewModelFactory implements n.c.b {
    public final o.a.a<CityRepository> cityRepositoryProvider;
    public final o.a.a<SessionManager> sessionManagerProvider;

    public LorvivoViewModelFactory(o.a.a<CityRepository> aVar, o.a.a<SessionManager> aVar2) {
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
