/*
 * Home screen fragment that shows a TimeTableAdapter list of top-level content posts plus fixed
 * shortcut entries, together with the current prayer slot and the time of the next one. On a fresh
 * creation it copies the selected city's pk and the stored method into the view model and raises a
 * loading event. StateObserver feeds results into handleDataState, ItemsObserver copies the blog
 * list into items and the session, and PrayerTimesObserver fills prayerTimes and calls
 * updateNextPrayer. updateNextPrayer then calls populateItems, which rebuilds the adapter list
 * from the session's content posts. Clicks are routed by post type in onItemClick.
 */
package app.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;



import app.ids.ViewIds;
import app.city.model.ContentCitySelectedItem;
import app.city.model.ContentPost;
import app.session.SessionManager;
import app.core.DataState;
import app.core.Event;
import app.core.ResultData;
import app.core.StateError;
import app.home.adapter.TimeTableAdapter;
import kz.draleren.ui.state.HomeViewState;
import kz.draleren.ui.state.ViewState;
import app.prayer.ui.state.PrayerTimeSlot;
import app.core.util.StringUtils;
import app.compass.LocaleManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kz.draleren.ui.main.home.ContentHeaderListActivity;
import kz.draleren.ui.main.home.ContentListActivity;
import kz.draleren.ui.main.home.ContentWebViewActivity;
import kz.draleren.ui.main.lorvivo.LorvivoActivity;
import kz.draleren.ui.main.prayer_map.PrayerMapActivity;
import kz.draleren.ui.main.prayer_time.PrayerTimeActivity;

public final class HomePageFragment extends InjectableFragment implements TimeTableAdapter.OnItemClickListener {

    /**
     * Today's prayer slots in day order, filled by PrayerTimesObserver. Once it is non-empty,
     * updateNextPrayer reads indices 0 to 5, so it must then hold at least six entries.
     */
    public final List<PrayerTimeSlot> prayerTimes;

    /**
     * Created in onViewCreated; populateItems sets its time fields and submits lists to it.
     */
    public TimeTableAdapter recyclerAdapter;

    /**
     * Read in onViewCreated for the city, content and prayer time streams, and in populateItems,
     * so it must be set before the view is created.
     */
    public SessionManager sessionManager;

    /**
     * Set in onViewCreated from the activity's private ApplicationPreferences file.
     */
    public SharedPreferences preferences;

    /**
     * Maps a view id to the view found for it, created lazily and emptied in onDestroyView so that
     * views from a destroyed hierarchy are not handed out again.
     */
    public HashMap viewCache;

    /**
     * Full content post list, replaced by ItemsObserver and populateItems; onItemClick scans it to
     * collect the children of a tapped post.
     */
    public List<ContentPost> items = new ArrayList<>();

    public HomePageFragment() {
        new Handler(Looper.getMainLooper());
        prayerTimes = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(kz.draleren.R.layout.fragment_content_home_page_layout, container, false);
    }

    /**
     * Builds an Intent from the post's type (and, for types 0 to 4, from its url), then starts it;
     * a null or unknown type starts nothing.
     */
    @Override
    public void onItemClick(int position, ContentPost item) {
        Integer type = item.type;
        Intent intent;

        // Types 0 to 4 are content posts: either a list of their child posts or a web page.
        if (type != null && (type == 0 || type == 1 || type == 2 || type == 3 || type == 4)) {

            String url = item.url;
            // A null url, or this one fixed page url, opens the children list rather than a web
            // view.
            if (url == null || url.equals("http://prayers.examplestatic_pray_table_page")) {

                ArrayList<ContentPost> list = new ArrayList<>();

                // A child is any post whose parentId equals item.pk; for a tapped post with pk 7,
                // every post with parentId 7 is collected, in items order.
                for (ContentPost child : items) {
                    Integer parentId = child.parentId;
                    if (parentId != null && item.pk == parentId) {
                        list.add(child);
                    }
                }

                Integer itemType = item.type;
                // Types 2 and 3 open the header list screen; types 0, 1 and 4 open the plain list
                // screen with the post's colour.
                if (itemType != null && (itemType == 2 || itemType == 3)) {
                    intent = ContentHeaderListActivity.Companion.createIntent(getContext(), list, item);
                } else {
                    intent = ContentListActivity.Companion.createIntent(getContext(), list, item, item.color);
                }
            } else {
                intent = ContentWebViewActivity.Companion.createIntent(getContext(), item, item.color);
            }
        } else if (type != null && type == -10) {
            intent = new Intent(getContext(), PrayerTimeActivity.class);
        } else if (type != null && type == -11) {
            intent = new Intent(getContext(), LorvivoActivity.class);
        } else if (type != null && type == -12) {
            intent = ContentWebViewActivity.Companion.createIntent(getContext(), item, null);
        } else if (type != null && type == -13) {
            intent = new Intent(getContext(), PrayerMapActivity.class);
        } else {
            return;
        }
        startActivity(intent, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The RecyclerView is looked up through viewCache, so the view tree is searched only the
        // first time after each view creation.
        int recyclerViewId = ViewIds.home_page_recyclerview;
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View cachedView = (View) viewCache.get(recyclerViewId);
        if (cachedView == null) {
            View root = getView();
            if (root == null) {
                cachedView = null;
            } else {
                cachedView = root.findViewById(recyclerViewId);
                viewCache.put(recyclerViewId, cachedView);
            }
        }
        RecyclerView homePageRecyclerView = (RecyclerView) cachedView;

        // The adapter receives the fragment's Glide RequestManager, which populateItems later uses
        // to preload item images.
        homePageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerAdapter = new TimeTableAdapter(this);
        TimeTableAdapter recyclerAdapter = this.recyclerAdapter;
        recyclerAdapter.requestManager = requestManager;
        homePageRecyclerView.setAdapter(recyclerAdapter);

        Activity activity = getActivity();
        this.preferences = activity != null ? activity.getSharedPreferences("ApplicationPreferences", Context.MODE_PRIVATE) : null;
        // The stored method defaults to "1" and is parsed to an int inside the city observer; a
        // non-numeric stored value would throw NumberFormatException there.
        final String methodId = preferences.getString("switch_namaz", "1");

        // The city observer is registered only when there is no saved state, so a recreated view
        // does not start the load again.
        if (savedInstanceState == null) {
            sessionManager.getCityItem().observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object value) {
                    ContentCitySelectedItem cityItem = (ContentCitySelectedItem) value;
                    // For each non-null city, the page field takes the city pk and the method
                    // field takes the stored method; then the query is marked in progress and not
                    // exhausted, and only after these writes is the LoadingState event raised.
                    if (cityItem != null) {
                        HomeViewModel cityViewModel = getViewModel();
                        HomeViewState cityState = cityViewModel.getCurrentViewStateOrNew();
                        cityState.blogFields.page = cityItem.pk;
                        cityViewModel.setViewState(cityState);

                        HomeViewModel methodViewModel = getViewModel();
                        int method = Integer.parseInt(methodId);
                        HomeViewState methodState = methodViewModel.getCurrentViewStateOrNew();
                        methodState.blogFields.method = method;
                        methodViewModel.setViewState(methodState);

                        HomeViewModel homeViewModel = getViewModel();
                        HomeViewModelExtensions.setQueryInProgress(homeViewModel, true);
                        HomeViewModelExtensions.setQueryExhausted(homeViewModel, false);
                        homeViewModel.setStateEvent(new ViewState.LoadingState());
                    }
                }
            });
        }

        // Every observer is bound to the view lifecycle owner, so it stops receiving values when
        // the view is destroyed.
        getViewModel().getDataState().observe(getViewLifecycleOwner(), new StateObserver(this));
        getViewModel().getViewState().observe(getViewLifecycleOwner(), new ItemsObserver(this));

        // Each prayer schedule emission leads, through PrayerTimesObserver, to updateNextPrayer
        // and then populateItems.
        sessionManager.getPrayerTimeList().observe(getViewLifecycleOwner(), new PrayerTimesObserver(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Picks the index of the prayer period the current time falls in, with 5 meaning after the
     * last slot or before the first, and passes the hour and minute of the next slot to
     * populateItems. With slots 05:00, 06:30, 13:00, 17:00, 19:30, 21:00: at 14:20 the loop stops
     * at i=2 (13 < 14 < 17) and calls populateItems(2, 17, 0); at 04:10 the first check calls
     * populateItems(5, 5, 0).
     */
    public final void updateNextPrayer() {

        // The locale only affects calendar week rules; HOUR_OF_DAY and MINUTE follow the default
        // time zone.
        Calendar c = Calendar.getInstance(new Locale("ru"));
        int hours = c.get(Calendar.HOUR_OF_DAY);
        int minutes = c.get(Calendar.MINUTE);

        // With an empty list nothing is computed and the adapter is left as it is.
        if (prayerTimes.size() > 0) {
            if (hours < prayerTimes.get(0).hour) {
                populateItems(5, prayerTimes.get(0).hour, prayerTimes.get(0).minute);
                return;
            }

            // Only slots 0 to 4 are checked here, since each step also reads slot i+1; an hour
            // equal to the last slot's hour is handled after the loop.
            for (int i = 0; i <= 4; i++) {
                //If hours are greater than the current index
                if (hours > prayerTimes.get(i).hour && hours < prayerTimes.get(i + 1).hour) {
                    populateItems(i, prayerTimes.get(i + 1).hour, prayerTimes.get(i + 1).minute);
                    return;
                }

                //If both are equal that means it's the current index hour
                if (hours == prayerTimes.get(i).hour) {
                    if (minutes < prayerTimes.get(i).minute) {

                        if (i == 0 && minutes < prayerTimes.get(i).minute) {
                            populateItems(5, prayerTimes.get(i).hour, prayerTimes.get(i).minute);
                            return;
                        }
                        populateItems(i - 1, prayerTimes.get(i).hour, prayerTimes.get(i).minute);
                        return;
                    }
                    populateItems(i, prayerTimes.get(i + 1).hour, prayerTimes.get(i + 1).minute);
                    return;
                }
            }
            // In the last slot's hour: before its minute, period 4 with the last slot next; from
            // its minute on, period 5 with the first slot next.
            if (hours == prayerTimes.get(5).hour) {
                if (minutes < prayerTimes.get(5).minute) {
                    populateItems(4, prayerTimes.get(5).hour, prayerTimes.get(5).minute);
                    return;
                }
                populateItems(5, prayerTimes.get(0).hour, prayerTimes.get(0).minute);
                return;
            }
            // Any hour after the last slot's hour is period 5, counting toward the first slot of
            // the day.
            if (hours > prayerTimes.get(5).hour) {
                populateItems(5, prayerTimes.get(0).hour, prayerTimes.get(0).minute);
            }
        }
    }

    /**
     * Registers an observer on the session's content post list; each emission rebuilds the adapter
     * list and applies the given period index and next prayer time.
     */
    public final void populateItems(final int prayerIndex, final int hour, final int minute) {

        sessionManager.getContentPostList().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                List list = (List) value;
                HomePageFragment.this.items = list;

                // Top-level posts are those whose parentId is exactly 0; posts with a null
                // parentId are left out.
                ArrayList<ContentPost> onlyHeaderList = new ArrayList<>();
                for (ContentPost post : HomePageFragment.this.items) {
                    Integer parentId = post.parentId;
                    if (parentId != null && parentId == 0) {
                        onlyHeaderList.add(post);
                    }
                }

                int index = 0;

                // Four fixed entries are appended after the headers, so they always come last in
                // the submitted list.
                onlyHeaderList.add(new ContentPost(0, null, null, null, Integer.valueOf(0), null, null, null, null, null,
                        null, null, Integer.valueOf(-10), null, 12270));

                onlyHeaderList.add(new ContentPost(0, null, null, null, Integer.valueOf(4), null, null, null, null, null,
                        null, null, Integer.valueOf(-11), null, 12270));

                Context context = getContext();
                String language = LocaleManager.Companion.getSavedLanguage(context);
                String supportTitle = getString(kz.draleren.R.string.toolbar_support);
                String supportPageUrl;
                // The saved language "kk" selects one support page; any other value selects the
                // other.
                switch (language) {
                    case "kk":
                        supportPageUrl = "http://prayer-app.example/api/v1/page-two/201";
                        break;
                    default:
                        supportPageUrl = "http://prayer-app.example/api/v1/page-two/200";
                        break;
                }

                // The support entry carries the localized toolbar_support title and the page url
                // chosen above.
                onlyHeaderList.add(new ContentPost(0, supportTitle, null, null, Integer.valueOf(10), null, null,
                        supportPageUrl, null, null, null, null, Integer.valueOf(-12), null, 12140));

                onlyHeaderList.add(new ContentPost(0, null, null, null, Integer.valueOf(20), null, null, null, null, null,
                        null, null, Integer.valueOf(-13), null, 12270));

                TimeTableAdapter recyclerAdapter = HomePageFragment.this.recyclerAdapter;
                // preloads the item images with a placeholder
                if (recyclerAdapter.requestManager != null) {
                    for (ContentPost post : onlyHeaderList) {
                        recyclerAdapter.requestManager.load(post.image).placeholder(kz.draleren.R.drawable.namaz1).preload();
                    }
                }

                // The period index and the next prayer time are written to the adapter before the
                // list is submitted.
                recyclerAdapter.timeMode = prayerIndex;
                recyclerAdapter.prayerHour = hour;
                recyclerAdapter.prayerMinute = minute;

                // A new list instance is submitted on each emission, holding every built entry in
                // order.
                ArrayList<ContentPost> submittedList = new ArrayList<>();
                int size = onlyHeaderList.size();
                for (; index < size; index++) {
                    submittedList.add(onlyHeaderList.get(index));
                }
                recyclerAdapter.submitList(submittedList);

                // The same next prayer time and period index are also stored in the session.
                sessionManager.setNamazTime(new PrayerTimeSlot(hour, minute, Integer.valueOf(prayerIndex)));
            }
        });
    }

    public final SessionManager getSessionManager() {
        return sessionManager;
    }

    /**
     * Applies the data part and the error part of one DataState independently; either, both or
     * neither may be present.
     */
    public final void handleDataState(DataState<HomeViewState> dataState) {
        ResultData<HomeViewState> incoming = dataState.data;
        if (incoming != null) {
            Event<HomeViewState> event = incoming.data;
            if (event != null) {
                // A null here skips the update.
                HomeViewState viewState = event.getContentIfNotHandled();
                if (viewState != null) {
                    HomeViewModel homeViewModel = getViewModel();
                    HomeViewModelExtensions.setQueryInProgress(homeViewModel, viewState.blogFields.isQueryInProgress);
                    HomeViewModelExtensions.setQueryExhausted(homeViewModel, viewState.blogFields.isQueryExhausted);
                    List<ContentPost> blogList = viewState.blogFields.blogList;
                    // Only blogList is replaced in the current view state, so the page and method
                    // set earlier are kept.
                    HomeViewState update = homeViewModel.getCurrentViewStateOrNew();
                    update.blogFields.blogList = blogList;
                    homeViewModel.setViewState(update);
                }
            }
        }

        Event<StateError> error = dataState.error;
        if (error != null) {
            String message = error.content.response.message;
            // Only messages that StringUtils.isKnownError accepts consume the error and mark the
            // query exhausted; other errors are left unconsumed.
            if (message != null && StringUtils.isKnownError(message)) {
                error.getContentIfNotHandled();
                HomeViewModelExtensions.setQueryExhausted(getViewModel(), true);
            }
        }
    }
}
