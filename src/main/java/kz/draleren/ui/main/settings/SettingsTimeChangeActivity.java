/*
 * Lists selectable calculation methods (TimeNamaz items) through ChooseTimeAdapter and reloads
 * prayer times when one is picked. A selection stores the method's id and name in preferences. It
 * then observes the selected city and writes the city id and method id into the
 * PrayerTimeViewModel state before posting a LoadingState event. Results come back through
 * handleIncomingData, which copies blogs and schedule times into the view model state or reacts to
 * an error message. onCreate wires the view model, its two observers and the adapter, then posts
 * an IdleState event.
 */
package kz.draleren.ui.main.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.city.model.ContentCitySelectedItem;
import app.city.model.SchedulePrayerTime;
import app.city.model.TimeNamaz;
import app.core.BaseToolbarActivity;
import app.core.BaseViewModel;
import app.core.DataState;
import app.core.DataStateListener;
import app.core.Event;
import app.core.ResultData;
import app.core.StateError;
import app.prayer.ui2.ChooseTimeAdapter;
import app.prayer.ui2.NamazTimesObserver;
import app.core.ui.screens.prayer.PrayerTimeViewModel;
import app.prayer.ui2.TimeChangeObserver;
import app.prayer.state.PrayerTimeTypeState;
import app.prayer.state.ViewState.IdleState;
import app.prayer.state.ViewState.LoadingState;
import app.core.util.StringUtils;
import app.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kz.draleren.R;

import app.core.ui.screens.prayer.ViewStateHelper;

public final class SettingsTimeChangeActivity extends BaseToolbarActivity implements ChooseTimeAdapter.OnTimeSelectedListener {
    public ViewModelFactory providerFactory;

    public PrayerTimeViewModel viewModel;
    /**
     * Set to this activity in onCreate and handed out by getStateChangeListener.
     */
    public DataStateListener stateChangeListener;
    public SharedPreferences preferences;
    public List<TimeNamaz> blogList;
    public ChooseTimeAdapter recyclerAdapter;
    /**
     * Raw map from boxed view id to View, filled lazily by findCachedView.
     */
    public HashMap viewCache;

    @Override
    public void onTimeSelected(int position, TimeNamaz namaz) {
        StringBuilder sb = new StringBuilder();
        sb.append("yes + ");
        sb.append(namaz != null ? namaz.id : null);
        sb.append(" + ");
        sb.append(namaz != null ? namaz.name : null);

        Toast.makeText(this, sb.toString(), Toast.LENGTH_SHORT).show();
        // Two separate editor commits; with a null namaz, putString(key, null) removes each key
        // instead of storing a value.
        preferences.edit().putString("switch_namaz", namaz != null ? namaz.id : null).apply();
        preferences.edit().putString("switch_namaz_name", namaz != null ? namaz.name : null).apply();

        // With this activity as lifecycle owner, onChanged runs with the current city once the
        // activity is active and again on every later city change.
        this.getCityViewModel().getCityLiveData().observe(this, new Observer<ContentCitySelectedItem>() {
            @Override
            public final void onChanged(ContentCitySelectedItem t) {
                // store the selected city and calculation method, then reload the prayer times
                PrayerTimeViewModel cityModel = getViewModel();
                PrayerTimeTypeState cityState = cityModel.getCurrentViewState();
                // Each step reads the current view state, changes one field and sets it back, so
                // the method id update below starts from the state that already holds the city id.
                cityState.schedule.setCityId(t.pk);
                cityModel.setViewState(cityState);
                String methodId = namaz != null ? namaz.id : null;
                if (methodId != null) {
                    PrayerTimeViewModel methodModel = getViewModel();
                    PrayerTimeTypeState methodState = methodModel.getCurrentViewState();
                    // The method id must be a decimal integer string; anything else makes parseInt
                    // throw NumberFormatException.
                    methodState.schedule.setMethodId(Integer.parseInt(methodId));
                    methodModel.setViewState(methodState);
                    PrayerTimeViewModel model = getViewModel();

                    // Refreshing is turned on and loading off, and the page goes back to 1 so the
                    // reload starts from the first page before the LoadingState event is posted.
                    ViewStateHelper.setRefreshing(model, true);
                    ViewStateHelper.setLoading(model, false);
                    PrayerTimeTypeState loadState = model.getCurrentViewState();
                    loadState.prayerState.page = 1;
                    model.setViewState(loadState);
                    model.setStateEvent(new LoadingState());
                    // findCachedView returns null when the layout lacks progress_bar, hence the
                    // check.
                    ProgressBar bar = (ProgressBar) SettingsTimeChangeActivity.this.findCachedView(ViewIds.progress_bar);
                    if (bar != null) {
                        bar.setVisibility(View.VISIBLE);
                    }

                } else {
                    throw null;
                }

            }
        });
    }

    public SettingsTimeChangeActivity() {
        new ArrayList<>();
    }

    /**
     * Applies a result from the view model. Data and error are checked independently, so one
     * DataState can update the lists and also set the loading flag.
     */
    public final void handleIncomingData(DataState<PrayerTimeTypeState> dataState) {
        ResultData<PrayerTimeTypeState> result = dataState.data;
        if (result != null) {
            Event<PrayerTimeTypeState> event = result.data;
            if (event != null) {
                PrayerTimeTypeState incoming = event.getContentIfNotHandled();
                if (incoming != null) {
                    PrayerTimeViewModel model = this.viewModel;
                    // The query-in-progress flag drives refreshing, and the query-exhausted flag
                    // drives loading.
                    ViewStateHelper.setRefreshing(model, incoming.prayerState.isQueryInProgress);
                    ViewStateHelper.setLoading(model, incoming.prayerState.isQueryExhausted);
                    List<TimeNamaz> blogList = incoming.prayerState.getBlogs();
                    PrayerTimeTypeState blogState = model.getCurrentViewState();
                    blogState.prayerState.prayerTimes = blogList;
                    model.setViewState(blogState);
                    List<SchedulePrayerTime> listPrayerTime = incoming.schedule.prayerTimes;
                    PrayerTimeTypeState timeState = model.getCurrentViewState();
                    timeState.schedule.setPrayerTimes(listPrayerTime);
                    model.setViewState(timeState);
                }
            }
        }

        Event<StateError> error = dataState.error;
        if (error != null) {
            String message = error.content.response.message;
            // Only a non-empty message counts. Calling getContentIfNotHandled marks the error as
            // consumed, and its return value is not used.
            if (message != null && StringUtils.INSTANCE.hasText(message)) {
                error.getContentIfNotHandled();
                PrayerTimeViewModel model = this.viewModel;

                ViewStateHelper.setLoading(model, true);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_time_change_settings);
        // providerFactory is not assigned anywhere in this class; whatever value it holds here is
        // passed to the ViewModelProvider.
        ViewModelFactory factory = this.providerFactory;

        // ViewModelProvider creates the PrayerTimeViewModel on first call and returns the same
        // instance for this activity across configuration changes.
        ViewModel localView = (new ViewModelProvider(this, factory)).get(PrayerTimeViewModel.class);
        this.viewModel = (PrayerTimeViewModel) localView;
        this.stateChangeListener = this;
        this.preferences = this.getSharedPreferences("ApplicationPreferences", 0);

        RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.recycler_view_time_change);
        // Orientation 1 is RecyclerView.VERTICAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ChooseTimeAdapter adapter = new ChooseTimeAdapter(this, this);
        this.recyclerAdapter = adapter;

        recyclerView.setAdapter(adapter);
        BaseViewModel dataModel = this.viewModel;

        // Both observers are attached before the first state event is posted.
        dataModel.getDataState().observe(this, new TimeChangeObserver(this));
        BaseViewModel stateModel = this.viewModel;

        stateModel.getViewStateLiveData().observe(this, new NamazTimesObserver(this));
        BaseViewModel eventModel = this.viewModel;

        eventModel.setStateEvent(new IdleState());


        this.setupToolbar((Toolbar) this.findCachedView(ViewIds.toolbar));
    }

    /**
     * Static entry point that forwards a raw DataState to the instance handler.
     */
    public static final void dispatchIncomingData(SettingsTimeChangeActivity activity, DataState dataState) {
        activity.handleIncomingData(dataState);
    }

    @Override
    public String getCollapsedTitle() {
        String title = this.getString(R.string.settings_time);
        return title;
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    public final DataStateListener getStateChangeListener() {
        DataStateListener listener = this.stateChangeListener;

        return listener;
    }

    public final PrayerTimeViewModel getViewModel() {
        PrayerTimeViewModel model = this.viewModel;

        return model;
    }

    /**
     * Same lazy per-id view cache as in the notification screen: created on first use, and null
     * results are looked up again on each call.
     */
    public View findCachedView(int id) {
        View v1;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        v1 = (View) this.viewCache.get(id);
        if (v1 == null) {
            v1 = this.findViewById(id);
            this.viewCache.put(id, v1);
        }

        return v1;
    }
}
