/*
 * Holds a city record (integer pk, title, optional lat and lng) and moves it through an Android
 * Parcel. writeToParcel writes pk, then title, then each coordinate as a presence flag followed by
 * its value. ContentCityCreator.createFromParcel reads that sequence back in the same order, so
 * the two methods must always change together. equals, hashCode and toString cover all four
 * fields.
 */
package app.city.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentCity implements Parcelable {
    /**
     * Nullable; in the parcel a null here is stored as a lone 0 flag instead of a double.
     */
    public Double lat;
    public Double lng;
    public int pk;
    public String title;
    public static final Parcelable.Creator CREATOR = new ContentCityCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel == null) {
            Intrinsics.throwJavaNpe("parcel");
            throw null;
        }
        parcel.writeInt(this.pk);
        parcel.writeString(this.title);
        // The flag tells the reader whether a double follows; e.g. lat=null and lng=2.5 writes
        // ..., 0, 1, 2.5, while both set writes 1, lat, 1, lng.
        Double d = this.lat;
        if (d != null) {
            parcel.writeInt(1);
            parcel.writeDouble(d.doubleValue());
        } else {
            parcel.writeInt(0);
        }
        Double d2 = this.lng;
        if (d2 != null) {
            parcel.writeInt(1);
            parcel.writeDouble(d2.doubleValue());
            return;
        }
        parcel.writeInt(0);
    }

    public ContentCity(int pk, String title, Double lat, Double lng) {
        this.pk = pk;
        this.title = title;
        this.lat = lat;
        this.lng = lng;
    }

    public static final class ContentCityCreator implements Parcelable.Creator {
        @Override
        public final Object[] newArray(int size) {
            return new ContentCity[size];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.throwJavaNpe("in");
                throw null;
            }
            int readInt = parcel.readInt();
            String readString = parcel.readString();
            // The flag is read first, and a double is consumed only when it is nonzero; reading a
            // double after a 0 flag would shift every later read.
            Double valueOf = parcel.readInt() != 0 ? Double.valueOf(parcel.readDouble()) : null;
            // Java evaluates arguments left to right, so lng's flag and value are read after
            // lat's, matching the write order.
            return new ContentCity(readInt, readString, valueOf, parcel.readInt() != 0 ? Double.valueOf(parcel.readDouble()) : null);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual treats two nulls as equal and compares the Double coordinates by
            // value.
            return (obj instanceof ContentCity) && this.pk == ((ContentCity) obj).pk && Intrinsics.areEqual(this.title, ((ContentCity) obj).title) && Intrinsics.areEqual(this.lat, ((ContentCity) obj).lat) && Intrinsics.areEqual(this.lng, ((ContentCity) obj).lng);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the fold h = h*31 + fieldHash, with a null field adding 0; e.g. pk=1 with
        // everything else null gives ((1*31)*31)*31 = 29791.
        int i = Integer.hashCode(this.pk) * 31;
        String str = this.title;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        Double d = this.lat;
        int hashCode2 = (hashCode + (d != null ? d.hashCode() : 0)) * 31;
        Double d2 = this.lng;
        return hashCode2 + (d2 != null ? d2.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ContentCity(pk=");
        sb.append(this.pk);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", lat=");
        sb.append(this.lat);
        sb.append(", lng=");
        sb.append(this.lng);
        sb.append(")");
        return sb.toString();
    }
}
