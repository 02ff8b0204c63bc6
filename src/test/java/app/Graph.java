/*
 * Builds the app's database, DAO, session manager, API service and city repository with the real
 * module methods, pointed at a local prayer API server, so tests run the data path the app uses.
 * close tears all of it down again. await turns a LiveData into a blocking read by pumping the
 * main looper until a value passes a test.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import app.api.PrayerService;
import app.core.di.screen.ScreenModule;
import app.dao.AppDatabase2;
import app.di.AppModule;
import app.repository.home.CityRepository;
import app.session.SessionManager;
import java.util.function.Predicate;
import kz.draleren.persistence.AppDatabase;
import org.robolectric.RuntimeEnvironment;
import prayerapi.PrayerApiServer;

/**
 * The app's data objects as AppModule and ScreenModule build them, against the prayer API
 * stand-in started on a free port of 127.0.0.1.
 */
public final class Graph {
  public final PrayerApiServer server;
  public final Application application;
  public final AppDatabase database;
  public final AppDatabase2 dao;
  public final SessionManager sessionManager;
  public final PrayerService api;
  public final CityRepository cityRepository;

  public Graph() {
    server = PrayerApiServer.start(0);
    // The server's URL goes into this property before any module method runs, so everything built
    // below uses this server's port.
    System.setProperty("prayer.api.url", server.baseUrl());
    application = RuntimeEnvironment.getApplication();
    AppModule module = new AppModule();
    database = module.provideDatabase(application);
    dao = module.provideAppDao(database);
    sessionManager = new SessionManager(application, dao, module.provideSharedPreferences(application));
    ScreenModule screenModule = new ScreenModule();
    api = screenModule.provideApiService(module.provideRetrofit(module.provideGson(), module.provideOkHttpClient()));
    cityRepository = screenModule.provideCityRepository(api, dao, sessionManager);
  }

  public void close() {
    database.close();
    server.stop();
    System.clearProperty("prayer.api.url");
  }

  /** Runs the main looper until the LiveData holds a value that passes the test. */
  public static <T> T await(LiveData<T> data, Predicate<T> until) {
    Object[] seen = new Object[1];
    // The observer is never removed, and seen keeps only the latest value, so a value that passed
    // but was replaced before the check is missed.
    data.observeForever(value -> seen[0] = value);
    // This allows up to 1000 rounds of idling and a 10 ms sleep, about ten seconds, before failing
    // with the last value seen. A null value never passes.
    for (int i = 0; i < 1000; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      @SuppressWarnings("unchecked") T value = (T) seen[0];
      if (value != null && until.test(value)) {
        return value;
      }
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    throw new AssertionError("no such value: last " + seen[0]);
  }
}
