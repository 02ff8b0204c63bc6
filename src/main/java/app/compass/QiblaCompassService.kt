/*
 * Drives a Qibla compass UI from orientation sensor readings. Construction takes the views and the
 * observer's coordinates, looks up the sensor manager, and registers the listener for the
 * orientation sensor, or shows a message if there is none. Each reading rotates the dial opposite
 * the raw heading. It also rotates the arrow toward the bearing to Mecca, corrected for magnetic
 * declination, and writes the signed angle to the text view. The last dial and arrow angles are
 * kept so each animation starts where the previous one ended. The sensor manager lives in a
 * companion object shared by all instances.
 */
package app.compass

import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.IBinder
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.extensions.showMsg as showMessage
import kz.draleren.R

/**
 * Although declared as a Service, it does its setup in the constructor, with the views and
 * coordinates passed in directly.
 */
class QiblaCompassService(context: Context, image: ImageView, arrow: ImageView,
                          tvHeading: TextView, longitude: Double, latitude: Double, altitude: Double)
    : Service(), SensorEventListener {

    private val dialImage: ImageView = image
    private val arrowImage: ImageView = arrow

    // record the compass picture angle turned
    private var dialRotation = 0f

    // record the compass arrow picture angle turned
    private var arrowRotation = 0f

    /**
     * Observer position, used both for the declination lookup and as the origin of the bearing to
     * Mecca.
     */
    private var currentLocation: Location

    private val headingText: TextView = tvHeading

    companion object {

        /**
         * Shared by every instance and assigned in init, which onCreate and onDestroy depend on.
         */
        lateinit var mSensorManager: SensorManager
    }

    /**
     * Null when the device lacks an orientation sensor; init then registers nothing.
     */
    private val rotationSensor: Sensor?

    override fun onBind(intent: Intent): IBinder? {
        // Returning null means clients cannot bind to this service.
        return null
    }

     override fun onSensorChanged(event: SensorEvent) {



        // values[0] of the orientation sensor is the azimuth in degrees; it drives the dial.
        val headingAngle = roundValue(event.values[0])
        // Mecca coordinates
        val meccaLocation = Location("service Provider")
        with(meccaLocation) {
            latitude = 21.422487
            longitude = 39.826206
        }
        // Heading corrected by the magnetic declination at the current location
        val degree = roundValue(event.values[0])
        // Declination depends on position, altitude and time, so the field is rebuilt with the
        // current clock on each reading.
        val geomagneticField = GeomagneticField(currentLocation.latitude.toFloat(),
                currentLocation.longitude.toFloat(),
                currentLocation.altitude.toFloat(),
                System.currentTimeMillis())
        // Adding declination turns the magnetic heading into a true-north heading, which matches
        // bearingTo.
        val mHeading = degree + geomagneticField.declination
        // Calculate angle between Mecca and current location
        var bearint = currentLocation.bearingTo(meccaLocation)
        // bearingTo returns -180..180; adding 360 to negatives gives 0..360, so -45 becomes 315.
        if (bearint < 0) {
            bearint += 360
        }
        // Calculate the angle between Mecca and current location with north
        var direction = bearint - mHeading
        // Keeps the arrow angle in 0..360: bearing 100 and heading 300 give -200, which becomes
        // 160.
        if (direction < 0) {
            direction += 360
        }
        var valueOne = roundValue(direction).toString()
        // The label shows a signed turn instead, so 270 is displayed as -90.
        if (direction > 180) {
            valueOne = roundValue(direction - 360).toString()
        }
        headingText.text = "$valueOne°"

        // Pivots around the view's centre, from the previous arrow angle to the new one.
        val anim = RotateAnimation(
                arrowRotation, direction,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 210
        // fillAfter leaves the arrow at the end angle once the animation finishes.
        anim.fillAfter = true
        arrowImage.startAnimation(anim)
        arrowRotation = direction

        // The dial turns opposite to the heading, so its north mark keeps pointing north.
        val dialTurn =-headingAngle
        // the dial rotating animation
        val animation = RotateAnimation(
                dialRotation, dialTurn,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)

        // keep the final rotation after the animation ends
        animation.duration =210
        animation.fillAfter = true
        // Start animation of compass image
        dialImage.startAnimation(animation)
        // Stored so the next reading's dial animation starts from this angle.
        dialRotation = dialTurn
    }



    init {
        // sensormanager object initialization
        mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // set sensor
        rotationSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        currentLocation = Location("service Provider")
        // register the orientation sensor if the device has one
        if (rotationSensor != null) {
            mSensorManager.registerListener(this,
                    rotationSensor,
                    SensorManager.SENSOR_DELAY_GAME)
        } else {
            context.showMessage(context.getString(R.string.not_supported),
                    Toast.LENGTH_SHORT, -200)
        }
        with(currentLocation) {
            this.longitude = longitude
            this.latitude = latitude
            this.altitude = altitude
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onCreate() {
        mSensorManager.registerListener(this, rotationSensor,
                SensorManager.SENSOR_DELAY_GAME)
        super.onCreate()
    }

    override fun onDestroy() {
        // Removes this listener from every sensor, which stops the view updates.
        mSensorManager.unregisterListener(this)
        super.onDestroy()
    }
}
