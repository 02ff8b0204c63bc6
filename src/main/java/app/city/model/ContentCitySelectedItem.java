/*
 * Holds a selected city with the same four fields and the same parcel layout as ContentCity: pk,
 * title, then lat and lng, each as a presence flag plus value. The nested creator must read that
 * sequence in the order writeToParcel writes it. Getters expose only the coordinates. Equality is
 * limited to this type, so a ContentCity with identical values is never equal to an instance of
 * it.
 */
package app.city.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentCitySelectedItem implements Parcelable {
    /**
     * Nullable, like lng; a null is stored in the parcel as a single 0 flag with no double after
     * it.
     */
    public Double lat;
    public Double lng;
    public int pk;
    public String title;
    public static final Parcelable.Creator CREATOR = new ContentCitySelectedItemCreator();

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
        // Writes 1 then the value when the coordinate is set, and just 0 when it is null; e.g.
        // lat=43.2 with lng=null writes 1, 43.2, 0.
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

    public ContentCitySelectedItem(int pk, String title, Double lat, Double lng) {
        this.pk = pk;
        this.title = title;
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Returns the field as is, so callers must handle null.
     */
    public final Double getLat() {
        return this.lat;
    }

    public final Double getLng() {
        return this.lng;
    }

    public static final class ContentCitySelectedItemCreator implements Parcelable.Creator {
        @Override
        public final Object[] newArray(int size) {
            return new ContentCitySelectedItem[size];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.throwJavaNpe("in");
                throw null;
            }
            int readInt = parcel.readInt();
            String readString = parcel.readString();
            // The double is read only after a nonzero flag, mirroring the write side.
            Double valueOf = parcel.readInt() != 0 ? Double.valueOf(parcel.readDouble()) : null;
            // Left-to-right argument evaluation keeps lng's flag and value after lat's, as
            // written.
            return new ContentCitySelectedItem(readInt, readString, valueOf, parcel.readInt() != 0 ? Double.valueOf(parcel.readDouble()) : null);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Requires the same runtime type and equal pk, title, lat and lng, with two nulls
            // counting as equal.
            return (obj instanceof ContentCitySelectedItem) && this.pk == ((ContentCitySelectedItem) obj).pk && Intrinsics.areEqual(this.title, ((ContentCitySelectedItem) obj).title) && Intrinsics.areEqual(this.lat, ((ContentCitySelectedItem) obj).lat) && Intrinsics.areEqual(this.lng, ((ContentCitySelectedItem) obj).lng);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields as h*31 + fieldHash in write order, with nulls adding 0; it uses the
        // same fields as equals, so equal items hash alike.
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
        StringBuilder sb = new StringBuilder("ContentCitySelectedItem(pk=");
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
