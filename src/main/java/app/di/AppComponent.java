/*
 * Builds the app's object graph with Dagger's Android support. The constructor's initialize step
 * first assigns one builder provider per activity, then creates the app-wide providers (database,
 * preferences, network, image loading) in dependency order, each memoized with DoubleCheck.
 * BaseApplication receives a DispatchingAndroidInjector keyed by activity class. Injecting an
 * activity looks up its builder provider, and the builder's create returns a subcomponent that
 * fills the activity's fields. Twelve of the sixteen activity subcomponents also build their own
 * memoized PrayerService and CityRepository. Eight of them register a HomePageFragment builder, so
 * fragments in that activity share its CityRepository and reach view models through a
 * ViewModelFactory keyed by seven view-model classes.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import app.api.PrayerService;
import app.blog.factory.BlogStateFactory;
import app.blog.factory.PrayerMapViewModel;
import app.brirolor.di.BriroLorFieldsFactory;
import app.brirolor.di.BriroLorViewModel;
import app.dao.AppDatabase2;
import app.core.di.screen.ScreenComponent;
import app.core.di.screen.ApiServiceProvider;
import app.core.di.screen.ScreenModule;
import app.core.di.screen.CityRepositoryProvider;
import app.home.fragment.HomePageFragment;
import app.home.fragment.HomeViewModel;
import app.home.fragment.HomeViewModelFactory;
import app.lorvivo.LorvivoViewModel;
import app.lorvivo.LorvivoViewModelFactory;
import app.prayer.ui2.PrayerPresenterFactory;
import app.prayer.ui2.PrayerViewModel;
import app.prayer.ui2.SettingsPresenterFactory;
import app.prayer.ui2.SettingsViewModel;
import app.prayer.viewmodel.PrayerTimeViewModel;
import app.prayer.viewmodel.PreferenceStoreFactory;
import app.repository.home.CityRepository;
import app.session.RepositoryFactory;
import app.session.SessionManager;
import app.viewmodel.ViewModelFactory;
import kz.draleren.BaseApplication;
import kz.draleren.persistence.AppDatabase;
import kz.draleren.ui.main.MainActivity;
import kz.draleren.ui.main.home.ContentHeaderListActivity;
import kz.draleren.ui.main.home.ContentListActivity;
import kz.draleren.ui.main.home.ContentWebViewActivity;
import kz.draleren.ui.main.lorvivo.LorvivoActivity;
import kz.draleren.ui.main.lorvivo.MapActivity;
import kz.draleren.ui.main.launchpage.ChooseLanguageActivity;
import kz.draleren.ui.main.launchpage.LauncherActivity;
import kz.draleren.ui.main.launchpage.LocationLaunchPageActivity;
import kz.draleren.ui.main.prayer_map.PrayerMapActivity;
import kz.draleren.ui.main.prayer_time.PrayerTimeActivity;
import kz.draleren.ui.main.settings.ChooseActivity;
import kz.draleren.ui.main.settings.ChooseTimeActivity;
import kz.draleren.ui.main.settings.SettingsActivity;
import kz.draleren.ui.main.settings.SettingsNotificationActivity;
import kz.draleren.ui.main.settings.SettingsTimeChangeActivity;

/**
 * Root component. One instance holds the app-wide providers, and every inner class reads them
 * through AppComponent.this, so all activity subcomponents built from this instance share one
 * memoized database, preferences store, HTTP client and image loader. The builder-provider fields
 * at the end of the class are declared after their uses, which Java allows for instance fields;
 * they are filled in initialize before any injector map can read them.
 */
public final class AppComponent implements BaseApplicationSubcomponent {

  /**
   * Wraps the Application given to the constructor. InstanceFactory returns that same object on
   * every get(), so no copy or new instance is ever made.
   */
  public Provider<Application> application;
  /**
   * Memoized AppDatabase2 built from appDatabase. It is passed to RepositoryFactory and to every
   * CityRepositoryProvider, so all per-activity city repositories read the same instance.
   */
  public Provider<AppDatabase2> appRepository;

  /**
   * Memoized OkHttpClient. Together with locationService it is one of the two inputs to the
   * retrofit provider, so it must be assigned before retrofit in initialize.
   */
  public Provider<okhttp3.OkHttpClient> httpClient;
  /**
   * Memoized AppDatabase created from the application provider. It is the single input (besides
   * the module) to appRepository.
   */
  public Provider<AppDatabase> appDatabase;
  /**
   * Provides a Gson instance, memoized app-wide. ManagerProvider receives it with httpClient to
   * produce the Retrofit.Builder.
   */
  public Provider<com.google.gson.Gson> locationService;
  /**
   * Memoized Retrofit.Builder. Every activity subcomponent's ApiServiceProvider reads this one
   * provider, so each PrayerService is built from the same builder object.
   */
  public Provider<retrofit2.Retrofit.Builder> retrofit;
  /**
   * Provides Glide's RequestManager, built from application and localStorage. It is injected as
   * requestManager into each HomePageFragment and into the two content-list activities.
   */
  public Provider<com.bumptech.glide.RequestManager> apiService;
  /**
   * Memoized SharedPreferences built from the application. Both preferencesRepository and
   * preferencesEditor are derived from it, and it is injected directly into MainActivity and
   * ChooseLanguageActivity.
   */
  public Provider<SharedPreferences> sharedPreferences;
  /**
   * Memoized SessionManager. Every activity injector here sets it as preferencesRepository, and
   * every fragment injector sets it as sessionManager, so all screens see the same session object.
   */
  public Provider<SessionManager> preferencesRepository;
  /**
   * Memoized SharedPreferences.Editor derived from sharedPreferences. Because of the memoization,
   * every view-model factory across all subcomponents receives the same editor object.
   */
  public Provider<SharedPreferences.Editor> preferencesEditor;
  /**
   * Provides Glide RequestOptions, memoized. Its only consumer here is apiService, so it must be
   * assigned before apiService.
   */
  public Provider<com.bumptech.glide.request.RequestOptions> localStorage;

  /**
   * Injector for one MainActivity. Its PrayerService and CityRepository live as long as this
   * object, so a second MainActivity gets a separate pair. Its HomePageFragment builder lets
   * fragments inside the activity reuse this cityRepository.
   */
  public final class MainSubcomponent implements MainActivitySubcomponent {

    /**
     * Returns a new MainViewModelSubcomponentBuilder on each get(). It is the HomePageFragment
     * value in this class's activityInjectors map, which is the only link between the fragment and
     * this activity's repositories.
     */
    public Provider<ScreenComponent.ScreenComponentBuilder> viewModelSubcomponentBuilder;

    /**
     * Per-activity PrayerService, cached by DoubleCheck. The first get() builds it from
     * AppComponent.retrofit, and later calls on the same MainSubcomponent return that object.
     */
    public Provider<PrayerService> prayerService;

    /**
     * Per-activity CityRepository, cached the same way. Every HomePageFragment subcomponent
     * created under this activity passes this provider to its view-model factories.
     */
    public Provider<CityRepository> cityRepository;

    /**
     * Injector for a single HomePageFragment hosted by MainActivity. It builds its own seven
     * view-model providers in the constructor. Each fragment injection therefore gets fresh
     * factory objects, but all of them read the enclosing activity's cityRepository and the
     * app-wide preference providers.
     */
    public final class MainViewModelSubcomponent implements ScreenComponent {
      /**
       * This field and the six below are plain factories, not wrapped in DoubleCheck, so no
       * caching is added at this level. They become the values of the map built in
       * providerFactory.
       */
      public Provider<HomeViewModel> homeViewModel;

      public Provider<LorvivoViewModel> lorvivoViewModel;

      public Provider<BriroLorViewModel> briroLorViewModel;

      public Provider<PrayerMapViewModel> prayerMapViewModel;

      public Provider<PrayerTimeViewModel> prayerTimeViewModel;

      public Provider<SettingsViewModel> settingsViewModel;

      public Provider<PrayerViewModel> prayerViewModel;

      /**
       * Reads MainSubcomponent.this.cityRepository, which the enclosing constructor assigns before
       * viewModelSubcomponentBuilder exists. A fragment subcomponent can therefore only be built
       * once its activity subcomponent is fully constructed.
       */
      public MainViewModelSubcomponent(HomePageFragment fragment) {
        homeViewModel = new HomeViewModelFactory(AppComponent.this.preferencesRepository, MainSubcomponent.this.cityRepository);

        // LorvivoViewModelFactory takes cityRepository first and preferencesRepository second, the
        // reverse of HomeViewModelFactory above.
        lorvivoViewModel = new LorvivoViewModelFactory(MainSubcomponent.this.cityRepository, AppComponent.this.preferencesRepository);

        // This factory and the four below take the same four providers in the same order:
        // preferencesRepository, cityRepository, sharedPreferences, preferencesEditor. A change to
        // that shared signature has to be mirrored in every subcomponent that builds these
        // factories.
        briroLorViewModel = new BriroLorFieldsFactory(AppComponent.this.preferencesRepository, MainSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        // BlogStateFactory is the provider for PrayerMapViewModel. Factory and view-model names do
        // not line up here, so pair them by the field type.
        prayerMapViewModel = new BlogStateFactory(AppComponent.this.preferencesRepository, MainSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        // PreferenceStoreFactory is the provider for PrayerTimeViewModel, and the next two pair
        // SettingsPresenterFactory with SettingsViewModel and PrayerPresenterFactory with
        // PrayerViewModel.
        prayerTimeViewModel = new PreferenceStoreFactory(AppComponent.this.preferencesRepository, MainSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        settingsViewModel = new SettingsPresenterFactory(AppComponent.this.preferencesRepository, MainSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        prayerViewModel = new PrayerPresenterFactory(AppComponent.this.preferencesRepository, MainSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);
      }

      @Override
      public void inject(HomePageFragment instance) {
        injectHomePageFragment((HomePageFragment) instance);
      }

      /**
       * Sets four fields on the fragment and returns it. childInjector comes from the enclosing
       * MainSubcomponent's 17-entry map, so a HomePageFragment injected through it goes back to
       * this same activity's fragment builder.
       */
      private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        // Each call builds a new DispatchingAndroidInjector over the current builder providers.
        // The injector is not cached between fragments.
        instance.childInjector = MainSubcomponent.this.activityInjectors();
        instance.providerFactory = providerFactory();
        // apiService is memoized app-wide, so every fragment receives the same RequestManager
        // regardless of which activity hosts it.
        instance.requestManager = AppComponent.this.apiService.get();
        instance.sessionManager = AppComponent.this.preferencesRepository.get();
        return instance;
      }

      /**
       * Maps each view-model class to its provider and wraps the map in a ViewModelFactory. Adding
       * a view model means a new field, a constructor line and a put here. Expected size 7 matches
       * the seven puts.
       */
      private ViewModelFactory providerFactory() {
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(7);
        map.put(HomeViewModel.class, homeViewModel);
        map.put(LorvivoViewModel.class, lorvivoViewModel);
        map.put(BriroLorViewModel.class, briroLorViewModel);
        map.put(PrayerMapViewModel.class, prayerMapViewModel);
        map.put(PrayerTimeViewModel.class, prayerTimeViewModel);
        map.put(SettingsViewModel.class, settingsViewModel);
        map.put(PrayerViewModel.class, prayerViewModel);
        // The local map never escapes, so the read-only view keeps ViewModelFactory from changing
        // the bindings it was handed.
        Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        return new ViewModelFactory(providers);
      }
    }

    /**
     * Stateless builder for the fragment subcomponent. One instance comes from each get() on
     * viewModelSubcomponentBuilder, and each create call returns a new MainViewModelSubcomponent.
     */
    public final class MainViewModelSubcomponentBuilder implements ScreenComponent.ScreenComponentBuilder {
      public MainViewModelSubcomponentBuilder() {}

      @Override
      public AndroidInjector<HomePageFragment> create(HomePageFragment instance) {
        // A null fragment fails here with NullPointerException before any subcomponent or factory
        // object is created.
        if (instance == null) {
          throw new NullPointerException();
        }
        return new MainViewModelSubcomponent((HomePageFragment) instance);
      }
    }

    /**
     * Order matters here: prayerService is assigned before cityRepository because it is passed
     * into CityRepositoryProvider. The module and activity arguments come from
     * MainSubcomponentBuilder.create.
     */
    public MainSubcomponent(ScreenModule module, MainActivity activity) {

      // DoubleCheck caches the first result. For example, two get() calls on one MainSubcomponent
      // yield one PrayerService, while two MainActivity injections build two subcomponents and so
      // two PrayerService objects.
      prayerService = DoubleCheck.provider(new ApiServiceProvider(module, AppComponent.this.retrofit));

      // appRepository and preferencesRepository resolve to the AppComponent fields. Swapping this
      // line with the previous one would hand CityRepositoryProvider a null prayerService field
      // value.
      cityRepository = DoubleCheck.provider(new CityRepositoryProvider(module, prayerService, appRepository, preferencesRepository));

      // The anonymous provider captures this MainSubcomponent, so every builder it returns creates
      // fragment subcomponents bound to this activity's cityRepository.
      viewModelSubcomponentBuilder = new Provider<ScreenComponent.ScreenComponentBuilder>() {
        @Override
        public ScreenComponent.ScreenComponentBuilder get() {
          return new MainViewModelSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity((MainActivity) instance);
    }

    /**
     * Holds the same sixteen activity bindings as the app-level map plus HomePageFragment mapped
     * to this activity's fragment builder: 16 + 1 gives the expected size 17. Other activities
     * started from here still resolve to AppComponent's builder providers, and so get their own
     * fresh subcomponents.
     */
    public final DispatchingAndroidInjector<Object> activityInjectors() {
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(17);
      map.put(MainActivity.class, mainSubcomponentBuilder);
      map.put(MapActivity.class, mapSubcomponentBuilder);
      map.put(LauncherActivity.class, launcherSubcomponentBuilder);
      map.put(ChooseLanguageActivity.class, chooseLanguageSubcomponentBuilder);
      map.put(LocationLaunchPageActivity.class, locationLaunchPageSubcomponentBuilder);
      map.put(SettingsActivity.class, settingsSubcomponentBuilder);
      map.put(SettingsTimeChangeActivity.class, settingsTimeChangeSubcomponentBuilder);
      map.put(SettingsNotificationActivity.class, settingsNotificationSubcomponentBuilder);
      map.put(ContentHeaderListActivity.class, contentHeaderListSubcomponentBuilder);
      map.put(ContentListActivity.class, contentListSubcomponentBuilder);
      map.put(ContentWebViewActivity.class, contentWebViewSubcomponentBuilder);
      map.put(LorvivoActivity.class, lorvivoSubcomponentBuilder);
      map.put(PrayerMapActivity.class, prayerMapSubcomponentBuilder);
      map.put(PrayerTimeActivity.class, prayerTimeSubcomponentBuilder);
      map.put(ChooseActivity.class, chooseSubcomponentBuilder);
      map.put(ChooseTimeActivity.class, chooseTimeSubcomponentBuilder);
      // This is the one entry that differs from AppComponent.activityInjectors. It is what lets a
      // HomePageFragment inside MainActivity be injected with this subcomponent's repositories.
      map.put(HomePageFragment.class, viewModelSubcomponentBuilder);
      Map classKeys = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // There are no string-keyed bindings, so an empty map is passed alongside the class-keyed
      // one.
      Map stringKeys = Collections.emptyMap();
      // A new injector is built on every call. Callers that inject many objects should keep the
      // returned instance rather than calling again.
      return DispatchingAndroidInjector_Factory.newInstance(classKeys, stringKeys);
    }

    /**
     * MainActivity gets no view-model factory here. It receives the 17-entry injector so its
     * HomePageFragment can be injected, plus the session and SharedPreferences providers' current
     * values.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      instance.androidInjector = activityInjectors();
      instance.preferencesRepository = AppComponent.this.preferencesRepository.get();
      instance.sharedPreferences = AppComponent.this.sharedPreferences.get();
      return instance;
    }
  }

  /**
   * Stateless builder reached through mainSubcomponentBuilder. Each create builds one
   * MainSubcomponent with its own new ScreenModule, so two MainActivity instances never share a
   * module object.
   */
  public final class MainSubcomponentBuilder implements MainActivitySubcomponent.Builder {
    public MainSubcomponentBuilder() {}

    @Override
    public AndroidInjector<MainActivity> create(MainActivity instance) {
      // A null activity fails here with NullPointerException before a ScreenModule is created.
      if (instance == null) {
        throw new NullPointerException();
      }
      return new MainSubcomponent(new ScreenModule(), (MainActivity) instance);
    }
  }

  /**
   * Injector for MapActivity with no fields of its own. Inside this class, activityInjectors()
   * resolves to AppComponent's 16-entry map, which has no HomePageFragment entry.
   */
  public final class MapMembersInjector implements MapActivitySubcomponent {
    public MapMembersInjector(MapActivity activity) {}

    @Override
    public void inject(MapActivity instance) {
      injectMapActivity((MapActivity) instance);
    }

    /**
     * Only androidInjector and preferencesRepository are set. Any other field MapActivity expects
     * would stay at its default.
     */
    private MapActivity injectMapActivity(MapActivity instance) {
      instance.androidInjector = activityInjectors();
      instance.preferencesRepository = AppComponent.this.preferencesRepository.get();
      return instance;
    }
  }

  /**
   * Builder for MapMembersInjector. create rejects null with NullPointerException, and no
   * ScreenModule is involved because this injector builds no repositories.
   */
  public final class MapMembersInjectorBuilder implements MapActivitySubcomponent.Builder {
    public MapMembersInjectorBuilder() {}

    @Override
    public AndroidInjector<MapActivity> create(MapActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new MapMembersInjector((MapActivity) instance);
    }
  }

  /**
   * Injector for LauncherActivity, shaped like MapMembersInjector. It holds no state and gives the
   * activity the app-level 16-entry injector and the shared session.
   */
  public final class LauncherMembersInjector implements LauncherActivitySubcomponent {
    public LauncherMembersInjector(LauncherActivity activity) {}

    @Override
    public void inject(LauncherActivity instance) {
      injectLauncherActivity((LauncherActivity) instance);
    }

    /**
     * The activity's androidInjector is AppComponent's map, so a HomePageFragment inside
     * LauncherActivity could not be injected through it.
     */
    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
      instance.androidInjector = activityInjectors();
      instance.preferencesRepository = AppComponent.this.preferencesRepository.get();
      return instance;
    }
  }

  /**
   * Builder for LauncherMembersInjector. It throws NullPointerException for a null activity before
   * constructing anything.
   */
  public final class LauncherMembersInjectorBuilder implements LauncherActivitySubcomponent.Builder {
    public LauncherMembersInjectorBuilder() {}

    @Override
    public AndroidInjector<LauncherActivity> create(LauncherActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new LauncherMembersInjector((LauncherActivity) instance);
    }
  }

  /**
   * Injector for ChooseLanguageActivity. It is the only stateless activity injector here that also
   * injects SharedPreferences.
   */
  public final class ChooseLanguageMembersInjector implements ChooseLanguageActivitySubcomponent {
    public ChooseLanguageMembersInjector(ChooseLanguageActivity activity) {}

    @Override
    public void inject(ChooseLanguageActivity instance) {
      injectChooseLanguageActivity((ChooseLanguageActivity) instance);
    }

    /**
     * Sets three fields from app-wide providers. Because those providers are memoized, the values
     * are the same objects MainActivity receives.
     */
    private ChooseLanguageActivity injectChooseLanguageActivity(ChooseLanguageActivity instance) {
      instance.androidInjector = activityInjectors();
      instance.preferencesRepository = AppComponent.this.preferencesRepository.get();
      instance.sharedPreferences = AppComponent.this.sharedPreferences.get();
      return instance;
    }
  }

  /**
   * Builder for ChooseLanguageMembersInjector. Null input throws NullPointerException.
   */
  public final class ChooseLanguageMembersInjectorBuilder implements ChooseLanguageActivitySubcomponent.Builder {
    public ChooseLanguageMembersInjectorBuilder() {}

    @Override
    public AndroidInjector<ChooseLanguageActivity> create(ChooseLanguageActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new ChooseLanguageMembersInjector((ChooseLanguageActivity) instance);
    }
  }

  /**
   * Injector for LocationLaunchPageActivity. It keeps its seven view-model providers at activity
   * level and injects a ViewModelFactory into the activity. With no fragment builder,
   * activityInjectors() inside it resolves to AppComponent's 16-entry map.
   */
  public final class LocationLaunchPageSubcomponent implements LocationLaunchPageActivitySubcomponent {

    public Provider<PrayerService> prayerService;

    public Provider<CityRepository> cityRepository;

    /**
     * The view-model provider fields start here. They are built once per subcomponent and reused
     * by every viewModelFactory() call on it.
     */
    public Provider<HomeViewModel> homeViewModel;

    public Provider<LorvivoViewModel> lorvivoViewModel;

    public Provider<BriroLorViewModel> briroLorViewModel;

    public Provider<PrayerMapViewModel> prayerMapViewModel;

    public Provider<PrayerTimeViewModel> prayerTimeViewModel;

    public Provider<SettingsViewModel> settingsViewModel;

    public Provider<PrayerViewModel> prayerViewModel;

    /**
     * prayerService, then cityRepository, then the factories: each later step passes the providers
     * assigned before it. Moving a factory above cityRepository would hand it a null field.
     */
    public LocationLaunchPageSubcomponent(ScreenModule module, LocationLaunchPageActivity activity) {

      prayerService = DoubleCheck.provider(new ApiServiceProvider(module, AppComponent.this.retrofit));

      // Repository cached per LocationLaunchPageActivity injection. It is shared by all seven
      // view-model factories created below.
      cityRepository = DoubleCheck.provider(new CityRepositoryProvider(module, prayerService, AppComponent.this.appRepository, AppComponent.this.preferencesRepository));

      homeViewModel = new HomeViewModelFactory(AppComponent.this.preferencesRepository, LocationLaunchPageSubcomponent.this.cityRepository);

      lorvivoViewModel = new LorvivoViewModelFactory(LocationLaunchPageSubcomponent.this.cityRepository, AppComponent.this.preferencesRepository);

      briroLorViewModel = new BriroLorFieldsFactory(AppComponent.this.preferencesRepository, LocationLaunchPageSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      prayerMapViewModel = new BlogStateFactory(AppComponent.this.preferencesRepository, LocationLaunchPageSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      prayerTimeViewModel = new PreferenceStoreFactory(AppComponent.this.preferencesRepository, LocationLaunchPageSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      settingsViewModel = new SettingsPresenterFactory(AppComponent.this.preferencesRepository, LocationLaunchPageSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      prayerViewModel = new PrayerPresenterFactory(AppComponent.this.preferencesRepository, LocationLaunchPageSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);
    }

    @Override
    public void inject(LocationLaunchPageActivity instance) {
      injectLocationLaunchPageActivity((LocationLaunchPageActivity) instance);
    }

    /**
     * Injects the session and a ViewModelFactory. androidInjector is the app-level map, so no
     * HomePageFragment binding is reachable from this activity.
     */
    private LocationLaunchPageActivity injectLocationLaunchPageActivity(LocationLaunchPageActivity instance) {
      instance.androidInjector = activityInjectors();
      instance.preferencesRepository = AppComponent.this.preferencesRepository.get();

      instance.providerFactory = viewModelFactory();
      return instance;
    }

    /**
     * A new map and ViewModelFactory are made per call, but the providers inside are this
     * subcomponent's fields, so repeated calls still see the same cityRepository.
     */
    private ViewModelFactory viewModelFactory() {
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(7);
      map.put(HomeViewModel.class, homeViewModel);
      map.put(LorvivoViewModel.class, lorvivoViewModel);
      map.put(BriroLorViewModel.class, briroLorViewModel);
      map.put(PrayerMapViewModel.class, prayerMapViewModel);
      map.put(PrayerTimeViewModel.class, prayerTimeViewModel);
      map.put(SettingsViewModel.class, settingsViewModel);
      map.put(PrayerViewModel.class, prayerViewModel);
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      return new ViewModelFactory(providers);
    }
  }

  /**
   * Builder for LocationLaunchPageSubcomponent. Each create makes a new ScreenModule and, through
   * it, a new PrayerService/CityRepository pair.
   */
  public final class LocationLaunchPageSubcomponentBuilder implements LocationLaunchPageActivitySubcomponent.Builder {
    public LocationLaunchPageSubcomponentBuilder() {}

    @Override
    public AndroidInjector<LocationLaunchPageActivity> create(LocationLaunchPageActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new LocationLaunchPageSubcomponent(new ScreenModule(), (LocationLaunchPageActivity) instance);
    }
  }

  /**
   * Injector for SettingsActivity. Its view-model providers live at activity level and are shared
   * with its HomePageFragment through viewModels(), so activity and fragment read the very same
   * provider objects.
   */
  public final class SettingsSubcomponent implements SettingsActivitySubcomponent {
    /**
     * The HomePageFragment entry for this activity's map. It is assigned last in the constructor,
     * after the providers that the fragment subcomponent reads.
     */
    public Provider<ScreenComponent.ScreenComponentBuilder> viewModelSubcomponentBuilder;

    public Provider<PrayerService> prayerService;

    public Provider<CityRepository> cityRepository;

    public Provider<HomeViewModel> homeViewModel;

    public Provider<LorvivoViewModel> lorvivoViewModel;

    public Provider<BriroLorViewModel> briroLorViewModel;

    public Provider<PrayerMapViewModel> prayerMapViewModel;

    public Provider<PrayerTimeViewModel> prayerTimeViewModel;

    public Provider<SettingsViewModel> settingsViewModel;

    public Provider<PrayerViewModel> prayerViewModel;

    /**
     * Has no fields of its own. Everything it injects comes from the enclosing
     * SettingsSubcomponent or from AppComponent, unlike MainViewModelSubcomponent, which builds
     * its own factories.
     */
    public final class SettingsViewModelSubcomponent implements ScreenComponent {
      public SettingsViewModelSubcomponent(HomePageFragment fragment) {}

      @Override
      public void inject(HomePageFragment instance) {
        injectHomePageFragment((HomePageFragment) instance);
      }

      /**
       * childInjector and providerFactory both come from the enclosing subcomponent. A fragment
       * here therefore shares the activity's factory providers rather than getting new ones.
       */
      private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        instance.childInjector = SettingsSubcomponent.this.activityInjectors();
        instance.providerFactory = SettingsSubcomponent.this.viewModels();
        instance.requestManager = AppComponent.this.apiService.get();
        instance.sessionManager = AppComponent.this.preferencesRepository.get();
        return instance;
      }
    }

    /**
     * Fragment builder for Settings. Each create returns a new, stateless
     * SettingsViewModelSubcomponent, and null input throws NullPointerException.
     */
    public final class SettingsViewModelSubcomponentBuilder implements ScreenComponent.ScreenComponentBuilder {
      public SettingsViewModelSubcomponentBuilder() {}

      @Override
      public AndroidInjector<HomePageFragment> create(HomePageFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        return new SettingsViewModelSubcomponent((HomePageFragment) instance);
      }
    }

    /**
     * Builds the repository pair, then the seven view-model factories that read it, then the
     * fragment builder provider. Each step uses only fields assigned before it.
     */
    public SettingsSubcomponent(ScreenModule module, SettingsActivity activity) {

      // Cached per SettingsActivity injection. The first get() builds from AppComponent.retrofit,
      // and later ones return the cached object.
      prayerService = DoubleCheck.provider(new ApiServiceProvider(module, AppComponent.this.retrofit));

      cityRepository = DoubleCheck.provider(new CityRepositoryProvider(module, prayerService, AppComponent.this.appRepository, AppComponent.this
          .preferencesRepository));

      homeViewModel = new HomeViewModelFactory(AppComponent.this.preferencesRepository, SettingsSubcomponent.this.cityRepository);

      lorvivoViewModel = new LorvivoViewModelFactory(SettingsSubcomponent.this.cityRepository, AppComponent.this.preferencesRepository);

      briroLorViewModel = new BriroLorFieldsFactory(AppComponent.this.preferencesRepository, SettingsSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      prayerMapViewModel = new BlogStateFactory(AppComponent.this.preferencesRepository, SettingsSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      prayerTimeViewModel = new PreferenceStoreFactory(AppComponent.this.preferencesRepository, SettingsSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      settingsViewModel = new SettingsPresenterFactory(AppComponent.this.preferencesRepository, SettingsSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      prayerViewModel = new PrayerPresenterFactory(AppComponent.this.preferencesRepository, SettingsSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      // Every get() returns a new builder bound to this SettingsSubcomponent. That binding is what
      // links the fragment to viewModels() here.
      viewModelSubcomponentBuilder = new Provider<ScreenComponent.ScreenComponentBuilder>() {
        @Override
        public ScreenComponent.ScreenComponentBuilder get() {
          return new SettingsViewModelSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(SettingsActivity instance) {
      injectSettingsActivity((SettingsActivity) instance);
    }

    /**
     * Public so the nested fragment subcomponent can call it. Its 17 entries are the 16 activity
     * builders plus this activity's HomePageFragment builder.
     */
    public final DispatchingAndroidInjector<Object> activityInjectors() {
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(17);
      map.put(MainActivity.class, mainSubcomponentBuilder);
      map.put(MapActivity.class, mapSubcomponentBuilder);
      map.put(LauncherActivity.class, launcherSubcomponentBuilder);
      map.put(ChooseLanguageActivity.class, chooseLanguageSubcomponentBuilder);
      map.put(LocationLaunchPageActivity.class, locationLaunchPageSubcomponentBuilder);
      map.put(SettingsActivity.class, settingsSubcomponentBuilder);
      map.put(SettingsTimeChangeActivity.class, settingsTimeChangeSubcomponentBuilder);
      map.put(SettingsNotificationActivity.class, settingsNotificationSubcomponentBuilder);
      map.put(ContentHeaderListActivity.class, contentHeaderListSubcomponentBuilder);
      map.put(ContentListActivity.class, contentListSubcomponentBuilder);
      map.put(ContentWebViewActivity.class, contentWebViewSubcomponentBuilder);
      map.put(LorvivoActivity.class, lorvivoSubcomponentBuilder);
      map.put(PrayerMapActivity.class, prayerMapSubcomponentBuilder);
      map.put(PrayerTimeActivity.class, prayerTimeSubcomponentBuilder);
      map.put(ChooseActivity.class, chooseSubcomponentBuilder);
      map.put(ChooseTimeActivity.class, chooseTimeSubcomponentBuilder);
      // The only entry that differs from the app-level map. It routes HomePageFragment to
      // SettingsViewModelSubcomponentBuilder.
      map.put(HomePageFragment.class, viewModelSubcomponentBuilder);
      Map classKeys = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      Map stringKeys = Collections.emptyMap();
      return DispatchingAndroidInjector_Factory.newInstance(classKeys, stringKeys);
    }

    /**
     * Called by both the activity and the fragment injectors. Each call returns a new
     * ViewModelFactory over the same seven provider fields.
     */
    public final ViewModelFactory viewModels() {
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(7);
      map.put(HomeViewModel.class, homeViewModel);
      map.put(LorvivoViewModel.class, lorvivoViewModel);
      map.put(BriroLorViewModel.class, briroLorViewModel);
      map.put(PrayerMapViewModel.class, prayerMapViewModel);
      map.put(PrayerTimeViewModel.class, prayerTimeViewModel);
      map.put(SettingsViewModel.class, settingsViewModel);
      map.put(PrayerViewModel.class, prayerViewModel);
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      return new ViewModelFactory(providers);
    }

    /**
     * Unlike most activities here, SettingsActivity receives its factory in a field named
     * viewModelFactory rather than providerFactory.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      instance.androidInjector = activityInjectors();

      instance.preferencesRepository = AppComponent.this.preferencesRepository.get();

      instance.viewModelFactory = viewModels();

      return instance;
    }
  }

  /**
   * Builder for SettingsSubcomponent. A null activity throws NullPointerException, and otherwise a
   * new ScreenModule is created per activity.
   */
  public final class SettingsSubcomponentBuilder implements SettingsActivitySubcomponent.Builder {

    public SettingsSubcomponentBuilder() {}

    @Override
    public AndroidInjector<SettingsActivity> create(SettingsActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new SettingsSubcomponent(new ScreenModule(), (SettingsActivity) instance);
    }
  }

  /**
   * Injector for SettingsTimeChangeActivity, built like SettingsSubcomponent. Activity-level
   * view-model providers are shared with the hosted HomePageFragment, and the activity's field is
   * named providerFactory.
   */
  public final class SettingsTimeChangeSubcomponent implements SettingsTimeChangeActivitySubcomponent {
    public Provider<ScreenComponent.ScreenComponentBuilder> viewModelSubcomponentBuilder;

    public Provider<PrayerService> prayerService;

    public Provider<CityRepository> cityRepository;

    public Provider<HomeViewModel> homeViewModel;

    public Provider<LorvivoViewModel> lorvivoViewModel;

    public Provider<BriroLorViewModel> briroLorViewModel;

    public Provider<PrayerMapViewModel> prayerMapViewModel;

    public Provider<PrayerTimeViewModel> prayerTimeViewModel;

    public Provider<SettingsViewModel> settingsViewModel;

    public Provider<PrayerViewModel> prayerViewModel;

    /**
     * Stateless fragment injector. It reads childInjector and providerFactory from
     * SettingsTimeChangeSubcomponent on every injection.
     */
    public final class SettingsTimeChangeViewModelSubcomponent implements ScreenComponent {
      public SettingsTimeChangeViewModelSubcomponent(HomePageFragment fragment) {}

      @Override
      public void inject(HomePageFragment instance) {
        injectHomePageFragment((HomePageFragment) instance);
      }

      private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        instance.childInjector = SettingsTimeChangeSubcomponent.this.activityInjectors();
        // viewModels() on the enclosing class returns a factory over the same providers the
        // activity itself received.
        instance.providerFactory = SettingsTimeChangeSubcomponent.this.viewModels();
        instance.requestManager = AppComponent.this.apiService.get();
        instance.sessionManager = AppComponent.this.preferencesRepository.get();
        return instance;
      }
    }

    /**
     * Fragment builder for this activity. Null input throws NullPointerException before any
     * subcomponent is made.
     */
    public final class SettingsTimeChangeViewModelSubcomponentBuilder implements ScreenComponent.ScreenComponentBuilder {
      public SettingsTimeChangeViewModelSubcomponentBuilder() {}

      @Override
      public AndroidInjector<HomePageFragment> create(HomePageFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        return new SettingsTimeChangeViewModelSubcomponent((HomePageFragment) instance);
      }
    }

    /**
     * Same order as the other activity constructors: repository pair, then view-model factories,
     * then the fragment builder provider.
     */
    public SettingsTimeChangeSubcomponent(ScreenModule module, SettingsTimeChangeActivity activity) {
      prayerService = DoubleCheck.provider(new ApiServiceProvider(module, AppComponent.this.retrofit));

      cityRepository = DoubleCheck.provider(new CityRepositoryProvider(module, prayerService, AppComponent.this.appRepository, AppComponent.this
          .preferencesRepository));

      homeViewModel = new HomeViewModelFactory(AppComponent.this.preferencesRepository, SettingsTimeChangeSubcomponent.this.cityRepository);

      lorvivoViewModel = new LorvivoViewModelFactory(SettingsTimeChangeSubcomponent.this.cityRepository, AppComponent.this.preferencesRepository);

      briroLorViewModel = new BriroLorFieldsFactory(AppComponent.this.preferencesRepository, SettingsTimeChangeSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      prayerMapViewModel = new BlogStateFactory(AppComponent.this.preferencesRepository, SettingsTimeChangeSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      prayerTimeViewModel = new PreferenceStoreFactory(AppComponent.this.preferencesRepository, SettingsTimeChangeSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      settingsViewModel = new SettingsPresenterFactory(AppComponent.this.preferencesRepository, SettingsTimeChangeSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      prayerViewModel = new PrayerPresenterFactory(AppComponent.this.preferencesRepository, SettingsTimeChangeSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      // The provider captures this subcomponent, so fragments resolve to this activity's
      // viewModels() and cityRepository.
      viewModelSubcomponentBuilder = new Provider<ScreenComponent.ScreenComponentBuilder>() {
        @Override
        public ScreenComponent.ScreenComponentBuilder get() {
          return new SettingsTimeChangeViewModelSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(SettingsTimeChangeActivity instance) {
      injectSettingsTimeChangeActivity((SettingsTimeChangeActivity) instance);
    }

    /**
     * 16 activity builders plus the HomePageFragment builder, giving the expected size of 17. A
     * new injector is returned per call.
     */
    public final DispatchingAndroidInjector<Object> activityInjectors() {
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(17);
      map.put(MainActivity.class, mainSubcomponentBuilder);
      map.put(MapActivity.class, mapSubcomponentBuilder);
      map.put(LauncherActivity.class, launcherSubcomponentBuilder);
      map.put(ChooseLanguageActivity.class, chooseLanguageSubcomponentBuilder);
      map.put(LocationLaunchPageActivity.class, locationLaunchPageSubcomponentBuilder);
      map.put(SettingsActivity.class, settingsSubcomponentBuilder);
      map.put(SettingsTimeChangeActivity.class, settingsTimeChangeSubcomponentBuilder);
      map.put(SettingsNotificationActivity.class, settingsNotificationSubcomponentBuilder);
      map.put(ContentHeaderListActivity.class, contentHeaderListSubcomponentBuilder);
      map.put(ContentListActivity.class, contentListSubcomponentBuilder);
      map.put(ContentWebViewActivity.class, contentWebViewSubcomponentBuilder);
      map.put(LorvivoActivity.class, lorvivoSubcomponentBuilder);
      map.put(PrayerMapActivity.class, prayerMapSubcomponentBuilder);
      map.put(PrayerTimeActivity.class, prayerTimeSubcomponentBuilder);
      map.put(ChooseActivity.class, chooseSubcomponentBuilder);
      map.put(ChooseTimeActivity.class, chooseTimeSubcomponentBuilder);
      map.put(HomePageFragment.class, viewModelSubcomponentBuilder);
      Map classKeys = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      Map stringKeys = Collections.emptyMap();
      return DispatchingAndroidInjector_Factory.newInstance(classKeys, stringKeys);
    }

    /**
     * Public because the nested fragment injector calls it. Each call wraps the seven existing
     * provider fields in a new ViewModelFactory.
     */
    public final ViewModelFactory viewModels() {
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(7);
      map.put(HomeViewModel.class, homeViewModel);
      map.put(LorvivoViewModel.class, lorvivoViewModel);
      map.put(BriroLorViewModel.class, briroLorViewModel);
      map.put(PrayerMapViewModel.class, prayerMapViewModel);
      map.put(PrayerTimeViewModel.class, prayerTimeViewModel);
      map.put(SettingsViewModel.class, settingsViewModel);
      map.put(PrayerViewModel.class, prayerViewModel);
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      return new ViewModelFactory(providers);
    }

    /**
     * Injects the 17-entry injector, the session and the ViewModelFactory into the activity.
     */
    private SettingsTimeChangeActivity injectSettingsTimeChangeActivity(SettingsTimeChangeActivity instance) {
      instance.androidInjector = activityInjectors();

      instance.preferencesRepository = AppComponent.this.preferencesRepository.get();

      instance.providerFactory = viewModels();
      return instance;
    }
  }

  /**
   * Builder for SettingsTimeChangeSubcomponent. It throws NullPointerException on null and
   * otherwise passes a new ScreenModule.
   */
  public final class SettingsTimeChangeSubcomponentBuilder implements SettingsTimeChangeActivitySubcomponent.Builder {
    public SettingsTimeChangeSubcomponentBuilder() {}

    @Override
    public AndroidInjector<SettingsTimeChangeActivity> create(SettingsTimeChangeActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new SettingsTimeChangeSubcomponent(new ScreenModule(), (SettingsTimeChangeActivity) instance);
    }
  }

  /**
   * Stateless injector for SettingsNotificationActivity. It builds no repositories, and
   * activityInjectors() here resolves to AppComponent's 16-entry map.
   */
  public final class SettingsNotificationMembersInjector implements SettingsNotificationActivitySubcomponent {
    public SettingsNotificationMembersInjector(SettingsNotificationActivity activity) {}

    @Override
    public void inject(SettingsNotificationActivity instance) {
      injectSettingsNotificationActivity((SettingsNotificationActivity) instance);
    }

    /**
     * Only androidInjector and the shared session are set.
     */
    private SettingsNotificationActivity injectSettingsNotificationActivity(SettingsNotificationActivity instance) {
      instance.androidInjector = activityInjectors();
      instance.preferencesRepository = AppComponent.this.preferencesRepository.get();
      return instance;
    }
  }

  /**
   * Builder for SettingsNotificationMembersInjector. A null activity throws NullPointerException.
   */
  public final class SettingsNotificationMembersInjectorBuilder implements SettingsNotificationActivitySubcomponent.Builder {
    public SettingsNotificationMembersInjectorBuilder() {}

    @Override
    public AndroidInjector<SettingsNotificationActivity> create(SettingsNotificationActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new SettingsNotificationMembersInjector((SettingsNotificationActivity) instance);
    }
  }

  /**
   * Injector for ChooseActivity. Only the repository pair lives at activity level: the view-model
   * providers are built per fragment, and ChooseActivity itself gets no ViewModelFactory.
   */
  public final class ChooseSubcomponent implements ChooseActivitySubcomponent {

    public Provider<ScreenComponent.ScreenComponentBuilder> viewModelSubcomponentBuilder;

    public Provider<PrayerService> prayerService;

    public Provider<CityRepository> cityRepository;

    /**
     * Built once per HomePageFragment injection. It creates seven new factory objects that all
     * read ChooseSubcomponent's cached cityRepository.
     */
    public final class ChooseViewModelSubcomponent implements ScreenComponent {

      public Provider<HomeViewModel> homeViewModel;

      public Provider<LorvivoViewModel> lorvivoViewModel;

      public Provider<BriroLorViewModel> briroLorViewModel;

      public Provider<PrayerMapViewModel> prayerMapViewModel;

      public Provider<PrayerTimeViewModel> prayerTimeViewModel;

      public Provider<SettingsViewModel> settingsViewModel;

      public Provider<PrayerViewModel> prayerViewModel;

      /**
       * The factories below read ChooseSubcomponent.this.cityRepository, which the enclosing
       * constructor sets before the fragment builder provider exists.
       */
      public ChooseViewModelSubcomponent(HomePageFragment fragment) {
        homeViewModel = new HomeViewModelFactory(AppComponent.this.preferencesRepository, ChooseSubcomponent.this.cityRepository);

        lorvivoViewModel = new LorvivoViewModelFactory(ChooseSubcomponent.this.cityRepository, AppComponent.this.preferencesRepository);

        briroLorViewModel = new BriroLorFieldsFactory(AppComponent.this.preferencesRepository, ChooseSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        prayerMapViewModel = new BlogStateFactory(AppComponent.this.preferencesRepository, ChooseSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        prayerTimeViewModel = new PreferenceStoreFactory(AppComponent.this.preferencesRepository, ChooseSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        settingsViewModel = new SettingsPresenterFactory(AppComponent.this.preferencesRepository, ChooseSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        prayerViewModel = new PrayerPresenterFactory(AppComponent.this.preferencesRepository, ChooseSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);
      }

      @Override
      public void inject(HomePageFragment instance) {
        injectHomePageFragment((HomePageFragment) instance);
      }

      /**
       * childInjector is the enclosing activity's 17-entry map, and providerFactory wraps this
       * fragment subcomponent's own provider fields.
       */
      private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        instance.childInjector = ChooseSubcomponent.this.activityInjectors();
        instance.providerFactory = providerFactory();
        instance.requestManager = AppComponent.this.apiService.get();
        instance.sessionManager = AppComponent.this.preferencesRepository.get();
        return instance;
      }

      /**
       * Seven puts against an expected size of 7. A new factory is built on each call, though the
       * providers it wraps stay the same for this subcomponent.
       */
      private ViewModelFactory providerFactory() {
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(7);
        map.put(HomeViewModel.class, homeViewModel);
        map.put(LorvivoViewModel.class, lorvivoViewModel);
        map.put(BriroLorViewModel.class, briroLorViewModel);
        map.put(PrayerMapViewModel.class, prayerMapViewModel);
        map.put(PrayerTimeViewModel.class, prayerTimeViewModel);
        map.put(SettingsViewModel.class, settingsViewModel);
        map.put(PrayerViewModel.class, prayerViewModel);
        Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        return new ViewModelFactory(providers);
      }
    }

    /**
     * Fragment builder for ChooseActivity. Null input throws NullPointerException, and each create
     * builds a new ChooseViewModelSubcomponent.
     */
    public final class ChooseViewModelSubcomponentBuilder implements ScreenComponent.ScreenComponentBuilder {
      public ChooseViewModelSubcomponentBuilder() {}

      @Override
      public AndroidInjector<HomePageFragment> create(HomePageFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        return new ChooseViewModelSubcomponent((HomePageFragment) instance);
      }
    }

    /**
     * Only prayerService, cityRepository and the fragment builder provider are set here, in that
     * order.
     */
    public ChooseSubcomponent(ScreenModule module, ChooseActivity activity) {

      prayerService = DoubleCheck.provider(new ApiServiceProvider(module, AppComponent.this.retrofit));

      // Cached per ChooseActivity injection. Every fragment subcomponent created under this
      // activity shares it.
      cityRepository = DoubleCheck.provider(new CityRepositoryProvider(module, prayerService, AppComponent.this.appRepository, AppComponent.this.preferencesRepository));

      viewModelSubcomponentBuilder = new Provider<ScreenComponent.ScreenComponentBuilder>() {
        @Override
        public ScreenComponent.ScreenComponentBuilder get() {
          return new ChooseViewModelSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(ChooseActivity instance) {
      injectChooseActivity((ChooseActivity) instance);
    }

    /**
     * 16 activity builders plus this activity's HomePageFragment builder, giving the expected size
     * of 17.
     */
    public final DispatchingAndroidInjector<Object> activityInjectors() {
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(17);
      map.put(MainActivity.class, mainSubcomponentBuilder);
      map.put(MapActivity.class, mapSubcomponentBuilder);
      map.put(LauncherActivity.class, launcherSubcomponentBuilder);
      map.put(ChooseLanguageActivity.class, chooseLanguageSubcomponentBuilder);
      map.put(LocationLaunchPageActivity.class, locationLaunchPageSubcomponentBuilder);
      map.put(SettingsActivity.class, settingsSubcomponentBuilder);
      map.put(SettingsTimeChangeActivity.class, settingsTimeChangeSubcomponentBuilder);
      map.put(SettingsNotificationActivity.class, settingsNotificationSubcomponentBuilder);
      map.put(ContentHeaderListActivity.class, contentHeaderListSubcomponentBuilder);
      map.put(ContentListActivity.class, contentListSubcomponentBuilder);
      map.put(ContentWebViewActivity.class, contentWebViewSubcomponentBuilder);
      map.put(LorvivoActivity.class, lorvivoSubcomponentBuilder);
      map.put(PrayerMapActivity.class, prayerMapSubcomponentBuilder);
      map.put(PrayerTimeActivity.class, prayerTimeSubcomponentBuilder);
      map.put(ChooseActivity.class, chooseSubcomponentBuilder);
      map.put(ChooseTimeActivity.class, chooseTimeSubcomponentBuilder);
      map.put(HomePageFragment.class, viewModelSubcomponentBuilder);
      Map classKeys = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      Map stringKeys = Collections.emptyMap();
      return DispatchingAndroidInjector_Factory.newInstance(classKeys, stringKeys);
    }

    /**
     * ChooseActivity receives only the injector map and the session.
     */
    private ChooseActivity injectChooseActivity(ChooseActivity instance) {
      instance.androidInjector = activityInjectors();
      instance.preferencesRepository = AppComponent.this.preferencesRepository.get();
      return instance;
    }
  }

  /**
   * Builder for ChooseSubcomponent. It passes a new ScreenModule per activity after the null
   * check.
   */
  public final class ChooseSubcomponentBuilder implements ChooseActivitySubcomponent.Builder {
    public ChooseSubcomponentBuilder() {}

    @Override
    public AndroidInjector<ChooseActivity> create(ChooseActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new ChooseSubcomponent(new ScreenModule(), (ChooseActivity) instance);
    }
  }

  /**
   * Injector for ChooseTimeActivity, built like ChooseSubcomponent. It caches a repository pair at
   * activity level and builds view-model providers per fragment.
   */
  public final class ChooseTimeSubcomponent implements ChooseTimeActivitySubcomponent {

    public Provider<ScreenComponent.ScreenComponentBuilder> viewModelSubcomponentBuilder;

    public Provider<PrayerService> prayerService;

    public Provider<CityRepository> cityRepository;

    /**
     * Each instance serves one HomePageFragment and owns seven fresh factory objects over the
     * activity's cityRepository.
     */
    public final class ChooseTimeViewModelSubcomponent implements ScreenComponent {

      public Provider<HomeViewModel> homeViewModel;

      public Provider<LorvivoViewModel> lorvivoViewModel;

      public Provider<BriroLorViewModel> briroLorViewModel;

      public Provider<PrayerMapViewModel> prayerMapViewModel;

      public Provider<PrayerTimeViewModel> prayerTimeViewModel;

      public Provider<SettingsViewModel> settingsViewModel;

      public Provider<PrayerViewModel> prayerViewModel;

      /**
       * Reads the enclosing ChooseTimeSubcomponent's cityRepository, so two fragments in one
       * activity share the repository but not the factory objects.
       */
      public ChooseTimeViewModelSubcomponent(HomePageFragment fragment) {

        homeViewModel = new HomeViewModelFactory(AppComponent.this.preferencesRepository, ChooseTimeSubcomponent.this.cityRepository);

        lorvivoViewModel = new LorvivoViewModelFactory(ChooseTimeSubcomponent.this.cityRepository, AppComponent.this.preferencesRepository);

        briroLorViewModel = new BriroLorFieldsFactory(AppComponent.this.preferencesRepository, ChooseTimeSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        prayerMapViewModel = new BlogStateFactory(AppComponent.this.preferencesRepository, ChooseTimeSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        prayerTimeViewModel = new PreferenceStoreFactory(AppComponent.this.preferencesRepository, ChooseTimeSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        settingsViewModel = new SettingsPresenterFactory(AppComponent.this.preferencesRepository, ChooseTimeSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        prayerViewModel = new PrayerPresenterFactory(AppComponent.this.preferencesRepository, ChooseTimeSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);
      }

      @Override
      public void inject(HomePageFragment instance) {
        injectHomePageFragment((HomePageFragment) instance);
      }

      /**
       * Sets the fragment's injector map, factory, image loader and session, the same four fields
       * as every other HomePageFragment injector here.
       */
      private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        instance.childInjector = ChooseTimeSubcomponent.this.activityInjectors();
        instance.providerFactory = providerFactory();
        instance.requestManager = AppComponent.this.apiService.get();
        instance.sessionManager = AppComponent.this.preferencesRepository.get();
        return instance;
      }

      /**
       * Builds the class-to-provider map from this fragment subcomponent's fields and wraps it for
       * ViewModelFactory.
       */
      private ViewModelFactory providerFactory() {
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(7);
        map.put(HomeViewModel.class, homeViewModel);
        map.put(LorvivoViewModel.class, lorvivoViewModel);
        map.put(BriroLorViewModel.class, briroLorViewModel);
        map.put(PrayerMapViewModel.class, prayerMapViewModel);
        map.put(PrayerTimeViewModel.class, prayerTimeViewModel);
        map.put(SettingsViewModel.class, settingsViewModel);
        map.put(PrayerViewModel.class, prayerViewModel);
        Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        return new ViewModelFactory(providers);
      }
    }

    /**
     * Fragment builder for ChooseTimeActivity. It throws NullPointerException on null.
     */
    public final class ChooseTimeViewModelSubcomponentBuilder implements ScreenComponent.ScreenComponentBuilder {
      public ChooseTimeViewModelSubcomponentBuilder() {}

      @Override
      public AndroidInjector<HomePageFragment> create(HomePageFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        return new ChooseTimeViewModelSubcomponent((HomePageFragment) instance);
      }
    }

    /**
     * Order: prayerService before cityRepository, because the repository provider receives it.
     */
    public ChooseTimeSubcomponent(ScreenModule module, ChooseTimeActivity activity) {

      prayerService = DoubleCheck.provider(new ApiServiceProvider(module, AppComponent.this.retrofit));

      cityRepository = DoubleCheck.provider(new CityRepositoryProvider(module, prayerService, AppComponent.this.appRepository, AppComponent.this.preferencesRepository));

      viewModelSubcomponentBuilder = new Provider<ScreenComponent.ScreenComponentBuilder>() {
        @Override
        public ScreenComponent.ScreenComponentBuilder get() {
          return new ChooseTimeViewModelSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(ChooseTimeActivity instance) {
      injectChooseTimeActivity((ChooseTimeActivity) instance);
    }

    /**
     * 17 entries: the 16 activity builders plus HomePageFragment mapped to
     * ChooseTimeViewModelSubcomponentBuilder.
     */
    public final DispatchingAndroidInjector<Object> activityInjectors() {
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(17);
      map.put(MainActivity.class, mainSubcomponentBuilder);
      map.put(MapActivity.class, mapSubcomponentBuilder);
      map.put(LauncherActivity.class, launcherSubcomponentBuilder);
      map.put(ChooseLanguageActivity.class, chooseLanguageSubcomponentBuilder);
      map.put(LocationLaunchPageActivity.class, locationLaunchPageSubcomponentBuilder);
      map.put(SettingsActivity.class, settingsSubcomponentBuilder);
      map.put(SettingsTimeChangeActivity.class, settingsTimeChangeSubcomponentBuilder);
      map.put(SettingsNotificationActivity.class, settingsNotificationSubcomponentBuilder);
      map.put(ContentHeaderListActivity.class, contentHeaderListSubcomponentBuilder);
      map.put(ContentListActivity.class, contentListSubcomponentBuilder);
      map.put(ContentWebViewActivity.class, contentWebViewSubcomponentBuilder);
      map.put(LorvivoActivity.class, lorvivoSubcomponentBuilder);
      map.put(PrayerMapActivity.class, prayerMapSubcomponentBuilder);
      map.put(PrayerTimeActivity.class, prayerTimeSubcomponentBuilder);
      map.put(ChooseActivity.class, chooseSubcomponentBuilder);
      map.put(ChooseTimeActivity.class, chooseTimeSubcomponentBuilder);
      map.put(HomePageFragment.class, viewModelSubcomponentBuilder);
      Map classKeys = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      Map stringKeys = Collections.emptyMap();
      return DispatchingAndroidInjector_Factory.newInstance(classKeys, stringKeys);
    }

    /**
     * ChooseTimeActivity receives only the injector map and the session.
     */
    private ChooseTimeActivity injectChooseTimeActivity(ChooseTimeActivity instance) {
      instance.androidInjector = activityInjectors();
      instance.preferencesRepository = AppComponent.this.preferencesRepository.get();
      return instance;
    }
  }

  /**
   * Builder for ChooseTimeSubcomponent. It passes a new ScreenModule after the null check.
   */
  public final class ChooseTimeSubcomponentBuilder implements ChooseTimeActivitySubcomponent.Builder {
    public ChooseTimeSubcomponentBuilder() {}

    @Override
    public AndroidInjector<ChooseTimeActivity> create(ChooseTimeActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new ChooseTimeSubcomponent(new ScreenModule(), (ChooseTimeActivity) instance);
    }
  }

  /**
   * Injector for ContentHeaderListActivity. It caches a repository pair for its fragments, builds
   * view-model providers per fragment, and also gives the activity the shared RequestManager.
   */
  public final class ContentHeaderListSubcomponent implements ContentHeaderListActivitySubcomponent {

    public Provider<ScreenComponent.ScreenComponentBuilder> viewModelSubcomponentBuilder;

    public Provider<PrayerService> prayerService;

    public Provider<CityRepository> cityRepository;

    /**
     * One per hosted HomePageFragment. Its seven factories read ContentHeaderListSubcomponent's
     * cached cityRepository.
     */
    public final class ContentHeaderListViewModelSubcomponent implements ScreenComponent {

      public Provider<HomeViewModel> homeViewModel;

      public Provider<LorvivoViewModel> lorvivoViewModel;

      public Provider<BriroLorViewModel> briroLorViewModel;

      public Provider<PrayerMapViewModel> prayerMapViewModel;

      public Provider<PrayerTimeViewModel> prayerTimeViewModel;

      public Provider<SettingsViewModel> settingsViewModel;

      public Provider<PrayerViewModel> prayerViewModel;

      /**
       * Factory construction mirrors the other fragment subcomponents. The argument order differs
       * only for LorvivoViewModelFactory.
       */
      public ContentHeaderListViewModelSubcomponent(HomePageFragment fragment) {

        homeViewModel = new HomeViewModelFactory(AppComponent.this.preferencesRepository, ContentHeaderListSubcomponent.this.cityRepository);

        lorvivoViewModel = new LorvivoViewModelFactory(ContentHeaderListSubcomponent.this.cityRepository, AppComponent.this.preferencesRepository);

        briroLorViewModel = new BriroLorFieldsFactory(AppComponent.this.preferencesRepository, ContentHeaderListSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        prayerMapViewModel = new BlogStateFactory(AppComponent.this.preferencesRepository, ContentHeaderListSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        prayerTimeViewModel = new PreferenceStoreFactory(AppComponent.this.preferencesRepository, ContentHeaderListSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        settingsViewModel = new SettingsPresenterFactory(AppComponent.this.preferencesRepository, ContentHeaderListSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        prayerViewModel = new PrayerPresenterFactory(AppComponent.this.preferencesRepository, ContentHeaderListSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);
      }

      @Override
      public void inject(HomePageFragment instance) {
        injectHomePageFragment((HomePageFragment) instance);
      }

      /**
       * childInjector resolves HomePageFragment back to this activity's fragment builder.
       */
      private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        instance.childInjector = ContentHeaderListSubcomponent.this.activityInjectors();
        instance.providerFactory = providerFactory();
        instance.requestManager = AppComponent.this.apiService.get();

        instance.sessionManager = AppComponent.this.preferencesRepository.get();
        return instance;
      }

      /**
       * Seven classes mapped to seven providers, then wrapped read-only.
       */
      private ViewModelFactory providerFactory() {
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(7);
        map.put(HomeViewModel.class, homeViewModel);
        map.put(LorvivoViewModel.class, lorvivoViewModel);
        map.put(BriroLorViewModel.class, briroLorViewModel);
        map.put(PrayerMapViewModel.class, prayerMapViewModel);
        map.put(PrayerTimeViewModel.class, prayerTimeViewModel);
        map.put(SettingsViewModel.class, settingsViewModel);
        map.put(PrayerViewModel.class, prayerViewModel);
        Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        return new ViewModelFactory(providers);
      }
    }

    /**
     * Fragment builder for ContentHeaderListActivity. A null fragment throws NullPointerException.
     */
    public final class ContentHeaderListViewModelSubcomponentBuilder implements ScreenComponent.ScreenComponentBuilder {

      public ContentHeaderListViewModelSubcomponentBuilder() {}

      @Override
      public AndroidInjector<HomePageFragment> create(HomePageFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        return new ContentHeaderListViewModelSubcomponent((HomePageFragment) instance);
      }
    }

    /**
     * Sets the repository pair, then the fragment builder provider.
     */
    public ContentHeaderListSubcomponent(ScreenModule module, ContentHeaderListActivity activity) {

      prayerService = DoubleCheck.provider(new ApiServiceProvider(module, AppComponent.this.retrofit));

      cityRepository = DoubleCheck.provider(new CityRepositoryProvider(module, prayerService, AppComponent.this.appRepository, AppComponent.this
          .preferencesRepository));

      viewModelSubcomponentBuilder = new Provider<ScreenComponent.ScreenComponentBuilder>() {
        @Override
        public ScreenComponent.ScreenComponentBuilder get() {
          return new ContentHeaderListViewModelSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(ContentHeaderListActivity instance) {
      injectContentHeaderListActivity((ContentHeaderListActivity) instance);
    }

    /**
     * 16 activity builders plus one HomePageFragment builder, giving 17. A new injector is built
     * per call.
     */
    public final DispatchingAndroidInjector<Object> activityInjectors() {
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(17);
      map.put(MainActivity.class, mainSubcomponentBuilder);
      map.put(MapActivity.class, mapSubcomponentBuilder);
      map.put(LauncherActivity.class, launcherSubcomponentBuilder);
      map.put(ChooseLanguageActivity.class, chooseLanguageSubcomponentBuilder);
      map.put(LocationLaunchPageActivity.class, locationLaunchPageSubcomponentBuilder);
      map.put(SettingsActivity.class, settingsSubcomponentBuilder);
      map.put(SettingsTimeChangeActivity.class, settingsTimeChangeSubcomponentBuilder);
      map.put(SettingsNotificationActivity.class, settingsNotificationSubcomponentBuilder);
      map.put(ContentHeaderListActivity.class, contentHeaderListSubcomponentBuilder);
      map.put(ContentListActivity.class, contentListSubcomponentBuilder);
      map.put(ContentWebViewActivity.class, contentWebViewSubcomponentBuilder);
      map.put(LorvivoActivity.class, lorvivoSubcomponentBuilder);
      map.put(PrayerMapActivity.class, prayerMapSubcomponentBuilder);
      map.put(PrayerTimeActivity.class, prayerTimeSubcomponentBuilder);
      map.put(ChooseActivity.class, chooseSubcomponentBuilder);
      map.put(ChooseTimeActivity.class, chooseTimeSubcomponentBuilder);
      map.put(HomePageFragment.class, viewModelSubcomponentBuilder);
      Map classKeys = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      Map stringKeys = Collections.emptyMap();
      return DispatchingAndroidInjector_Factory.newInstance(classKeys, stringKeys);
    }

    /**
     * Besides the injector and session, this activity gets requestManager, the same memoized Glide
     * RequestManager the fragments receive.
     */
    private ContentHeaderListActivity injectContentHeaderListActivity(ContentHeaderListActivity instance) {
      instance.androidInjector = activityInjectors();

      instance.preferencesRepository = AppComponent.this.preferencesRepository.get();
      instance.requestManager = AppComponent.this.apiService.get();
      return instance;
    }
  }

  /**
   * Builder for ContentHeaderListSubcomponent. It throws NullPointerException on null and creates
   * a new ScreenModule otherwise.
   */
  public final class ContentHeaderListSubcomponentBuilder implements ContentHeaderListActivitySubcomponent.Builder {
    public ContentHeaderListSubcomponentBuilder() {}

    @Override
    public AndroidInjector<ContentHeaderListActivity> create(ContentHeaderListActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new ContentHeaderListSubcomponent(new ScreenModule(), (ContentHeaderListActivity) instance);
    }
  }

  /**
   * Injector for ContentListActivity, built like ContentHeaderListSubcomponent: a repository pair
   * at activity level, view-model providers per fragment, and a RequestManager for the activity.
   */
  public final class ContentListSubcomponent implements ContentListActivitySubcomponent {

    public Provider<ScreenComponent.ScreenComponentBuilder> viewModelSubcomponentBuilder;
    public Provider<PrayerService> prayerService;
    public Provider<CityRepository> cityRepository;

    /**
     * Created for each HomePageFragment injection. It owns seven new factory objects over the
     * enclosing cityRepository.
     */
    public final class ContentListViewModelSubcomponent implements ScreenComponent {
      public Provider<HomeViewModel> homeViewModel;

      public Provider<LorvivoViewModel> lorvivoViewModel;

      public Provider<BriroLorViewModel> briroLorViewModel;

      public Provider<PrayerMapViewModel> prayerMapViewModel;

      public Provider<PrayerTimeViewModel> prayerTimeViewModel;

      public Provider<SettingsViewModel> settingsViewModel;

      public Provider<PrayerViewModel> prayerViewModel;

      /**
       * All factories receive ContentListSubcomponent.this.cityRepository, assigned before this
       * class can be instantiated.
       */
      public ContentListViewModelSubcomponent(HomePageFragment fragment) {
        homeViewModel = new HomeViewModelFactory(AppComponent.this.preferencesRepository, ContentListSubcomponent.this.cityRepository);

        lorvivoViewModel = new LorvivoViewModelFactory(ContentListSubcomponent.this.cityRepository, AppComponent.this.preferencesRepository);

        briroLorViewModel = new BriroLorFieldsFactory(AppComponent.this.preferencesRepository, ContentListSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        prayerMapViewModel = new BlogStateFactory(AppComponent.this.preferencesRepository, ContentListSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        prayerTimeViewModel = new PreferenceStoreFactory(AppComponent.this.preferencesRepository, ContentListSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        settingsViewModel = new SettingsPresenterFactory(AppComponent.this.preferencesRepository, ContentListSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        prayerViewModel = new PrayerPresenterFactory(AppComponent.this.preferencesRepository, ContentListSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);
      }

      @Override
      public void inject(HomePageFragment instance) {
        injectHomePageFragment((HomePageFragment) instance);
      }

      /**
       * Same four fragment fields as the other fragment injectors, drawn from this activity's map
       * and this subcomponent's providers.
       */
      private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        instance.childInjector = ContentListSubcomponent.this.activityInjectors();
        instance.providerFactory = providerFactory();
        instance.requestManager = AppComponent.this.apiService.get();
        instance.sessionManager = AppComponent.this.preferencesRepository.get();
        return instance;
      }

      /**
       * Rebuilds the map and ViewModelFactory on each call from the same provider fields.
       */
      private ViewModelFactory providerFactory() {
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(7);
        map.put(HomeViewModel.class, homeViewModel);
        map.put(LorvivoViewModel.class, lorvivoViewModel);
        map.put(BriroLorViewModel.class, briroLorViewModel);
        map.put(PrayerMapViewModel.class, prayerMapViewModel);
        map.put(PrayerTimeViewModel.class, prayerTimeViewModel);
        map.put(SettingsViewModel.class, settingsViewModel);
        map.put(PrayerViewModel.class, prayerViewModel);
        Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        return new ViewModelFactory(providers);
      }
    }

    /**
     * Fragment builder for ContentListActivity. Null input throws NullPointerException.
     */
    public final class ContentListViewModelSubcomponentBuilder implements ScreenComponent.ScreenComponentBuilder {
      public ContentListViewModelSubcomponentBuilder() {}

      @Override
      public AndroidInjector<HomePageFragment> create(HomePageFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        return new ContentListViewModelSubcomponent((HomePageFragment) instance);
      }
    }

    /**
     * Repository pair first, then the fragment builder provider that captures this subcomponent.
     */
    public ContentListSubcomponent(ScreenModule module, ContentListActivity activity) {

      prayerService = DoubleCheck.provider(new ApiServiceProvider(module, AppComponent.this.retrofit));

      cityRepository = DoubleCheck.provider(new CityRepositoryProvider(module, prayerService, AppComponent.this.appRepository, AppComponent.this
          .preferencesRepository));

      viewModelSubcomponentBuilder = new Provider<ScreenComponent.ScreenComponentBuilder>() {
        @Override
        public ScreenComponent.ScreenComponentBuilder get() {
          return new ContentListViewModelSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(ContentListActivity instance) {
      injectContentListActivity((ContentListActivity) instance);
    }

    /**
     * Expected size 17: sixteen activity builders and this activity's HomePageFragment builder.
     */
    public final DispatchingAndroidInjector<Object> activityInjectors() {
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(17);
      map.put(MainActivity.class, mainSubcomponentBuilder);
      map.put(MapActivity.class, mapSubcomponentBuilder);
      map.put(LauncherActivity.class, launcherSubcomponentBuilder);
      map.put(ChooseLanguageActivity.class, chooseLanguageSubcomponentBuilder);
      map.put(LocationLaunchPageActivity.class, locationLaunchPageSubcomponentBuilder);
      map.put(SettingsActivity.class, settingsSubcomponentBuilder);
      map.put(SettingsTimeChangeActivity.class, settingsTimeChangeSubcomponentBuilder);
      map.put(SettingsNotificationActivity.class, settingsNotificationSubcomponentBuilder);
      map.put(ContentHeaderListActivity.class, contentHeaderListSubcomponentBuilder);
      map.put(ContentListActivity.class, contentListSubcomponentBuilder);
      map.put(ContentWebViewActivity.class, contentWebViewSubcomponentBuilder);
      map.put(LorvivoActivity.class, lorvivoSubcomponentBuilder);
      map.put(PrayerMapActivity.class, prayerMapSubcomponentBuilder);
      map.put(PrayerTimeActivity.class, prayerTimeSubcomponentBuilder);
      map.put(ChooseActivity.class, chooseSubcomponentBuilder);
      map.put(ChooseTimeActivity.class, chooseTimeSubcomponentBuilder);
      map.put(HomePageFragment.class, viewModelSubcomponentBuilder);
      Map classKeys = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      Map stringKeys = Collections.emptyMap();
      return DispatchingAndroidInjector_Factory.newInstance(classKeys, stringKeys);
    }

    /**
     * Sets the injector, the session and the shared RequestManager on the activity.
     */
    private ContentListActivity injectContentListActivity(ContentListActivity instance) {
      instance.androidInjector = activityInjectors();

      instance.preferencesRepository = AppComponent.this.preferencesRepository.get();

      instance.requestManager = AppComponent.this.apiService.get();
      return instance;
    }
  }

  /**
   * Builder for ContentListSubcomponent. It passes a new ScreenModule after the null check.
   */
  public final class ContentListSubcomponentBuilder implements ContentListActivitySubcomponent.Builder {
    public ContentListSubcomponentBuilder() {}

    @Override
    public AndroidInjector<ContentListActivity> create(ContentListActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new ContentListSubcomponent(new ScreenModule(), (ContentListActivity) instance);
    }
  }

  /**
   * Injector for ContentWebViewActivity. It caches a repository pair for hosted fragments, while
   * the activity itself receives only the injector map and the session.
   */
  public final class ContentWebViewSubcomponent implements ContentWebViewActivitySubcomponent {

    public Provider<ScreenComponent.ScreenComponentBuilder> viewModelSubcomponentBuilder;

    public Provider<PrayerService> prayerService;

    public Provider<CityRepository> cityRepository;

    /**
     * One per hosted HomePageFragment, with its own seven factories over the activity's cached
     * cityRepository.
     */
    public final class ContentWebViewViewModelSubcomponent implements ScreenComponent {
      public Provider<HomeViewModel> homeViewModel;

      public Provider<LorvivoViewModel> lorvivoViewModel;

      public Provider<BriroLorViewModel> briroLorViewModel;

      public Provider<PrayerMapViewModel> prayerMapViewModel;

      public Provider<PrayerTimeViewModel> prayerTimeViewModel;

      public Provider<SettingsViewModel> settingsViewModel;

      public Provider<PrayerViewModel> prayerViewModel;

      /**
       * Reads ContentWebViewSubcomponent.this.cityRepository, so every fragment in one activity
       * shares the repository instance.
       */
      public ContentWebViewViewModelSubcomponent(HomePageFragment fragment) {
        homeViewModel = new HomeViewModelFactory(AppComponent.this.preferencesRepository, ContentWebViewSubcomponent.this.cityRepository);

        lorvivoViewModel = new LorvivoViewModelFactory(ContentWebViewSubcomponent.this.cityRepository, AppComponent.this.preferencesRepository);

        briroLorViewModel = new BriroLorFieldsFactory(AppComponent.this.preferencesRepository, ContentWebViewSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        prayerMapViewModel = new BlogStateFactory(AppComponent.this.preferencesRepository, ContentWebViewSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        prayerTimeViewModel = new PreferenceStoreFactory(AppComponent.this.preferencesRepository, ContentWebViewSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        settingsViewModel = new SettingsPresenterFactory(AppComponent.this.preferencesRepository, ContentWebViewSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

        prayerViewModel = new PrayerPresenterFactory(AppComponent.this.preferencesRepository, ContentWebViewSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);
      }

      @Override
      public void inject(HomePageFragment instance) {
        injectHomePageFragment((HomePageFragment) instance);
      }

      /**
       * Injects the activity's 17-entry map, this subcomponent's factory, the shared
       * RequestManager and the session.
       */
      private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
        instance.childInjector = ContentWebViewSubcomponent.this.activityInjectors();

        instance.providerFactory = providerFactory();
        instance.requestManager = AppComponent.this.apiService.get();
        instance.sessionManager = AppComponent.this.preferencesRepository.get();

        return instance;
      }

      /**
       * Seven class keys map to seven providers. A new ViewModelFactory is built on each call.
       */
      private ViewModelFactory providerFactory() {
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(7);
        map.put(HomeViewModel.class, homeViewModel);
        map.put(LorvivoViewModel.class, lorvivoViewModel);
        map.put(BriroLorViewModel.class, briroLorViewModel);
        map.put(PrayerMapViewModel.class, prayerMapViewModel);
        map.put(PrayerTimeViewModel.class, prayerTimeViewModel);
        map.put(SettingsViewModel.class, settingsViewModel);
        map.put(PrayerViewModel.class, prayerViewModel);
        Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        return new ViewModelFactory(providers);
      }
    }

    /**
     * Fragment builder for ContentWebViewActivity. It throws NullPointerException on null.
     */
    public final class ContentWebViewViewModelSubcomponentBuilder implements ScreenComponent.ScreenComponentBuilder {

      public ContentWebViewViewModelSubcomponentBuilder() {}

      @Override
      public AndroidInjector<HomePageFragment> create(HomePageFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        return new ContentWebViewViewModelSubcomponent((HomePageFragment) instance);
      }
    }

    /**
     * The repository pair is set first, then the fragment builder provider.
     */
    public ContentWebViewSubcomponent(ScreenModule module, ContentWebViewActivity activity) {

      prayerService = DoubleCheck.provider(new ApiServiceProvider(module, AppComponent.this.retrofit));

      cityRepository = DoubleCheck.provider(new CityRepositoryProvider(module, prayerService, AppComponent.this.appRepository, AppComponent.this
          .preferencesRepository));

      viewModelSubcomponentBuilder = new Provider<ScreenComponent.ScreenComponentBuilder>() {
        @Override
        public ScreenComponent.ScreenComponentBuilder get() {
          return new ContentWebViewViewModelSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(ContentWebViewActivity instance) {
      injectContentWebViewActivity((ContentWebViewActivity) instance);
    }

    /**
     * 16 activity builders plus HomePageFragment, giving an expected size of 17.
     */
    public final DispatchingAndroidInjector<Object> activityInjectors() {
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(17);
      map.put(MainActivity.class, mainSubcomponentBuilder);
      map.put(MapActivity.class, mapSubcomponentBuilder);
      map.put(LauncherActivity.class, launcherSubcomponentBuilder);
      map.put(ChooseLanguageActivity.class, chooseLanguageSubcomponentBuilder);
      map.put(LocationLaunchPageActivity.class, locationLaunchPageSubcomponentBuilder);
      map.put(SettingsActivity.class, settingsSubcomponentBuilder);
      map.put(SettingsTimeChangeActivity.class, settingsTimeChangeSubcomponentBuilder);
      map.put(SettingsNotificationActivity.class, settingsNotificationSubcomponentBuilder);
      map.put(ContentHeaderListActivity.class, contentHeaderListSubcomponentBuilder);
      map.put(ContentListActivity.class, contentListSubcomponentBuilder);
      map.put(ContentWebViewActivity.class, contentWebViewSubcomponentBuilder);
      map.put(LorvivoActivity.class, lorvivoSubcomponentBuilder);
      map.put(PrayerMapActivity.class, prayerMapSubcomponentBuilder);
      map.put(PrayerTimeActivity.class, prayerTimeSubcomponentBuilder);
      map.put(ChooseActivity.class, chooseSubcomponentBuilder);
      map.put(ChooseTimeActivity.class, chooseTimeSubcomponentBuilder);
      map.put(HomePageFragment.class, viewModelSubcomponentBuilder);
      Map classKeys = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      Map stringKeys = Collections.emptyMap();
      return DispatchingAndroidInjector_Factory.newInstance(classKeys, stringKeys);
    }

    /**
     * The activity gets only the injector and the session. Its repository pair is reached only
     * through its fragments.
     */
    private ContentWebViewActivity injectContentWebViewActivity(ContentWebViewActivity instance) {
      instance.androidInjector = activityInjectors();

      instance.preferencesRepository = AppComponent.this.preferencesRepository.get();
      return instance;
    }
  }

  /**
   * Builder for ContentWebViewSubcomponent. It passes a new ScreenModule after the null check.
   */
  public final class ContentWebViewSubcomponentBuilder implements ContentWebViewActivitySubcomponent.Builder {
    public ContentWebViewSubcomponentBuilder() {}

    @Override
    public AndroidInjector<ContentWebViewActivity> create(ContentWebViewActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new ContentWebViewSubcomponent(new ScreenModule(), (ContentWebViewActivity) instance);
    }
  }

  /**
   * Injector for LorvivoActivity. It holds view-model providers at activity level and injects a
   * ViewModelFactory. It has no fragment builder, so activityInjectors() here resolves to
   * AppComponent's 16-entry map.
   */
  public final class LorvivoSubcomponent implements LorvivoActivitySubcomponent {

    public Provider<PrayerService> prayerService;

    public Provider<CityRepository> cityRepository;

    public Provider<HomeViewModel> homeViewModel;

    public Provider<LorvivoViewModel> lorvivoViewModel;

    public Provider<BriroLorViewModel> briroLorViewModel;

    public Provider<PrayerMapViewModel> prayerMapViewModel;

    public Provider<PrayerTimeViewModel> prayerTimeViewModel;

    public Provider<SettingsViewModel> settingsViewModel;

    public Provider<PrayerViewModel> prayerViewModel;

    /**
     * Repository pair first, then the seven factories that read it. Reordering would pass null
     * fields to the factories.
     */
    public LorvivoSubcomponent(ScreenModule module, LorvivoActivity activity) {

      prayerService = DoubleCheck.provider(new ApiServiceProvider(module, AppComponent.this.retrofit));

      cityRepository = DoubleCheck.provider(new CityRepositoryProvider(module, prayerService, AppComponent.this.appRepository, AppComponent.this
          .preferencesRepository));

      homeViewModel = new HomeViewModelFactory(AppComponent.this.preferencesRepository, LorvivoSubcomponent.this.cityRepository);

      // LorvivoViewModelFactory takes cityRepository first, the reverse of HomeViewModelFactory.
      lorvivoViewModel = new LorvivoViewModelFactory(LorvivoSubcomponent.this.cityRepository, AppComponent.this.preferencesRepository);

      briroLorViewModel = new BriroLorFieldsFactory(AppComponent.this.preferencesRepository, LorvivoSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      prayerMapViewModel = new BlogStateFactory(AppComponent.this.preferencesRepository, LorvivoSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      prayerTimeViewModel = new PreferenceStoreFactory(AppComponent.this.preferencesRepository, LorvivoSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      settingsViewModel = new SettingsPresenterFactory(AppComponent.this.preferencesRepository, LorvivoSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      prayerViewModel = new PrayerPresenterFactory(AppComponent.this.preferencesRepository, LorvivoSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);
    }

    @Override
    public void inject(LorvivoActivity instance) {
      // The cast throws ClassCastException for any instance that is not a LorvivoActivity.
      injectLorvivoActivity((LorvivoActivity) instance);
    }

    /**
     * Injects the app-level injector map, the session and a ViewModelFactory over this
     * subcomponent's providers.
     */
    private LorvivoActivity injectLorvivoActivity(LorvivoActivity instance) {

      instance.androidInjector = activityInjectors();

      instance.preferencesRepository = AppComponent.this.preferencesRepository.get();

      instance.providerFactory = viewModelFactory();

      return instance;
    }

    /**
     * A new map and factory per call over the same seven provider fields.
     */
    private ViewModelFactory viewModelFactory() {
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(7);
      map.put(HomeViewModel.class, homeViewModel);
      map.put(LorvivoViewModel.class, lorvivoViewModel);
      map.put(BriroLorViewModel.class, briroLorViewModel);
      map.put(PrayerMapViewModel.class, prayerMapViewModel);
      map.put(PrayerTimeViewModel.class, prayerTimeViewModel);
      map.put(SettingsViewModel.class, settingsViewModel);
      map.put(PrayerViewModel.class, prayerViewModel);
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      return new ViewModelFactory(providers);
    }
  }

  /**
   * Builder for LorvivoSubcomponent. Each create makes a new ScreenModule and so a new repository
   * pair.
   */
  public final class LorvivoSubcomponentBuilder implements LorvivoActivitySubcomponent.Builder {
    public LorvivoSubcomponentBuilder() {}

    @Override
    public AndroidInjector<LorvivoActivity> create(LorvivoActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new LorvivoSubcomponent(new ScreenModule(), (LorvivoActivity) instance);
    }
  }

  /**
   * Injector for PrayerMapActivity, built like LorvivoSubcomponent: activity-level view-model
   * providers, an injected ViewModelFactory, and the app-level injector map.
   */
  public final class PrayerMapSubcomponent implements PrayerMapActivitySubcomponent {

    public Provider<PrayerService> prayerService;

    public Provider<CityRepository> cityRepository;

    public Provider<HomeViewModel> homeViewModel;

    public Provider<LorvivoViewModel> lorvivoViewModel;

    public Provider<BriroLorViewModel> briroLorViewModel;

    public Provider<PrayerMapViewModel> prayerMapViewModel;

    public Provider<PrayerTimeViewModel> prayerTimeViewModel;

    public Provider<SettingsViewModel> settingsViewModel;

    public Provider<PrayerViewModel> prayerViewModel;

    /**
     * The repository pair is assigned before the factories because they receive cityRepository.
     */
    public PrayerMapSubcomponent(ScreenModule module, PrayerMapActivity activity) {

      prayerService = DoubleCheck.provider(new ApiServiceProvider(module, AppComponent.this.retrofit));

      // Cached per PrayerMapActivity injection and shared by all seven factories below.
      cityRepository = DoubleCheck.provider(new CityRepositoryProvider(module, prayerService, AppComponent.this.appRepository, AppComponent.this
          .preferencesRepository));

      homeViewModel = new HomeViewModelFactory(AppComponent.this.preferencesRepository, PrayerMapSubcomponent.this.cityRepository);

      lorvivoViewModel = new LorvivoViewModelFactory(PrayerMapSubcomponent.this.cityRepository, AppComponent.this.preferencesRepository);

      briroLorViewModel = new BriroLorFieldsFactory(AppComponent.this.preferencesRepository, PrayerMapSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      prayerMapViewModel = new BlogStateFactory(AppComponent.this.preferencesRepository, PrayerMapSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      prayerTimeViewModel = new PreferenceStoreFactory(AppComponent.this.preferencesRepository, PrayerMapSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      settingsViewModel = new SettingsPresenterFactory(AppComponent.this.preferencesRepository, PrayerMapSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      prayerViewModel = new PrayerPresenterFactory(AppComponent.this.preferencesRepository, PrayerMapSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);
    }

    @Override
    public void inject(PrayerMapActivity instance) {
      injectPrayerMapActivity((PrayerMapActivity) instance);
    }

    /**
     * No HomePageFragment binding is reachable through this activity's androidInjector, since it
     * is AppComponent's 16-entry map.
     */
    private PrayerMapActivity injectPrayerMapActivity(PrayerMapActivity instance) {

      instance.androidInjector = activityInjectors();

      instance.preferencesRepository = AppComponent.this.preferencesRepository.get();

      instance.providerFactory = viewModelFactory();

      return instance;
    }

    /**
     * Seven puts against an expected size of 7. The result wraps this subcomponent's provider
     * fields.
     */
    private ViewModelFactory viewModelFactory() {
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(7);
      map.put(HomeViewModel.class, homeViewModel);
      map.put(LorvivoViewModel.class, lorvivoViewModel);
      map.put(BriroLorViewModel.class, briroLorViewModel);
      map.put(PrayerMapViewModel.class, prayerMapViewModel);
      map.put(PrayerTimeViewModel.class, prayerTimeViewModel);
      map.put(SettingsViewModel.class, settingsViewModel);
      map.put(PrayerViewModel.class, prayerViewModel);
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      return new ViewModelFactory(providers);
    }
  }

  /**
   * Builder for PrayerMapSubcomponent. It throws NullPointerException on null and passes a new
   * ScreenModule otherwise.
   */
  public final class PrayerMapSubcomponentBuilder implements PrayerMapActivitySubcomponent.Builder {
    public PrayerMapSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector<PrayerMapActivity> create(PrayerMapActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new PrayerMapSubcomponent(new ScreenModule(), (PrayerMapActivity) instance);
    }
  }

  /**
   * Injector for PrayerTimeActivity, built like PrayerMapSubcomponent: per-activity repositories
   * and view-model providers, plus the app-level injector map.
   */
  public final class PrayerTimeSubcomponent implements PrayerTimeActivitySubcomponent {

    public Provider<PrayerService> prayerService;

    public Provider<CityRepository> cityRepository;

    public Provider<HomeViewModel> homeViewModel;

    public Provider<LorvivoViewModel> lorvivoViewModel;

    public Provider<BriroLorViewModel> briroLorViewModel;

    public Provider<PrayerMapViewModel> prayerMapViewModel;

    public Provider<PrayerTimeViewModel> prayerTimeViewModel;

    public Provider<SettingsViewModel> settingsViewModel;

    public Provider<PrayerViewModel> prayerViewModel;

    /**
     * The same three-step order as the other activity constructors: PrayerService, CityRepository,
     * then the factories.
     */
    public PrayerTimeSubcomponent(ScreenModule module, PrayerTimeActivity activity) {

      prayerService = DoubleCheck.provider(new ApiServiceProvider(module, AppComponent.this.retrofit));

      cityRepository = DoubleCheck.provider(new CityRepositoryProvider(module, prayerService, AppComponent.this.appRepository, AppComponent.this
          .preferencesRepository));

      homeViewModel = new HomeViewModelFactory(AppComponent.this.preferencesRepository, PrayerTimeSubcomponent.this.cityRepository);

      lorvivoViewModel = new LorvivoViewModelFactory(PrayerTimeSubcomponent.this.cityRepository, AppComponent.this.preferencesRepository);

      briroLorViewModel = new BriroLorFieldsFactory(AppComponent.this.preferencesRepository, PrayerTimeSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      prayerMapViewModel = new BlogStateFactory(AppComponent.this.preferencesRepository, PrayerTimeSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      prayerTimeViewModel = new PreferenceStoreFactory(AppComponent.this.preferencesRepository, PrayerTimeSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      settingsViewModel = new SettingsPresenterFactory(AppComponent.this.preferencesRepository, PrayerTimeSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);

      prayerViewModel = new PrayerPresenterFactory(AppComponent.this.preferencesRepository, PrayerTimeSubcomponent.this.cityRepository, AppComponent.this.sharedPreferences, AppComponent.this.preferencesEditor);
    }

    @Override
    public void inject(PrayerTimeActivity instance) {
      injectPrayerTimeActivity((PrayerTimeActivity) instance);
    }

    /**
     * Sets androidInjector, preferencesRepository and providerFactory on the activity.
     */
    private PrayerTimeActivity injectPrayerTimeActivity(PrayerTimeActivity instance) {

      instance.androidInjector = activityInjectors();

      instance.preferencesRepository = AppComponent.this.preferencesRepository.get();

      instance.providerFactory = viewModelFactory();

      return instance;
    }

    /**
     * Builds the class-to-provider map for ViewModelFactory. Each call yields a new factory over
     * the same providers.
     */
    private ViewModelFactory viewModelFactory() {
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(7);
      map.put(HomeViewModel.class, homeViewModel);
      map.put(LorvivoViewModel.class, lorvivoViewModel);
      map.put(BriroLorViewModel.class, briroLorViewModel);
      map.put(PrayerMapViewModel.class, prayerMapViewModel);
      map.put(PrayerTimeViewModel.class, prayerTimeViewModel);
      map.put(SettingsViewModel.class, settingsViewModel);
      map.put(PrayerViewModel.class, prayerViewModel);
      Map providers = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      return new ViewModelFactory(providers);
    }
  }

  /**
   * Builder for PrayerTimeSubcomponent. A null activity throws NullPointerException.
   */
  public final class PrayerTimeSubcomponentBuilder implements PrayerTimeActivitySubcomponent.Builder {
    public PrayerTimeSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector<PrayerTimeActivity> create(PrayerTimeActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      return new PrayerTimeSubcomponent(new ScreenModule(), (PrayerTimeActivity) instance);
    }
  }

  /**
   * All wiring happens in initialize. The component is usable only after this constructor returns,
   * because activityInjectors reads fields that initialize assigns.
   */
  public AppComponent(AppModule apiModule, Application application) {

    initialize(apiModule, application);
  }

  /**
   * Two phases: the sixteen builder providers first, then the app-wide providers in dependency
   * order. Each provider receives field values, so a field must be assigned before any provider
   * that takes it.
   */
  private void initialize(final AppModule apiModule, final Application instance) {
    // The builder providers capture only this. They do not depend on the app-wide fields, so they
    // can safely come first.
    this.mainSubcomponentBuilder =
        new Provider<MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivitySubcomponent.Builder get() {
            return new MainSubcomponentBuilder();
          }
        };
    this.mapSubcomponentBuilder =
        new Provider<MapActivitySubcomponent.Builder>() {
          @Override
          public MapActivitySubcomponent.Builder get() {
            // Each get() returns a new builder, and each create returns a new injector, so nothing
            // is reused between two MapActivity injections.
            return new MapMembersInjectorBuilder();
          }
        };
    this.launcherSubcomponentBuilder =
        new Provider<LauncherActivitySubcomponent.Builder>() {
          @Override
          public LauncherActivitySubcomponent.Builder get() {
            return new LauncherMembersInjectorBuilder();
          }
        };
    this.chooseLanguageSubcomponentBuilder =
        new Provider<ChooseLanguageActivitySubcomponent.Builder>() {
          @Override
          public ChooseLanguageActivitySubcomponent.Builder get() {
            return new ChooseLanguageMembersInjectorBuilder();
          }
        };
    this.locationLaunchPageSubcomponentBuilder =
        new Provider<LocationLaunchPageActivitySubcomponent.Builder>() {
          @Override
          public LocationLaunchPageActivitySubcomponent.Builder get() {
            return new LocationLaunchPageSubcomponentBuilder();
          }
        };
    this.settingsSubcomponentBuilder =
        new Provider<SettingsActivitySubcomponent.Builder>() {
          @Override
          public SettingsActivitySubcomponent.Builder get() {
            return new SettingsSubcomponentBuilder();
          }
        };
    this.settingsTimeChangeSubcomponentBuilder =
        new Provider<SettingsTimeChangeActivitySubcomponent.Builder>() {
          @Override
          public SettingsTimeChangeActivitySubcomponent.Builder get() {
            return new SettingsTimeChangeSubcomponentBuilder();
          }
        };
    this.settingsNotificationSubcomponentBuilder =
        new Provider<SettingsNotificationActivitySubcomponent.Builder>() {
          @Override
          public SettingsNotificationActivitySubcomponent.Builder get() {
            return new SettingsNotificationMembersInjectorBuilder();
          }
        };
    this.contentHeaderListSubcomponentBuilder =
        new Provider<ContentHeaderListActivitySubcomponent.Builder>() {
          @Override
          public ContentHeaderListActivitySubcomponent.Builder get() {
            return new ContentHeaderListSubcomponentBuilder();
          }
        };

    this.contentListSubcomponentBuilder =
        new Provider<ContentListActivitySubcomponent.Builder>() {
          @Override
          public ContentListActivitySubcomponent.Builder get() {
            return new ContentListSubcomponentBuilder();
          }
        };

    this.contentWebViewSubcomponentBuilder =
        new Provider<ContentWebViewActivitySubcomponent.Builder>() {
          @Override
          public ContentWebViewActivitySubcomponent.Builder get() {
            return new ContentWebViewSubcomponentBuilder();
          }
        };

    this.lorvivoSubcomponentBuilder =
        new Provider<LorvivoActivitySubcomponent.Builder>() {
          @Override
          public LorvivoActivitySubcomponent.Builder get() {
            return new LorvivoSubcomponentBuilder();
          }
        };

    this.prayerMapSubcomponentBuilder =
        new Provider<PrayerMapActivitySubcomponent.Builder>() {
          @Override
          public PrayerMapActivitySubcomponent.Builder get() {
            return new PrayerMapSubcomponentBuilder();
          }
        };

    this.prayerTimeSubcomponentBuilder =
        new Provider<PrayerTimeActivitySubcomponent.Builder>() {
          @Override
          public PrayerTimeActivitySubcomponent.Builder get() {
            return new PrayerTimeSubcomponentBuilder();
          }
        };

    this.chooseSubcomponentBuilder =
        new Provider<ChooseActivitySubcomponent.Builder>() {
          @Override
          public ChooseActivitySubcomponent.Builder get() {
            return new ChooseSubcomponentBuilder();
          }
        };

    this.chooseTimeSubcomponentBuilder =
        new Provider<ChooseTimeActivitySubcomponent.Builder>() {
          @Override
          public ChooseTimeActivitySubcomponent.Builder get() {
            return new ChooseTimeSubcomponentBuilder();
          }
        };

    // Throws NullPointerException with this message for a null Application. At that point the
    // builder providers are already assigned, but the constructor fails anyway.
    Preconditions.checkNotNull(instance, "instance cannot be null");
    // From here on, application refers to this field, not the parameter, which is named instance.
    this.application = InstanceFactory.create(instance);
    // Reads the application field assigned just above. Placing this line before that assignment
    // would pass null into AppDatabaseProvider.
    this.appDatabase = DoubleCheck.provider(new AppDatabaseProvider(apiModule, application));

    // Needs appDatabase, so it must follow the line above.
    this.appRepository = DoubleCheck.provider(new RepositoryProvider(apiModule, appDatabase));
    // Depends only on the module and application, but it must precede preferencesRepository and
    // preferencesEditor, which take it.
    this.sharedPreferences = DoubleCheck.provider(new SharedPreferencesProvider(apiModule, application));
    // RepositoryFactory takes application, appRepository and sharedPreferences, so it must follow
    // all three assignments.
    this.preferencesRepository = DoubleCheck.provider(new RepositoryFactory(application, appRepository, sharedPreferences));
    // Gson provider with no field inputs. It must still precede retrofit.
    this.locationService = DoubleCheck.provider(new SessionProvider(apiModule));
    // OkHttpClient provider with no field inputs, likewise needed before retrofit.
    this.httpClient = DoubleCheck.provider(new ConfigProvider(apiModule));
    // ManagerProvider takes locationService and httpClient, so both must already be assigned.
    this.retrofit = DoubleCheck.provider(new ManagerProvider(apiModule, locationService, httpClient));
    // Derived from sharedPreferences, assigned earlier in this method.
    this.preferencesEditor = DoubleCheck.provider(new SharedPreferencesEditorProvider(apiModule, sharedPreferences));
    // RequestOptions provider with no field inputs, required by apiService.
    this.localStorage = DoubleCheck.provider(new ServiceProvider(apiModule));
    // Takes application and localStorage, so it comes last of the RequestManager chain.
    this.apiService = DoubleCheck.provider(new ApiClientProvider(apiModule, application, localStorage));
  }

  @Override
  public void inject(BaseApplication instance) {
    injectBaseApplication((BaseApplication) instance);
  }

  /**
   * Gives the application the 16-entry app-level injector. That injector is what activities reach
   * when they ask the application to inject them.
   */
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    // The call is typed for Dagger's DaggerApplication, so BaseApplication must be a subtype of it
    // for this to compile.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, activityInjectors());
    return instance;
  }

  // Maps every injectable activity class to the provider of its subcomponent builder.
  public final DispatchingAndroidInjector<Object> activityInjectors() {
    // Sixteen puts, one per activity builder field, so the expected size is 16. There is no
    // HomePageFragment entry, so fragments can only be injected through the nested 17-entry maps.
    Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(16);
    map.put(MainActivity.class, mainSubcomponentBuilder);
    map.put(MapActivity.class, mapSubcomponentBuilder);
    map.put(LauncherActivity.class, launcherSubcomponentBuilder);
    map.put(ChooseLanguageActivity.class, chooseLanguageSubcomponentBuilder);
    map.put(LocationLaunchPageActivity.class, locationLaunchPageSubcomponentBuilder);
    map.put(SettingsActivity.class, settingsSubcomponentBuilder);
    map.put(SettingsTimeChangeActivity.class, settingsTimeChangeSubcomponentBuilder);
    map.put(SettingsNotificationActivity.class, settingsNotificationSubcomponentBuilder);
    map.put(ContentHeaderListActivity.class, contentHeaderListSubcomponentBuilder);
    map.put(ContentListActivity.class, contentListSubcomponentBuilder);
    map.put(ContentWebViewActivity.class, contentWebViewSubcomponentBuilder);
    map.put(LorvivoActivity.class, lorvivoSubcomponentBuilder);
    map.put(PrayerMapActivity.class, prayerMapSubcomponentBuilder);
    map.put(PrayerTimeActivity.class, prayerTimeSubcomponentBuilder);
    map.put(ChooseActivity.class, chooseSubcomponentBuilder);
    map.put(ChooseTimeActivity.class, chooseTimeSubcomponentBuilder);
    // The local map is not exposed, so the read-only view fixes the bindings the injector sees.
    Map classKeys = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
    Map stringKeys = Collections.emptyMap();
    // Builds a new injector per call, so BaseApplication and each activity injector hold separate
    // instances over the same providers.
    return DispatchingAndroidInjector_Factory.newInstance(classKeys, stringKeys);
  }

  /**
   * Builder provider for MainActivity, assigned in initialize. Each nested activity map also reads
   * it, so starting MainActivity from any screen yields a new MainSubcomponent.
   */
  public Provider<MainActivitySubcomponent.Builder> mainSubcomponentBuilder;

  public Provider<MapActivitySubcomponent.Builder> mapSubcomponentBuilder;

  public Provider<LauncherActivitySubcomponent.Builder> launcherSubcomponentBuilder;

  public Provider<ChooseLanguageActivitySubcomponent.Builder> chooseLanguageSubcomponentBuilder;

  public Provider<LocationLaunchPageActivitySubcomponent.Builder> locationLaunchPageSubcomponentBuilder;

  /**
   * Builder provider for SettingsActivity. Each get() returns a new SettingsSubcomponentBuilder.
   */
  public Provider<SettingsActivitySubcomponent.Builder> settingsSubcomponentBuilder;

  public Provider<SettingsTimeChangeActivitySubcomponent.Builder> settingsTimeChangeSubcomponentBuilder;

  public Provider<SettingsNotificationActivitySubcomponent.Builder> settingsNotificationSubcomponentBuilder;

  public Provider<ContentHeaderListActivitySubcomponent.Builder> contentHeaderListSubcomponentBuilder;

  public Provider<ContentListActivitySubcomponent.Builder> contentListSubcomponentBuilder;

  public Provider<ContentWebViewActivitySubcomponent.Builder> contentWebViewSubcomponentBuilder;

  /**
   * Builder provider for LorvivoActivity. Its subcomponent reaches fragments only through the
   * app-level map.
   */
  public Provider<LorvivoActivitySubcomponent.Builder> lorvivoSubcomponentBuilder;

  public Provider<PrayerMapActivitySubcomponent.Builder> prayerMapSubcomponentBuilder;

  public Provider<PrayerTimeActivitySubcomponent.Builder> prayerTimeSubcomponentBuilder;

  public Provider<ChooseActivitySubcomponent.Builder> chooseSubcomponentBuilder;

  /**
   * Builder provider for ChooseTimeActivity, the last of the sixteen entries shared by every
   * activity map.
   */
  public Provider<ChooseTimeActivitySubcomponent.Builder> chooseTimeSubcomponentBuilder;

}
