/*
 * Shows a map screen whose camera, pins and routing follow location, city choice and data-state
 * updates. onCreate reads which location providers are on and then either asks for missing
 * location permissions or opens location settings. It then connects LiveData from sessionManager
 * and viewModel to observer classes that each receive this activity. A non-empty pk in the view
 * state is passed to sessionManager.setMosqueList, whose LiveData feeds PlacemarksObserver;
 * handleBlogResult, reached through dispatchResult, writes lat, lng and pk into that view state.
 * MapKitFactory must get its key and be initialized before the layout inflates the MapView.
 */
package kz.draleren.ui.main.prayer_map

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectDragListener
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import app.core.BaseActivity
import app.city.CityAdapter
import app.city.CityListObserver
import app.city.CitySearchWatcher
import app.city.IndexedObserver
import app.city.LocationObserver
import app.city.CityStateObserver
import app.city.PlacemarksObserver
import app.city.model.ContentCity
import app.city.model.ContentCitySelectedItem
import app.blog.model.BriroLorState
import app.blog.factory.PrayerMapViewModel
import app.core.DataState
import app.core.DataStateListener
import app.compass.TextImageProvider
import app.core.util.StringUtils as ErrorHandling
import app.viewmodel.ViewModelFactory
import app.extensions.checkPermissions
import app.extensions.getLocation
import app.extensions.locationSettings
import app.extensions.showMsg
import javax.inject.Inject
import timber.log.Timber
import unnamed.setExhausted
import unnamed.setLatitude
import unnamed.setLongitude
import kz.draleren.R

class PrayerMapActivity : BaseActivity(), ClusterListener,
        ClusterTapListener, CityAdapter.OnCityClickListener, MapObjectDragListener, MapObjectTapListener {

    @JvmField
    var userLatitude = 0.0
    @JvmField
    var userLongitude = 0.0
    private lateinit var mapView: MapView
    /**
     * The one pin placed by the zoom button, kept so the next press can remove it first; it stays
     * null until a press with a known position.
     */
    private var userPin: PlacemarkMapObject? = null
    /**
     * Rebuilt each time the city dialog opens, so getCityAdapter throws
     * UninitializedPropertyAccessException if it is called before the menu action has run once.
     */
    lateinit var cityAdapter: CityAdapter
    /**
     * Shared by the city dialog and the map-choice dialog; each opening replaces it, so dismiss in
     * onCitySelected acts on whichever was opened last.
     */
    private lateinit var dialog: Dialog

    /**
     * Assigned this in onCreate; showLoading below is the override that shows and hides the
     * progress bar.
     */
    lateinit var stateChangeListener: DataStateListener

    /**
     * Must be injected before onCreate asks ViewModelProvider for the view model.
     */
    @Inject
    lateinit var providerFactory: ViewModelFactory
    lateinit var viewModel: PrayerMapViewModel

    /**
     * Each new cluster gets an icon drawing its member count as text, so a cluster of 12
     * placemarks shows 12, and its taps are routed to onClusterTap.
     */
    override fun onClusterAdded(cluster: Cluster) {
        cluster.appearance.setIcon(
            TextImageProvider(this, cluster.size.toString()))
        cluster.addClusterTapListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // MapKit needs its key and initialize call before super.onCreate and setContentView,
        // because the layout inflates a MapView.
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
        MapKitFactory.initialize(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prayer_map)

        viewModel = ViewModelProvider(this, providerFactory).get(PrayerMapViewModel::class.java)
        stateChangeListener = this

        // The provider flags are read once here and decide below whether permissions are requested
        // or location settings are opened.
        setLocationManager(getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        setIsGpsEnabled(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        setIsNetworkEnabled(
            locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER
            )
        )

        // getProviders(true) returns only the providers that are currently enabled.
        setProviders(locationManager.getProviders(true))
        //check permissions
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        // The check result is stored before the branch below calls deniedPermissions().
        setPermissionResult(checkPermissions(permissions))

        if (isGpsEnabled() || isNetworkEnabled()) {
            Timber.tag(tag).d("Connection on")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Runtime permission requests exist only from API 23 (M); the answer for request
                // code 101 comes back to the activity later, while checkLocation still runs right
                // away.
                if (deniedPermissions().size > 0) {
                    // Requests permissions
                    val permissionsToRequest = deniedPermissions()
                    requestPermissions(permissionsToRequest.toTypedArray(), 101)
                    Timber.tag(tag).i("Permission requests")
                    setRequestingPermission(false)
                }
            }
            checkLocation()
        } else {
            Timber.tag(tag).d("Connection off")
            // With GPS and network both off, location settings are opened and a location read is
            // still attempted.
            locationSettings(5)
            getLocation(locationManager)
        }
        // mapView is assigned only here; onStart, onClusterTap, the zoom button and getMapView all
        // need it to be set.
        mapView = findViewById(R.id.mapView)

        // Each observer gets this activity. The two IndexedObserver instances differ only in their
        // index: 0 for the saved city item and 1 for location events.
        sessionManager.locationLatLng.observe(this, LocationObserver(this))
        sessionManager.getCityItem().observe(this, IndexedObserver(0, this))
        viewModel.dataStateLiveData.observe(this, CityStateObserver(this))
        viewModel.locationEvents().observe(this, IndexedObserver(1, this))
        sessionManager.mosqueListLiveData.observe(this, PlacemarksObserver(this))

        // An empty pk is skipped, so a view state without ids leaves the list in sessionManager as
        // it was.
        viewModel.viewStateLiveData.observe(this, Observer {
            it?.let { stateBang ->
                with(stateBang.fields.pk) {
                    if (this.isNotEmpty()) {
                        sessionManager.setMosqueList(this)
                    }
                }
            }
        })

        val zoom_map = findViewById<FloatingActionButton>(R.id.zoom_map)
        zoom_map.setOnClickListener {
            if (userLatitude != 0.0 && userLongitude != 0.0) {
                mapView.map.move(
                        CameraPosition(
                                Point(userLatitude, userLongitude), 17.0f, 0.0f, 0.0f
                        ),
                        Animation(Animation.Type.SMOOTH, 1f), null
                )
                //image icon
                val imageProvider = ImageProvider.fromResource(this, R.drawable.pin)
                // The pin of an earlier tap is replaced, not joined by another.
                userPin?.let { mapView.map.mapObjects.remove(it) }
                // The pin can be dragged, but drag events are only logged in onMapObjectDrag, so
                // moving it leaves userLatitude and userLongitude unchanged.
                userPin = mapView.map.mapObjects.addPlacemark(
                        Point(userLatitude, userLongitude),
                        imageProvider,
                        IconStyle()
                ).apply {
                    isDraggable = true
                    setDragListener(this@PrayerMapActivity)
                }
            } else {
                // Shown when either coordinate is still 0.0.
                showMsg(resources.getString(R.string.geoNotFound), 0, -200)
            }
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.toolbar_mosque_map)

    }

    /**
     * Home closes the screen. The location action builds a new city dialog on each selection, with
     * its own adapter, observer and search watcher. Both cases return the result of the superclass
     * call.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.action_location -> {
                dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                dialog.setContentView(R.layout.custom_dialog_mosque_map)

                val recyclerView = dialog.findViewById<View>(R.id.fragment_city_recycler_view) as RecyclerView
                recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

                cityAdapter = CityAdapter(this)
                recyclerView.adapter = cityAdapter

                // The observer is bound to the activity lifecycle, not the dialog, so it stays
                // registered after the dialog closes.
                sessionManager.getContentCityList().observe(this, CityListObserver(this))

                val editText = dialog.findViewById<View>(R.id.header_city_et) as TextInputEditText
                // Each text change goes to CitySearchWatcher, which is also given the recycler
                // view.
                editText.addTextChangedListener(CitySearchWatcher(this, recyclerView))

                dialog.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_prayer_map_activity, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Closes the dialog and passes only pk, title, lat and lng of the picked city to
     * viewModel.selectCity; position is not used.
     */
    override fun onCitySelected(position: Int, item: ContentCity) {
        item.run {
            dialog.dismiss()
            viewModel.selectCity(
                    ContentCitySelectedItem(
                            pk, title, lat, lng
                    )
            )
        }
    }

    /**
     * MapKit starts before the view here, and onStop stops them in the reverse order.
     */
    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    /**
     * Zooms one level toward the cluster, capped at maxZoom. From zoom 16.5 with a maximum of 21
     * the camera moves to 17.5; from 20.5 it stops at 21. Azimuth and tilt are kept, and returning
     * true consumes the tap.
     */
    override fun onClusterTap(cluster: Cluster): Boolean {
        var zoom = mapView.map.cameraPosition.zoom + 1
        if (zoom > mapView.map.maxZoom) {
            zoom = mapView.map.maxZoom
        }
        mapView.map.move(
                CameraPosition(
                        Point(
                                cluster.appearance.geometry.latitude,
                                cluster.appearance.geometry.longitude
                        ),
                        zoom, mapView.map.cameraPosition.azimuth, mapView.map.cameraPosition.tilt
                ),
                Animation(Animation.Type.SMOOTH, 0.2f), null
        )
        return true
    }

    override fun showLoading(show: Boolean) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Only logs the drag point; the stored user position is not touched.
     */
    override fun onMapObjectDrag(mapObject: MapObject, point: Point) {
        Log.e("mapTap  Long ","mapTap  Long  ${point.latitude} + and ${point.longitude}")
    }

    override fun onMapObjectDragStart(mapObject: MapObject) {}

    override fun onMapObjectDragEnd(mapObject: MapObject) {}

    /**
     * Builds a route intent for each maps app, from the user position to the tapped point.
     */
    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {

        val uriYndx = Uri.parse("yandexmaps://maps.yandex.ru/?rtext=$userLatitude,$userLongitude~${point.latitude}," +
                "${point.longitude}&rtt=mt")
        val intentYndx = Intent(Intent.ACTION_VIEW, uriYndx)

        val uriGoogle = Uri.parse(
                ("http://maps.google.com/maps?saddr="
                        + userLatitude + "," + userLongitude + "&daddr="
                        + point.latitude + "," + point.longitude))
        val intentGoogle = Intent(Intent.ACTION_VIEW, uriGoogle)
        // Setting the package limits resolveActivity below to that one app.
        intentGoogle.setPackage("com.google.android.apps.maps")
        // Without a position yet (0.0, as for the zoom button), the maps app routes from where it
        // finds the user.
        if (userLatitude == 0.0 || userLongitude == 0.0) {
            intentYndx.data = Uri.parse("yandexmaps://maps.yandex.ru/?rtext=~${point.latitude},${point.longitude}&rtt=mt")
            intentGoogle.data = Uri.parse("http://maps.google.com/maps?daddr=" + point.latitude + "," + point.longitude)
        }

        // Both checks only look for a handler: the first with queryIntentActivities, the second
        // with resolveActivity.
        val prYndx = packageManager.queryIntentActivities(intentYndx, 0)
        val isIntentSafeYndx = prYndx.size > 0
        // If both apps can handle their intent, a chooser dialog opens; the button with id
        // map_type_satellite starts the Google intent and map_type_default the Yandex one. If only
        // one app can handle it, that intent starts directly, and with neither the store page is
        // tried.
        if (intentGoogle.resolveActivity(packageManager) != null && isIntentSafeYndx) {
            dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.map_choice)
            val open_google_Map = dialog.findViewById<View>(R.id.map_type_satellite) as ImageButton
            val open_yandex_Map = dialog.findViewById<View>(R.id.map_type_default) as ImageButton
            open_google_Map.setOnClickListener{
                startActivity(intentGoogle)
            }

            open_yandex_Map.setOnClickListener{
                startActivity(intentYndx)
            }
            dialog.show()

        } else if (isIntentSafeYndx) {
            startActivity(intentYndx)

        } else if (intentGoogle.resolveActivity(packageManager) != null) {
            startActivity(intentGoogle)
        } else {
            // intent here is the activity's own intent property, which is replaced by the store
            // intent.
            intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=ru.yandex.yandexmaps")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No store either, so the tap opens nothing.
            }
        }
        // Returning true consumes the tap in every branch.
        return true
    }

    /**
     * Acts only when getContentIfNotHandled returns a state. It then sends lat and lng to the view
     * model and copies pk into the current view state, which onCreate's viewStateLiveData observer
     * passes on to sessionManager if it is non-empty.
     */
    private fun handleBlogResult(dataState: DataState<BriroLorState>) {

        dataState.data?.let {
            it.data?.getContentIfNotHandled()?.let { blogState ->
                viewModel.setLatitude(blogState.fields.lat)
                viewModel.setLongitude(blogState.fields.lng)

                val update = viewModel.currentViewState()
                update.fields.pk = blogState.fields.pk
                viewModel.setViewState(update)
            }
        }

        // Only an error whose response message passes isExhaustedError is consumed and sets the
        // exhausted flag; other errors are left untouched here.
        dataState.error?.let {
            val message = it.content?.response?.message
            if (message != null && ErrorHandling.isExhaustedError(message)) {
                it.getContentIfNotHandled()
                viewModel.setExhausted(true)
            }
        }
    }

    /**
     * Static entry points for the observer classes, which are handed the activity, so they can
     * reach the private mapView and handleBlogResult.
     */
    companion object{
        @JvmStatic
        fun  getCityAdapter(activity: PrayerMapActivity):CityAdapter{
            return activity.cityAdapter
        }
        @JvmStatic
        fun dispatchResult(activity: PrayerMapActivity,it:DataState<BriroLorState>){
            activity.handleBlogResult(it)
        }
        @JvmStatic
        fun getMapView(activity: PrayerMapActivity):MapView{
            return activity.mapView
        }
    }
}
