/*
 * Finishes the given Retrofit.Builder to create the PrayerService, so base URL and converters come
 * from whoever configures that builder. Each provideCityRepository call wraps the service, the DAO
 * and the session in a new CityRepository.
 */
package app.core.di.screen;

import app.api.PrayerService;
import app.dao.AppDatabase2;
import app.repository.home.CityRepository;
import app.session.SessionManager;

import retrofit2.Retrofit;

/**
 * Per-activity module: the activity's PrayerService and the CityRepository built on it.
 */
public final class ScreenModule {
    public final PrayerService provideApiService(Retrofit.Builder retrofitBuilder) {
        return retrofitBuilder.build().create(PrayerService.class);
    }

    public final CityRepository provideCityRepository(PrayerService prayerService, AppDatabase2 appDatabase, SessionManager sessionManager) {
        return new CityRepository(prayerService, appDatabase, sessionManager);
    }
}
