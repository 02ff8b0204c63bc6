/*
 * Shows the day's prayer times for the selected city, with a countdown to the next prayer and an
 * alarm icon per prayer. onCreate binds repository LiveData to observers that receive this
 * activity and writes today's date. It keeps the city title current, shares one click listener
 * across the six rows and turns stored alarm options into icon visibility. showNextPrayer, reached
 * through the static updateNextPrayer, sets the timer from the slot's hour and minute and
 * highlights one row. The toolbar menu opens a month table in a bottom sheet.
 */
package kz.draleren.ui.main.prayer_time;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.ids.ViewIds;
import app.viewmodel.ViewModelFactory;
import app.city.model.ContentCitySelectedItem;
import app.core.BaseToolbarActivity;
import app.prayer.ui2.MonthTableBottomSheet;
import app.prayer.ui.PrayerOptionClickListener;
import app.prayer.ui.PrayerTimeListObserver;
import app.prayer.ui.PrayerTimeStateObserver;
import app.prayer.ui.state.PrayerTimeSlot;
import app.prayer.viewmodel.PrayerTimeViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kz.draleren.R;
import kz.draleren.util.TimerTextView;

public final class PrayerTimeActivity extends BaseToolbarActivity {

    public HashMap viewCache;
    public ViewModelFactory providerFactory;
    public SharedPreferences prefs;
    /**
     * One sheet instance is created with the activity and reused each time the calendar action is
     * chosen.
     */
    public final MonthTableBottomSheet calendarSheet = new MonthTableBottomSheet();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_prayer_time);

        PrayerTimeViewModel viewModel = new ViewModelProvider(this, providerFactory).get(PrayerTimeViewModel.class);

        // Both observers get this activity and are bound to its lifecycle through observe(this,
        // ...), so they stop receiving updates once it is destroyed.
        getRepository().getPrayerTimes().observe(this, new PrayerTimeListObserver(this));
        getRepository().state.observe(this, new PrayerTimeStateObserver(this));

        // prefs must be set before loadAlarmSettings runs below, since that method reads it
        // without a null check.
        prefs = getSharedPreferences("ApplicationPreferences", Context.MODE_PRIVATE);

        // The newline puts the abbreviated weekday above a line with the two-digit day, the full
        // month name and the year, all in the device's default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE\ndd MMMM, yyyy", Locale.getDefault());
        TextView datetextview = (TextView) findCachedView(ViewIds.date_text_view);
        datetextview.setText(simpleDateFormat.format(new Date()));

        getRepository().getSelectedCity().observe(this, new Observer<ContentCitySelectedItem>() {
            // Runs for each new selected city, replacing the title text.
            @Override
            public void onChanged(ContentCitySelectedItem city) {
                TextView cityTextView = (TextView) findCachedView(ViewIds.city_text_view);
                cityTextView.setText(city.title);
            }
        });

        // One listener instance handles all six rows; it is given the activity to act on.
        PrayerOptionClickListener prayerOptionClickListener = new PrayerOptionClickListener(this);
        ((LinearLayout) findCachedView(ViewIds.first)).setOnClickListener(prayerOptionClickListener);
        ((LinearLayout) findCachedView(ViewIds.second)).setOnClickListener(prayerOptionClickListener);
        ((LinearLayout) findCachedView(ViewIds.third)).setOnClickListener(prayerOptionClickListener);
        ((LinearLayout) findCachedView(ViewIds.forth)).setOnClickListener(prayerOptionClickListener);
        ((LinearLayout) findCachedView(ViewIds.fifth)).setOnClickListener(prayerOptionClickListener);
        ((LinearLayout) findCachedView(ViewIds.sixth)).setOnClickListener(prayerOptionClickListener);

        // Called only from onCreate in this class, so the icons reflect the options as they were
        // when the screen was created.
        loadAlarmSettings();
        setupToolbar((Toolbar) findCachedView(ViewIds.toolbar));

    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {
        // GONE rather than INVISIBLE lets the progress bar give up its layout space when loading
        // ends.
        if (isLoading)
            findCachedView(ViewIds.progress_bar).setVisibility(View.VISIBLE);
        else
            findCachedView(ViewIds.progress_bar).setVisibility(View.GONE);
    }

    @Override
    public String getCollapsedTitle() {
        return getString(R.string.toolbar_time);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_prayer_time_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            Intrinsics.throwJavaNpe("item");
            throw null;
        }
        int itemId = item.getItemId();
        // Only the calendar action is handled here, and the item is still passed to super in every
        // case.
        if (itemId == R.id.action_calendar) {
            MonthTableBottomSheet tableBottomSheet = calendarSheet;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            tableBottomSheet.show(supportFragmentManager, "ModalBottomSheet");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When a key is unset, fadjrOption defaults to "Азан 2" and zuhr, asr, magrib and isha default
     * to "Азан 1". An icon is hidden for "Отключить" or "Без звука" and shown for any other value,
     * unknown strings included.
     */
    public final void loadAlarmSettings() {
        String option = prefs.getString("fadjrOption", "Азан 2");
        // Each null check throws a NullPointerException rather than pass null on to the
        // comparisons.
        if (option == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        setAlarmIconVisibility((ImageView) findCachedView(ViewIds.fadjrAlarm), option);
        // Sunrise defaults to "Отключить" and, as the others, hides its icon for "Без звука".
        option = prefs.getString("sunrinseOption", "Отключить");
        if (option == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The sunrise icon is also hidden for "Без звука"
        if ((Intrinsics.areEqual((Object) option, (Object) "Отключить") ||
                Intrinsics.areEqual((Object) option, (Object) "Без звука")))
            ((ImageView) findCachedView(ViewIds.voshodAlarm)).setVisibility(View.INVISIBLE);
        else
            ((ImageView) findCachedView(ViewIds.voshodAlarm)).setVisibility(View.VISIBLE);

        option = prefs.getString("zuhrOption", "Азан 1");
        if (option == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        setAlarmIconVisibility((ImageView) findCachedView(ViewIds.zuhrAlarm), option);
        option = prefs.getString("asrOption", "Азан 1");
        if (option == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        setAlarmIconVisibility((ImageView) findCachedView(ViewIds.asrAlarm), option);
        option = prefs.getString("magribOption", "Азан 1");
        if (option == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        setAlarmIconVisibility((ImageView) findCachedView(ViewIds.magribAlarm), option);
        option = prefs.getString("ishaOption", "Азан 1");
        if (option == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        setAlarmIconVisibility((ImageView) findCachedView(ViewIds.ishaAlarm), option);
    }

    /**
     * INVISIBLE keeps the icon's space, so the rows stay aligned whether an alarm is on or off.
     * Matching is exact: "Азан 1", for example, shows the icon.
     */
    public final void setAlarmIconVisibility(View imageView, String str) {
        if (Intrinsics.areEqual((Object) str, (Object) "Отключить")
                || Intrinsics.areEqual((Object) str, (Object) "Без звука")) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exposes findCachedView under a second name.
     */
    public View getCachedView(int i) {
        return findCachedView(i);
    }

    /**
     * Static entry point that forwards to showNextPrayer on the given activity.
     */
    public static final void updateNextPrayer(PrayerTimeActivity activity, PrayerTimeSlot prayerTimeSlot) {
        activity.showNextPrayer(prayerTimeSlot);
    }

    /**
     * Builds the countdown end time from the current hour and minute only; the current seconds
     * take no part in the arithmetic.
     */
    public final void showNextPrayer(PrayerTimeSlot prayerTimeSlot) {
        Calendar instance = Calendar.getInstance(new Locale("ru"));
        int i = instance.get(Calendar.HOUR_OF_DAY);
        int i2 = instance.get(Calendar.MINUTE);
        int hour = prayerTimeSlot.hour;
        long j;
        // Both deltas are in milliseconds and may be negative. The largest, 23 hours, is
        // 82,800,000, which fits in an int before the widening cast.
        long j2 = (long) ((hour - i) * 3600000);

        long j3 = (long) ((prayerTimeSlot.minute - i2) * 60000);
        // Exactly one of the three hour cases applies. In the same hour only the minute delta
        // counts: now 13:05 and slot 13:40 give +35 minutes.
        if (i == hour) {
            TimerTextView timerTextView = (TimerTextView) findCachedView(ViewIds.timerText);
            timerTextView.setEndTime(System.currentTimeMillis() + j3);
        }
        // For a later hour today, the hour and minute deltas add: now 10:50 and slot 12:15 give 2
        // h + (-35 min) = 1 h 25 min.
        if (i < prayerTimeSlot.hour) {
            TimerTextView timerTextView2 = (TimerTextView) findCachedView(ViewIds.timerText);
            timerTextView2.setEndTime(System.currentTimeMillis() + j2 + j3);
        }
        // An earlier hour means the slot is tomorrow. Now 22:50 and slot 05:10 give (24 - 22 + 5)
        // = 7 h, or 25,200,000 ms, plus (10 - 50) min = -2,400,000 ms, which ends at 05:10.
        if (i > prayerTimeSlot.hour) {
            j = (long) ((24 - i + prayerTimeSlot.hour) * 3600000);
            TimerTextView timerTextView3 = (TimerTextView) findCachedView(ViewIds.timerText);
            timerTextView3.setEndTime(System.currentTimeMillis() + j + j3);
        }
        // The slot's seconds field picks the row to highlight: 0 to 5 map to rows first to sixth,
        // and null or any other value leaves the rows as they are. Each branch sets that row's
        // round background, a white sound icon and white text (-1 is ARGB 0xFFFFFFFF), then writes
        // the name of the following prayer into todayHijra.
        Integer seconds = prayerTimeSlot.seconds;
        if (seconds != null && seconds == 0) {
            LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.first);
            // Throws if the layout lacks the row, before any styling is applied.
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "first");
            linearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_mosque_round));
            ((ImageView) findCachedView(ViewIds.fadjrAlarm)).setImageResource(R.drawable.ic_sound_white);
            ((TextView) findCachedView(ViewIds.todayHijra)).setText(R.string.sunrise);
            ((TextView) findCachedView(ViewIds.fadjrTv)).setTextColor(-1);
            ((TextView) findCachedView(ViewIds.firstTv)).setTextColor(-1);
        } else if (seconds != null && seconds == 1) {
            // Value 1 highlights the second row with the voshod icon and text, and labels
            // todayHijra with zuhr.
            LinearLayout linearLayout2 = (LinearLayout) findCachedView(ViewIds.second);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "second");
            linearLayout2.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_mosque_round));
            ((ImageView) findCachedView(ViewIds.voshodAlarm)).setImageResource(R.drawable.ic_sound_white);
            ((TextView) findCachedView(ViewIds.todayHijra)).setText(R.string.zuhr);
            ((TextView) findCachedView(ViewIds.secondTv)).setTextColor(-1);
            ((TextView) findCachedView(ViewIds.voshodTv)).setTextColor(-1);
        } else if (seconds != null && seconds == 2) {
            LinearLayout linearLayout3 = (LinearLayout) findCachedView(ViewIds.third);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout3, "third");
            linearLayout3.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_mosque_round));
            ((ImageView) findCachedView(ViewIds.zuhrAlarm)).setImageResource(R.drawable.ic_sound_white);
            ((TextView) findCachedView(ViewIds.todayHijra)).setText(R.string.asr);
            ((TextView) findCachedView(ViewIds.zukhrTv)).setTextColor(-1);
            ((TextView) findCachedView(ViewIds.thirdTv)).setTextColor(-1);
        } else if (seconds != null && seconds == 3) {
            LinearLayout linearLayout4 = (LinearLayout) findCachedView(ViewIds.forth);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout4, "forth");
            linearLayout4.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_mosque_round));
            ((ImageView) findCachedView(ViewIds.asrAlarm)).setImageResource(R.drawable.ic_sound_white);
            ((TextView) findCachedView(ViewIds.todayHijra)).setText(R.string.maghrib);
            ((TextView) findCachedView(ViewIds.asrTv)).setTextColor(-1);
            ((TextView) findCachedView(ViewIds.forthTv)).setTextColor(-1);
        } else if (seconds != null && seconds == 4) {
            LinearLayout linearLayout5 = (LinearLayout) findCachedView(ViewIds.fifth);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout5, "fifth");
            linearLayout5.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_mosque_round));
            ((ImageView) findCachedView(ViewIds.magribAlarm)).setImageResource(R.drawable.ic_sound_white);
            ((TextView) findCachedView(ViewIds.todayHijra)).setText(R.string.isha);
            ((TextView) findCachedView(ViewIds.magribTv)).setTextColor(-1);
            ((TextView) findCachedView(ViewIds.fifthTv)).setTextColor(-1);
        } else if (seconds != null && seconds == 5) {
            // Value 5 highlights the sixth row, and the label wraps around to fadjr.
            LinearLayout linearLayout6 = (LinearLayout) findCachedView(ViewIds.sixth);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout6, "sixth");
            linearLayout6.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_mosque_round));
            ((ImageView) findCachedView(ViewIds.ishaAlarm)).setImageResource(R.drawable.ic_sound_white);
            ((TextView) findCachedView(ViewIds.todayHijra)).setText(R.string.fadjr);
            ((TextView) findCachedView(ViewIds.ishaTv)).setTextColor(-1);
            ((TextView) findCachedView(ViewIds.sixthTv)).setTextColor(-1);
        }
    }

    /**
     * Caches each looked-up view by id; a null lookup is stored but treated as a miss, so it is
     * retried on the next call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
