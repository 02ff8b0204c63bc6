/*
 * Runs the launch page, which picks a city and loads prayer times for it, or switches straight to
 * a list-only mode. onCreate builds the view model and attaches observers to its data and view
 * state. It then reads the "_extra_mode" extra: in list-only mode it sets that mode and returns
 * before any location work or button wiring. Otherwise applyCityAndMethod listens for the stored
 * city, and the page checks location providers and permissions before observing the session's
 * coordinates. Loaded data flows back through handleBlogListResource into the view state, and the
 * yes/no buttons use LocationLaunchPageClickListener.
 */
package kz.draleren.ui.main.launchpage

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ids.ViewIds
import app.core.BaseActivity
import app.core.DataState
import app.core.DataStateListener
import app.launchpage.CityChooseDialog
import app.launchpage.LaunchPageStateObserver
import app.launchpage.LocationLatLngObserver
import app.launchpage.PrayerTimesObserver
import app.brirolor.data.BriroLorData
import app.brirolor.data.BriroLorState
import app.brirolor.di.BriroLorViewModel as LaunchViewModel
import app.viewmodel.ViewModelFactory
import app.city.model.ContentCitySelectedItem
import app.core.util.StringUtils
import app.extensions.checkPermissions
import app.extensions.getLocation
import app.extensions.locationSettings
import kz.draleren.R
import unnamed.getPrayerTimes
import unnamed.setAppliedSession
import unnamed.setLatitude
import unnamed.setListOnlyMode
import unnamed.setLongitude
import unnamed.setSearchSession
import timber.log.Timber

class LocationLaunchPageActivity : BaseActivity(), CityChooseDialog.CityChooseListener {

    companion object IntentFactory {

        /**
         * Both factories put a value under "_extra_mode", which onCreate compares against
         * "_extra_mode_list_only" to choose the mode.
         */
        fun createDefaultIntent(packageContext: Context): Intent {
            return Intent(packageContext, LocationLaunchPageActivity::class.java)
                .putExtra(
                    "_extra_mode",
                    "_extra_mode_default"
                )
        }

        fun createListOnlyIntent(packageContext: Context): Intent {
            return Intent(packageContext, LocationLaunchPageActivity::class.java)
                .putExtra(
                    "_extra_mode",
                    "_extra_mode_list_only"
                )
        }

        /**
         * The default intent under the names MainActivity and the language screen ask for it by.
         */
        fun createIntent(packageContext: Context): Intent = createDefaultIntent(packageContext)

        /**
         * Same intent as createDefaultIntent, under another name.
         */
        fun newIntent(packageContext: Context): Intent = createDefaultIntent(packageContext)

        @JvmField
        val Companion = this

        @JvmStatic
        fun forwardBlogListResource(activity: LocationLaunchPageActivity, dataState: DataState<BriroLorData>) =
            activity.handleBlogListResource(dataState)

        @JvmStatic
        fun returnToLauncher(activity: LocationLaunchPageActivity) = activity.openLauncherActivity()
    }

    @JvmField
    var selectedIndex: Int = -1

    lateinit var stateChangeListener: DataStateListener

    /**
     * Must be assigned before onCreate reaches ViewModelProvider, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var providerFactory: ViewModelFactory

    lateinit var viewModel: LaunchViewModel

    override fun onLoadingStateChanged(showLoading: Boolean) {
    }

    fun showCityChooseDialog() {
        Timber.d("CityChooseActivity show dialog fragment")

        val cityChooseFragment =
            CityChooseDialog()

        cityChooseFragment.show(supportFragmentManager, "CityChooseActivity")
    }

    /**
     * The passed item is ignored; the city is read again from sessionManager.getCityItem() inside
     * applyCityAndMethod.
     */
    override fun onCitySelected(contentCitySelectedItem: ContentCitySelectedItem) {
        applyCityAndMethod()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.launch_page_location_item)

        viewModel = ViewModelProvider(this, providerFactory).get(LaunchViewModel::class.java)
        stateChangeListener = this
        viewModel.dataState.observe(this,
            LaunchPageStateObserver(this)
        )
        viewModel.viewState.observe(this,
            PrayerTimesObserver(this)
        )

        // The `!!` throws if the intent carries no extras; both factory methods set the mode
        // extra. A missing key falls back to the default mode.
        if (intent.extras!!.getString("_extra_mode", "_extra_mode_default") == "_extra_mode_list_only") {
            viewModel.setListOnlyMode()
            return
        }

        applyCityAndMethod()

        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        setLocationManager(lm)
        // Provider flags are read once here; the settings branch below decides on them, and a
        // return from settings recreates the activity to read them again.
        setGpsEnabled(locationManager().isProviderEnabled(LocationManager.GPS_PROVIDER))
        setNetworkEnabled(locationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER))
        val providers = locationManager().getProviders(true)
        setupProviders(providers)

        requiredPermissions()
            .add(Manifest.permission.ACCESS_FINE_LOCATION)

        requiredPermissions()
            .add(Manifest.permission.ACCESS_COARSE_LOCATION)

        setPermissionResult(checkPermissions(permissions))

        // With location off the settings open; coming back from them (request 5) recreates the page.
        if (!isGpsEnabled() && !isNetworkEnabled()) {
            Timber.tag(tag).d("Connection off")
            locationSettings(5)
            getLocation(locationManager)
        } else {
            Timber.tag(tag).d("Connection on")
            // Runtime permission requests exist only from API 23 (M); on older devices this block
            // is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (permissionsToRequest().size > 0) {
                    requestPermissions(
                            permissionsToRequest()
                                    .toTypedArray(),
                            101
                    )
                    Timber.tag(tag).i("Permission requests")
                    setFlag(false)
                }
            }

            loadLocation()

            // The coordinates are observed only when at least one provider was enabled at
            // creation.
            sessionManager.locationLatLng
                    .observe(
                            this,
                            LocationLatLngObserver(
                                    this
                            )
                    )

        }

        // Type codes 0 and 1 select LocationLaunchPageClickListener's list-only and GPS-city
        // branches.
        findViewById<Button>(ViewIds.no_button).setOnClickListener(
                LocationLaunchPageClickListener(
                        0,
                        this
                )
        )

        findViewById<Button>(ViewIds.yes_button).setOnClickListener(
                LocationLaunchPageClickListener(
                        1,
                        this
                )
        )
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 5 matches locationSettings(5) in onCreate; recreate() reruns onCreate so the
        // provider checks see the new settings.
        if (requestCode == 5) {
            recreate()
        }
        // Request 33 attaches another LocationLatLngObserver to the session coordinates.
        if (requestCode == 33) {
            sessionManager.locationLatLng
                .observe(
                    this,
                    LocationLatLngObserver(
                            this
                    )
                )
        }
    }

    /**
     * Falling back to list-only mode lets the page still work without location.
     */
    override fun onLocationDenied() {
        super.onLocationDenied()
        viewModel.setListOnlyMode()
    }

    /**
     * When getContentIfNotHandled returns null, the view state is left alone. Otherwise each field
     * gets its own read, modify and set cycle, so setViewState runs twice: blog list first, then
     * prayer times.
     */
    fun handleBlogListResource(dataState: DataState<BriroLorData>) {
        dataState.data?.data?.getContentIfNotHandled()?.let { briroLorData ->
            viewModel.setLatitude(briroLorData.locationFields.latitude)
            viewModel.setLongitude(briroLorData.locationFields.longitude)

            val blogList = briroLorData.briroLorFields.blogList
            val blogUpdate = viewModel.getCurrentViewStateOrNew()
            blogUpdate.briroLorFields.blogList = blogList
            viewModel.setViewState(blogUpdate)

            val listPrayerTime = briroLorData.uniqueFields.prayerTimes
            val prayerUpdate = viewModel.getCurrentViewStateOrNew()
            prayerUpdate.uniqueFields.prayerTimes = listPrayerTime
            viewModel.setViewState(prayerUpdate)
        }
        // An error is consumed only when its message is non-null and StringUtils.isKnownError
        // accepts it; then the search session flag is set. A null message or unknown error leaves
        // the error untouched.
        dataState.error?.let {
            val message = it.content?.response?.message
            if (message != null && StringUtils.isKnownError(message)) {
                it.getContentIfNotHandled()
                viewModel.setSearchSession(true)
            }
        }

    }


    fun openLauncherActivity() {
        startActivity(LauncherActivity.fromSettings(this))
    }

    /**
     * Reads the method id from "switch_namaz" and applies it whenever the session emits a non-null
     * city. Null emissions are skipped. For example, with no stored value the default "8" gives
     * methodId 8. A stored non-numeric string makes Integer.parseInt throw NumberFormatException.
     */
    fun applyCityAndMethod() {
        val prefs =
                getSharedPreferences(
                        "ApplicationPreferences",
                        Context.MODE_PRIVATE
                )!!

        val method_prefs = prefs
                .getString("switch_namaz", "8")

        sessionManager.getCityItem().observe(this, Observer {
            if (it != null) {
                val cityUpdate = viewModel.getCurrentViewStateOrNew()
                cityUpdate.uniqueFields.cityId = it.pk
                viewModel.setViewState(cityUpdate)

                val methodUpdate = viewModel.getCurrentViewStateOrNew()
                methodUpdate.uniqueFields.methodId = Integer.parseInt(method_prefs!!)
                viewModel.setViewState(methodUpdate)

                // The order matters: the session flags are set, then the prayer-time fetch runs,
                // then the state event is reset to EmptyState.
                viewModel.setAppliedSession(true)
                viewModel.setSearchSession(false)
                viewModel.getPrayerTimes()
                viewModel.setStateEvent(
                        BriroLorState.EmptyState()
                )
            }
        })

    }
}
