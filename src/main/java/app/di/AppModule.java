package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import app.compass.LiveDataCallAdapterFactory;
import app.dao.AppDatabase2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kz.draleren.R;
import kz.draleren.persistence.AppDatabase;

public final class AppModule {
    public final AppDatabase provideDatabase(Application app) {
        AppDatabase.Companion.getDatabaseName();
        // The literal "namaz_app_kz_v3" is the name used here; changing it selects a different
        // database than the one already stored.
        m.t.i.a builder = unnamed.k.a(app, AppDatabase.class, "namaz_app_kz_v3");
        builder.k = false;
        builder.l = true;
        m.t.i database = builder.a();
        return (AppDatabase) database;
    }

    public final q.z provideOkHttpClient() {
        // Every request goes through this interceptor, which is given HttpLogger to receive its
        // output.
        q.l0.a interceptor = new q.l0.a(new HttpLogger());
        interceptor.b = q.l0.a.a_2.BODY;
        q.z.a builder = new q.z.a();
        builder.d_3.add(interceptor);
        return new q.z(builder);
    }

    public final e.c.a.s.f_2 provideRequestOptions() {
        Object placeholderOptions = new e.c.a.s.f_2().b(R.drawable.default_image);
        e.c.a.s.a options = ((e.c.a.s.f_2) placeholderOptions).a(R.drawable.default_image);
        return (e.c.a.s.f_2) options;
    }

    public final AppDatabase2 provideAppDao(AppDatabase db) {
        return db.getDao();
    }

    public final e.c.a.k provideGlide(Application application, e.c.a.s.f_2 requestOptions) {
        e.c.a.k manager = e.c.a.b.c(application);
        manager.a(requestOptions);
        return manager;
    }

    // Same result as GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
    public final e.e.b.j_2 provideGson() {
        e.e.b.c0.o_2 defaultExcluder = e.e.b.c0.o_2.k;
        e.e.b.x longPolicy = e.e.b.x.DEFAULT;
        e.e.b.c namingPolicy = e.e.b.c.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        List<e.e.b.a0> factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList<>();
        e.e.b.c0.o_2 excluder = defaultExcluder.clone();
        // Per the comment above, only @Expose fields are read or written, which is why every model
        // field carries @Expose.
        excluder.h = true;
        int factoryCount = factories.size();
        // Both lists are empty here, so the capacity is 0 + 0 + 3 = 3 and allFactories stays empty
        // after both reversals.
        int capacity = hierarchyFactories.size() + factoryCount + 3;
        List allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        e.e.b.j_2 gson = new e.e.b.j_2(excluder, namingPolicy, instanceCreators, false, false, false, true, false, false,
                false, longPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);
        return gson;
    }

    public final s.e0.a provideRetrofit(e.e.b.j_2 gsonBuilder, q.z okHttpClient) {
        s.e0.a builder = new s.e0.a();
        Objects.requireNonNull(okHttpClient, "client == null");
        Objects.requireNonNull(okHttpClient, "factory == null");
        builder.b = okHttpClient;
        // The base URL must end in "/". Then its last path segment is "", e.g. "…/api/" gives
        // [api, ""]; without the slash the else branch throws.
        Objects.requireNonNull("https://prayer-api.example/api/", "baseUrl == null");
        q.v baseUrl = q.v.l.b("https://prayer-api.example/api/");
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.g;
        String lastSegment = pathSegments.get(pathSegments.size() - 1);
        if ("".equals(lastSegment)) {
            builder.c = baseUrl;
            // Lets PrayerService methods return LiveData<ApiResponse<…>> instead of a plain call.
            LiveDataCallAdapterFactory callAdapterFactory = new LiveDataCallAdapterFactory();
            List factories = builder.e;
            Objects.requireNonNull(callAdapterFactory, "factory == null");
            factories.add(callAdapterFactory);
            // The converter uses the @Expose-only Gson passed in from provideGson.
            s.j0.a.a converterFactory = new s.j0.a.a(gsonBuilder);
            factories = builder.d;
            Objects.requireNonNull(converterFactory, "factory == null");
            factories.add(converterFactory);
            // Returns the configured builder, not a built instance.
            return builder;
        } else {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
    }

    public final SharedPreferences provideSharedPreferences(Application application) {
        // Mode 0 is MODE_PRIVATE. Renaming this file would leave saved settings behind under the
        // old name.
        SharedPreferences pref_i = application.getSharedPreferences("kz.classicnamazapp.APP_PREFERENCES", 0);
        return pref_i;
    }

    public final SharedPreferences.Editor provideEditor(SharedPreferences sharedPreferences) {
        // Edits made through this editor are stored only after apply() or commit().
        SharedPreferences.Editor editor = sharedPreferences.edit();
        return editor;
    }
}
