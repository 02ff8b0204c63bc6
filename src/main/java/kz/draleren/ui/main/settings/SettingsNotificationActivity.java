/*
 * Shows and edits the notification settings for each prayer: a sound label per prayer, how long
 * before prayer time to notify, and a master on/off switch, all kept in the
 * "ApplicationPreferences" shared preferences. A tap on a row goes to choose(), which records the
 * target key in pendingPrefKey and opens a chooser screen for a result. onActivityResult turns the
 * returned code into a stored label under that key. It then falls through to refreshOptionViews,
 * which reads every preference back into the cached views. onCreate must run first, because every
 * other method reads the preferences field it assigns.
 */
package kz.draleren.ui.main.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ids.ViewIds;
import app.core.BaseToolbarActivity;

import java.util.HashMap;

import kz.draleren.R;

public final class SettingsNotificationActivity extends BaseToolbarActivity {

    /**
     * Assigned in onCreate; every read and write in the class goes through it, so no method may
     * run before onCreate has set it.
     */
    public SharedPreferences preferences;
    /**
     * Key whose stored value is one of the five before_* strings below; this class only reads it
     * and leaves the writing to the time chooser screen.
     */
    private final String BEFORE_PERAYER_TIME_KEY = "before_time_pref";
    private final String BEFORE_0_PERAYER_TIME = "before_0_pref";
    private final String BEFORE_5_PERAYER_TIME = "before_5_pref";
    private final String BEFORE_15_PERAYER_TIME = "before_15_pref";
    private final String BEFORE_30_PERAYER_TIME = "before_30_pref";
    private final String BEFORE_60_PERAYER_TIME = "before_60_pref";
    /**
     * Preference keys, one per prayer, each holding a sound label string such as AZAN1_SOUND.
     */
    private final String FADJR_OPTION = "fadjrOption";
    private final String SUNRISE_OPTION = "sunrinseOption";
    private final String ZUHR_OPTION = "zuhrOption";
    private final String ASR_OPTION = "asrOption";
    private final String MAGRIB_OPTION = "magribOption";
    private final String ISHA_OPTION = "ishaOption";
    /**
     * Labels are stored as they stand as preference values and shown through toDisplayName, which
     * strips the digit suffix.
     */
    private final String AZAN1_SOUND = "Азан 1";
    private final String AZAN2_SOUND = "Азан 2";
    private final String VIBRO_SOUND = "Вибрация";
    private final String OFF_SOUND = "Отключить";


    /**
     * Rebuilds every option view from the stored preferences, each read with its own default, so
     * the screen matches storage after onCreate and after any chooser returns.
     */
    public final void refreshOptionViews() {
        String pref = preferences.getString(BEFORE_PERAYER_TIME_KEY, BEFORE_0_PERAYER_TIME);
        assert pref != null;
        TextView tv = (TextView) findCachedView(ViewIds.time_management_text_view);
        // A missing key reads as before_0_pref, and any unexpected stored value falls to the
        // default branch, so both show the same 0-minute text.
        switch (pref) {
            case BEFORE_0_PERAYER_TIME:
                tv.setText(getString(R.string._0minute_short));
                break;
            case BEFORE_5_PERAYER_TIME:
                tv.setText(getString(R.string._5minutes));
                break;
            case BEFORE_15_PERAYER_TIME:
                tv.setText(getString(R.string._15minute));
                break;
            case BEFORE_30_PERAYER_TIME:
                tv.setText(getString(R.string._30minute));
                break;
            case BEFORE_60_PERAYER_TIME:
                tv.setText(getString(R.string._1hour));
                break;
            default:
                tv.setText(getString(R.string._0minute_short));

        }

        // Defaults differ by prayer: Azan 2 for fadjr, off for sunrise and Azan 1 for the rest;
        // choose() passes the same defaults so the chooser and this screen agree.
        String so = preferences.getString(FADJR_OPTION, AZAN2_SOUND);
        assert so != null;
        TextView tvs = (TextView) findCachedView(ViewIds.fadjr_text_view);
        tvs.setText(this.toDisplayName(so));

        so = preferences.getString(SUNRISE_OPTION, OFF_SOUND);
        assert so != null;
        tvs = (TextView) findCachedView(ViewIds.sunrise_text_view);
        tvs.setText(this.toDisplayName(so));

        so = preferences.getString(ZUHR_OPTION, AZAN1_SOUND);
        assert so != null;
        tvs = (TextView) findCachedView(ViewIds.zuhr_text_view);
        tvs.setText(this.toDisplayName(so));

        so = preferences.getString(ASR_OPTION, AZAN1_SOUND);
        assert so != null;
        tvs = (TextView) findCachedView(ViewIds.asr_text_view);
        tvs.setText(this.toDisplayName(so));

        so = preferences.getString(MAGRIB_OPTION, AZAN1_SOUND);
        assert so != null;
        tvs = (TextView) findCachedView(ViewIds.magrib_text_view);
        tvs.setText(this.toDisplayName(so));

        so = preferences.getString(ISHA_OPTION, AZAN1_SOUND);
        assert so != null;
        tvs = (TextView) findCachedView(ViewIds.isha_text_view);
        tvs.setText(this.toDisplayName(so));

        Switch aSwitch;

        aSwitch = (Switch) findCachedView(ViewIds.notifications_switch);
        // Notifications count as on until "switch" has been written once.
        aSwitch.setChecked(preferences.getBoolean("switch", true));
    }

    /**
     * Removes every " 1" and " 2" substring, so "Азан 1" and "Азан 2" both display as "Азан",
     * while labels without those suffixes, such as "Вибрация", pass through unchanged.
     */
    public final String toDisplayName(String origin) {
        String name = origin.replace(" 1", "");
        name = name.replace(" 2", "");
        return name;
    }

    /**
     * Set by choose() just before the sound chooser opens and read in onActivityResult to know
     * which prayer the returned code belongs to; it keeps its value until the next choose() call.
     */
    public String pendingPrefKey;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String key;
        // 98 is the sound chooser request and 99 the time chooser request, both started in
        // choose().
        switch (requestCode) {
            case 98:
                SharedPreferences.Editor editor = preferences.edit();
                Log.d("TimeActivity", "requestCode: " + resultCode);
                int chosen = resultCode;
                String v;
                // The result code carries the chosen option: 1–5 and 11–14 each store one label
                // under pendingPrefKey. Any other code, such as 0 for a cancelled chooser, writes
                // nothing, and the refresh below just redraws the current values.
                switch (chosen) {
                    case 1:
                        key = pendingPrefKey;
                        v = this.AZAN1_SOUND;
                        editor.putString(key, v);
                        break;
                    case 2:
                        key = pendingPrefKey;
                        v = this.AZAN2_SOUND;
                        editor.putString(key, v);
                        break;
                    case 3:
                        key = pendingPrefKey;
                        v = this.VIBRO_SOUND;
                        editor.putString(key, v);
                        break;
                    case 4:
                        key = pendingPrefKey;
                        v = "Без звука";
                        editor.putString(key, v);
                        break;
                    case 5:
                        key = pendingPrefKey;
                        v = this.OFF_SOUND;
                        editor.putString(key, v);
                        break;
                    case 11:
                        key = pendingPrefKey;
                        v = "Ашимов";
                        editor.putString(key, v);
                        break;
                    case 12:
                        key = pendingPrefKey;
                        v = "Мишари";
                        editor.putString(key, v);
                        break;
                    case 13:
                        key = pendingPrefKey;
                        v = "Нафиа";
                        editor.putString(key, v);
                        break;
                    case 14:
                        key = pendingPrefKey;
                        v = "Эр";
                        editor.putString(key, v);
                        break;
                }


                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the refresh that follows already reads the new label.
                editor.apply();
                // falls through so the option views show the stored choice
            case 99:
                refreshOptionViews();
        }
    }

    /**
     * Click handler shared by the option rows; the clicked view id picks the prayer. The chooser
     * receives the prayer's title as "name" and its current stored label as "option".
     */
    public final void choose(View view) {
        Intent intent = new Intent(this, ChooseActivity.class);
        switch (view.getId()) {
            case R.id.set_asr:
                intent.putExtra("name", this.getString(R.string.asr));
                intent.putExtra("option", this.preferences.getString("asrOption", "Азан 1"));
                pendingPrefKey = ASR_OPTION;
                break;
            case R.id.set_fadjr:
                intent.putExtra("name", this.getString(R.string.fadjr));
                intent.putExtra("option", this.preferences.getString("fadjrOption", "Азан 2"));
                pendingPrefKey = FADJR_OPTION;
                break;
            case R.id.set_isha:
                intent.putExtra("name", this.getString(R.string.isha));
                intent.putExtra("option", this.preferences.getString("ishaOption", "Азан 1"));
                pendingPrefKey = ISHA_OPTION;
                break;
            case R.id.set_magrib:
                intent.putExtra("name", this.getString(R.string.maghrib));
                intent.putExtra("option", this.preferences.getString("magribOption", "Азан 1"));
                pendingPrefKey = MAGRIB_OPTION;

                break;
            case R.id.set_sunrise:
                intent.putExtra("name", this.getString(R.string.sunrise));
                intent.putExtra("option", this.preferences.getString(SUNRISE_OPTION, "Отключить"));
                pendingPrefKey = SUNRISE_OPTION;
                break;
            // The time row opens a different screen under request 99 and returns early, so the
            // sound chooser is not started; its result only triggers a refresh.
            case R.id.set_time_management:
                this.startActivityForResult(new Intent(this, ChooseTimeActivity.class), 99);
                return;
            case R.id.set_zuhr:
                intent.putExtra("name", this.getString(R.string.zuhr));
                intent.putExtra("option", this.preferences.getString("zuhrOption", "Азан 1"));
                pendingPrefKey = ZUHR_OPTION;
                break;
            // An unrecognised id still opens the sound chooser, but with no extras, and
            // pendingPrefKey keeps whatever key an earlier call set.
            default:
                break;
        }

        this.startActivityForResult(intent, 98);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before refreshOptionViews looks up views, and preferences must be
        // assigned before it reads them.
        this.setContentView(R.layout.activity_time_settings);
        // Mode 0 is Context.MODE_PRIVATE; the time-change screen opens the same file name.
        this.preferences = this.getSharedPreferences("ApplicationPreferences", 0);
        this.refreshOptionViews();
        Switch aSwitch = (Switch) this.findCachedView(ViewIds.notifications_switch);
        // The listener is attached after the first refresh, so the initial setChecked does not
        // write back. A later refresh sets the value it has just read, so any write it causes
        // repeats the stored value.
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton btn, boolean ischecked) {
                preferences.edit().putBoolean("switch", ischecked).apply();
            }
        });
        this.setupToolbar((Toolbar) this.findCachedView(ViewIds.toolbar));
    }

    @Override
    public String getCollapsedTitle() {
        String title = this.getString(R.string.settings_notification);
        return title;
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    public HashMap viewCache;

    /**
     * Creates the map on first use and memoizes findViewById by boxed view id, so repeated lookups
     * in refreshOptionViews skip the view-tree search.
     */
    public View findCachedView(int id) {
        View v1;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        v1 = (View) this.viewCache.get(id);
        // A null lookup is cached too but reads back as a miss, so an id absent from the layout is
        // searched again on every call.
        if (v1 == null) {
            v1 = findViewById(id);
            this.viewCache.put(id, v1);
        }
        return v1;
    }

}
