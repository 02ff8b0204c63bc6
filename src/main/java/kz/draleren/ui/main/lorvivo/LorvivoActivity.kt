/*
 * Runs a direction compass screen driven by the device location. onCreate records which location
 * providers are on and which location permissions are granted. If a provider is on, it requests
 * any denied permissions and checks the location; otherwise it asks for location settings. It then
 * observes the view model's location and city through the observer classes. updateUI builds a
 * QiblaCompassService over the compass views from a Location. Two click handlers swap between the
 * compass and a calibration panel that plays a GIF, and a menu action opens MapActivity at
 * lastLocation.
 */
package kz.draleren.ui.main.lorvivo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.ids.ViewIds
import app.core.BaseActivity
import app.lorvivo.LorvivoCityObserver
import app.lorvivo.LorvivoLocationObserver
import app.lorvivo.LorvivoViewModel as KiblatViewModel
import app.compass.QiblaCompassService
import app.viewmodel.ViewModelFactory
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.extensions.checkPermissions
import app.extensions.getLocation
import app.extensions.locationSettings
import app.extensions.showMsg
import javax.inject.Inject
import kz.draleren.R
import timber.log.Timber

class LorvivoActivity : BaseActivity(){
    private lateinit var viewModel: KiblatViewModel
    /**
     * Must be injected before onCreate reaches the ViewModelProvider call, which reads it to build
     * the view model.
     */
    @Inject lateinit var providerFactory: ViewModelFactory
    /* App functionality related fields */
    @JvmField
    var lastLocation: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_lorvivo)

        viewModel = ViewModelProvider(this, providerFactory).get(KiblatViewModel::class.java)

        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        setIsGpsEnabled(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        setIsNetworkEnabled(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
        // getProviders(true) returns only the providers that are currently enabled.
        providers = locationManager.getProviders(true)

        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)

        // Both location permissions are added before checking, so the stored result covers fine
        // and coarse access together.
        setPermissionResult(checkPermissions(permissions))


        if (isGpsEnabled() || isNetworkEnabled()) {
            Timber.tag(tag).d("Connection on")
            // Runtime permission requests exist only from API 23 up; below that, the install-time
            // grant applies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (deniedPermissions().size > 0) {
                    requestPermissions(deniedPermissions().toTypedArray(), 101)
                    Timber.tag(tag).i("Permission requests")
                    setRequestingPermission(false)
                }
            }
            // This runs right after the request without waiting for the user's answer, which
            // arrives later in a separate callback.
            checkLocation()
        } else {
            Timber.tag(tag).d("Connection off")
            // This branch is taken only when both GPS and network providers are off.
            locationSettings(5)
            getLocation(locationManager)
        }

        // The observers are tied to this activity's lifecycle, so they receive values only while
        // it is started.
        viewModel.location.observe(this, LorvivoLocationObserver(this))
        viewModel.city.observe(this, LorvivoCityObserver(this))

        findViewById<WebView>(ViewIds.animation_web_view).isHorizontalScrollBarEnabled = false
        findViewById<WebView>(ViewIds.animation_web_view).isVerticalScrollBarEnabled = false
        // Overview mode together with a wide viewport scales the loaded GIF to fit the view's
        // width.
        findViewById<WebView>(ViewIds.animation_web_view).settings.loadWithOverviewMode = true
        findViewById<WebView>(ViewIds.animation_web_view).settings.useWideViewPort = true

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.toolbar_directions)

    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_lorvivo_activity, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // Passes the coordinates as the "Latitude" and "Longitude" double extras.
            R.id.action_map -> if (lastLocation != null) {
                val intent = Intent(this, MapActivity::class.java)
                intent.putExtra("Latitude", lastLocation!!.latitude)
                intent.putExtra("Longitude", lastLocation!!.longitude)
                startActivity(intent)
            } else {
                showMsg(resources.getString(R.string.geoNotFound), Toast.LENGTH_SHORT, -200)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This is a click handler: it hides the clicked view and the info panel, then shows the info
     * button and the compass frame. It is the mirror of showInfoDialog.
     */
    fun showCompass(view: View) {
        view.visibility = View.GONE
        findViewById<FrameLayout>(ViewIds.dialog_layout).visibility = View.GONE
        findViewById<FloatingActionButton>(ViewIds.info_compass).visibility = View.VISIBLE
        findViewById<FrameLayout>(ViewIds.frame_image_view).visibility = View.VISIBLE
    }

    /**
     * Hides the clicked view and the compass, then shows the info panel and the no-compass button,
     * and loads the calibration GIF from the app's assets.
     */
    fun showInfoDialog(view: View) {
        view.visibility = View.GONE
        findViewById<FrameLayout>(ViewIds.dialog_layout).visibility = View.VISIBLE
        findViewById<FloatingActionButton>(ViewIds.no_compass).visibility = View.VISIBLE
        findViewById<FrameLayout>(ViewIds.frame_image_view).visibility = View.GONE
        findViewById<WebView>(ViewIds.animation_web_view).loadUrl("file:///android_asset/compass_calibration.gif")
    }

    /**
     * This screen shows no progress indicator, so loading changes are ignored.
     */
    override fun setLoading(loading: Boolean) {

    }

    companion object {
        @JvmStatic
        fun updateUI(lorvivoActivity: LorvivoActivity, location: Location) {
            Timber.tag(lorvivoActivity.tag).d("updateUI")
            // The coordinates are passed as longitude, then latitude, then altitude, in that
            // order.
            QiblaCompassService(
                lorvivoActivity,
                lorvivoActivity.findViewById(ViewIds.compass_ellipse1),
                lorvivoActivity.findViewById(ViewIds.compass_arrow),
                lorvivoActivity.findViewById(ViewIds.compass_degree_text_view),
                location.longitude, location.latitude, location.altitude
            )
        }
    }
}
