/*
 * Shows a Yandex MapKit map centred on the "Latitude"/"Longitude" intent extras. It draws a
 * straight black line from kaabaPoint to that position. MapKit gets its key and is initialised
 * before the layout holding the MapView is inflated, and onStart/onStop forward lifecycle events
 * to both MapKitFactory and the view. The zoom_map button recentres the map and adds a clusterized
 * placemark at the start position. Clusters built from it get a count icon and a tap listener that
 * zooms in one level. The other buttons jump to kaabaPoint or close the screen.
 */
package kz.draleren.ui.main.lorvivo

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.ids.ViewIds
import app.core.BaseActivity2
import app.compass.TextImageProvider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import kz.draleren.R

class MapActivity: BaseActivity2(),ClusterListener,ClusterTapListener {

    override fun onClusterAdded(cluster: Cluster) {
        // The icon text is the number of placemarks in the cluster; a cluster of 3 shows "3".
        // Registering the activity as tap listener routes taps to onClusterTap.
        cluster!!.appearance!!.setIcon(TextImageProvider(this,cluster!!.size.toString()))
        cluster!!.addClusterTapListener(this)
    }

    override fun onClusterTap(cluster: Cluster): Boolean {
        val point: Point = cluster!!.getAppearance()!!.getGeometry()!!
        val zoomValue = 1f
        // Adds one zoom level and caps the result at maxZoom. For example, 16.4 becomes 17.4, but
        // with maxZoom 17 the camera moves to 17. Azimuth and tilt are kept.
        val currentZoom: Float = mapView!!.getMap()!!.getCameraPosition()!!.zoom + zoomValue
        mapView!!.getMap()!!.move(
                CameraPosition(
                        Point(
                                point.latitude,
                                point.longitude
                        ),
                        if (currentZoom <= mapView!!.getMap()!!.maxZoom) currentZoom else mapView!!.getMap()!!.maxZoom,
                        mapView!!.getMap()!!.getCameraPosition()!!.azimuth,
                        mapView!!.getMap()!!.getCameraPosition()!!.tilt
                ),
                Animation(Animation.Type.SMOOTH, 0.2f),
                null
        )
        // Returning true reports the tap as handled.
        return true
    }
    /**
     * Assigned in onCreate, which runs before onStart and onStop dereference it with `!!`.
     */
    private var mapView: MapView? = null
    private lateinit var mapObjects: MapObjectCollection

    private val meccaPoint = Point(21.422487, 39.826206)
    private val kaabaPoint = meccaPoint

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // MapKit requires the API key before initialize, and initialization before a MapView is
        // inflated, so this order cannot change.
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
        MapKitFactory.initialize(this)

        setContentView(R.layout.explore_map)
        val intent = intent
        val bundle = intent.extras

        // The `!!` throws when the intent has no extras. A missing key reads as 0.0.
        val lat: Double = bundle!!.getDouble("Latitude")
        val lon: Double = bundle.getDouble("Longitude")

        mapView = findViewById<View>(R.id.mapView) as MapView
        mapView!!.map.move(
                CameraPosition(Point(lat, lon), 17.0f, 0.0f, 0.0f),
                Animation(Animation.Type.SMOOTH, 1f),
                null
        )

        // A separate collection holds the polyline drawn at the end of onCreate.
        mapObjects = mapView!!.map.mapObjects.addCollection()


        findViewById<FloatingActionButton>(ViewIds.zoom_map).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val startUpLocation = Point(lat, lon)
                mapView!!.map.move(
                        CameraPosition(startUpLocation, 17.0f, 0.0f, 0.0f),
                        Animation(Animation.Type.SMOOTH, 1F),
                        null
                )

                val placemarkIcon =
                        ImageProvider.fromResource(this@MapActivity, R.drawable.pin)


                // Each tap adds another clusterized collection holding one placemark at the start
                // position. Its clusters call back into this activity's onClusterAdded.
                val clusterizedCollection =
                        mapView!!.map.mapObjects.addClusterizedPlacemarkCollection(this@MapActivity);

                clusterizedCollection.addPlacemark(
                        Point(lat, lon),
                        placemarkIcon,
                        IconStyle())

                // it is necessary to call clusterPlacemarks method after adding new placemarks to map
                clusterizedCollection.clusterPlacemarks(60.0, 15)

            }
        })

        val method = object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        }

        findViewById<FloatingActionButton>(ViewIds.exit_map).setOnClickListener(method)


        findViewById<FloatingActionButton>(ViewIds.kaaba_map).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mapView!!.map.move(
                        CameraPosition(kaabaPoint, 17.0f, 0.0f, 0.0f),
                        Animation(Animation.Type.SMOOTH, 1F),
                        null
                )
            }
        })


        // The line has two points, from kaabaPoint to the intent position. zIndex 100 draws it
        // above map objects with a lower zIndex.
        val polylinePoints: MutableList<Point> = ArrayList()

        polylinePoints.add(Point(kaabaPoint.latitude,kaabaPoint.longitude))
        polylinePoints.add(Point(lat,lon))

        val polyline = mapObjects.addPolyline(Polyline(polylinePoints))

        polyline.strokeColor = Color.BLACK
        polyline.zIndex = 100f
    }

    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        mapView!!.onStart()
    }

    /**
     * Stop runs in reverse order of onStart: view first, then MapKit, then the superclass.
     */
    override fun onStop() {
        mapView!!.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun showProgressBar(showLoading: Boolean) {

    }
}
