/*
 * Builds the app's shared objects: the Room database and its DAO, an OkHttp client that logs full
 * bodies through HttpLogger, Glide with a default image, a Gson limited to @Expose fields, a
 * Retrofit builder, and SharedPreferences with an editor. Several methods take another method's
 * result as input. The database must exist before provideAppDao can run, and Gson and the OkHttp
 * client before provideRetrofit. SharedPreferences must likewise come before provideEditor.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import app.compass.LiveDataCallAdapterFactory;
import app.dao.AppDatabase2;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.Objects;

import kz.draleren.R;
import kz.draleren.persistence.AppDatabase;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule {
    public final AppDatabase provideDatabase(Application app) {
        AppDatabase.Companion.getDatabaseName();
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(app, AppDatabase.class, "namaz_app_kz_v3");
        // When a schema version has no migration path, Room drops and recreates the tables instead
        // of failing, so stored rows are lost.
        builder.fallbackToDestructiveMigration();
        RoomDatabase database = builder.build();
        return (AppDatabase) database;
    }

    public final OkHttpClient provideOkHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
        // BODY level logs headers and complete bodies of every request and response through
        // HttpLogger.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        return builder.build();
    }

    public final RequestOptions provideRequestOptions() {
        // The same drawable is shown while an image loads and when the load fails.
        return new RequestOptions().placeholder(R.drawable.default_image).error(R.drawable.default_image);
    }

    public final AppDatabase2 provideAppDao(AppDatabase db) {
        return db.getDao();
    }

    public final RequestManager provideGlide(Application application, RequestOptions requestOptions) {
        RequestManager manager = Glide.with(application);
        manager.setDefaultRequestOptions(requestOptions);
        return manager;
    }

    // Same result as GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
    public final Gson provideGson() {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson;
    }

    public final Retrofit.Builder provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        Objects.requireNonNull(okHttpClient, "client == null");
        Objects.requireNonNull(okHttpClient, "factory == null");
        builder.client(okHttpClient);
        // The prayer.api.url system property overrides the built-in base URL when set. HttpUrl.get
        // throws IllegalArgumentException if the text is not a valid http or https URL.
        String apiUrl = System.getProperty("prayer.api.url", "https://prayer-api.example/api/");
        HttpUrl baseUrl = HttpUrl.get(apiUrl);
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        // Retrofit needs a base URL ending in a slash. HttpUrl reports such a URL with an empty
        // final segment: .../api/ yields segments [api, ""]. A URL like .../api yields [api] and
        // reaches the throw below.
        String lastSegment = pathSegments.get(pathSegments.size() - 1);
        if ("".equals(lastSegment)) {
            builder.baseUrl(baseUrl);
            // This adapter lets PrayerService methods return LiveData<ApiResponse<...>> instead of
            // Call objects.
            LiveDataCallAdapterFactory callAdapterFactory = new LiveDataCallAdapterFactory();
            Objects.requireNonNull(callAdapterFactory, "factory == null");
            builder.addCallAdapterFactory(callAdapterFactory);
            // The converter wraps the injected Gson, so responses fill only fields marked @Expose.
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            Objects.requireNonNull(converterFactory, "factory == null");
            builder.addConverterFactory(converterFactory);
            return builder;
        } else {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
    }

    public final SharedPreferences provideSharedPreferences(Application application) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences pref_i = application.getSharedPreferences("kz.classicnamazapp.APP_PREFERENCES", 0);
        return pref_i;
    }

    public final SharedPreferences.Editor provideEditor(SharedPreferences sharedPreferences) {
        // Changes made through this editor are stored only after commit or apply is called on it.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        return editor;
    }
}
