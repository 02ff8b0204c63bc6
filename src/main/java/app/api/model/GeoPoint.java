/*
 * Latitude and longitude pair that Gson reads from a mosque's point object and that can also pass
 * through a Parcel.
 */
package app.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GeoPoint implements Parcelable {
    public static final Parcelable.Creator CREATOR = new GeoPointCreator();
    @SerializedName("lat")
    @Expose
    public double lat;
    @SerializedName("lng")
    @Expose
    public double lng;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // lat is written before lng, and GeoPointCreator reads them back in that same order, so
        // the two must change together.
        parcel.writeDouble(this.lat);
        parcel.writeDouble(this.lng);
    }

    public GeoPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public static final class GeoPointCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readDouble becomes lat and the
            // second lng.
            return new GeoPoint(in.readDouble(), in.readDouble());
        }

        @Override
        public final Object[] newArray(int size) {
            return new GeoPoint[size];
        }
    }
}
