/*
 * Holds one place record (an int key, three nullable strings and two coordinates as doubles) and
 * carries it between Android components as a Parcelable. writeToParcel and the nested creator must
 * agree on field order: the int, then addressName, city and fullName, then lat and lon. Reordering
 * either side silently shifts values into the wrong fields. equals, hashCode and toString cover
 * all six fields, so two records are equal only when every field matches.
 */
package app.city.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MosquesPost implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator CREATOR = new MosquesPostCreator();
    public int pk;
    public String addressName;
    public String city;
    public String fullName;
    public double lat;
    public double lon;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null parcel skips every write and throws a NullPointerException naming the parameter
        // instead.
        if (parcel != null) {
            parcel.writeInt(this.pk);
            parcel.writeString(this.addressName);
            parcel.writeString(this.city);
            parcel.writeString(this.fullName);
            parcel.writeDouble(this.lat);
            parcel.writeDouble(this.lon);
            return;
        }
        Intrinsics.throwJavaNpe("parcel");
        throw null;
    }

    /**
     * There are no null checks here, unlike the other records in this package. Any of the three
     * strings may be null, and readString in the creator can return null for them.
     */
    public MosquesPost(int pk, String addressName, String city, String fullName, double lat, double lon) {
        this.pk = pk;
        this.addressName = addressName;
        this.city = city;
        this.fullName = fullName;
        this.lat = lat;
        this.lon = lon;
    }

    public final String getAddressName() {
        return this.addressName;
    }

    public final String getCity() {
        return this.city;
    }

    @Override
    public int describeContents() {
        // Zero marks that the written data holds no file descriptors.
        return 0;
    }

    public final String getFullName() {
        return this.fullName;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, with nulls hashing to 0 and int overflow
        // wrapping. Example: pk 1, all strings null, and lat and lon 0.0 give 31, then 961, 29791
        // and 923521, and finally 28629151.
        int pkHash = Integer.hashCode(this.pk) * 31;
        String addressName = this.addressName;
        int fullNameHash = 0;
        int withAddress = (pkHash + (addressName != null ? addressName.hashCode() : 0)) * 31;
        String city = this.city;
        int withCity = (withAddress + (city != null ? city.hashCode() : 0)) * 31;
        String fullName = this.fullName;
        if (fullName != null) {
            fullNameHash = fullName.hashCode();
        }
        return ((((withCity + fullNameHash) * 31) + Double.hashCode(this.lat)) * 31) + Double.hashCode(this.lon);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MosquesPost(pk=");
        builder.append(this.pk);
        builder.append(", address_name=");
        builder.append(this.addressName);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(", full_name=");
        builder.append(this.fullName);
        builder.append(", lat=");
        builder.append(this.lat);
        builder.append(", lon=");
        builder.append(this.lon);
        builder.append(")");
        return builder.toString();
    }

    public static final class MosquesPostCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                return new MosquesPost(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readDouble());
            }
            Intrinsics.throwJavaNpe("in");
            throw null;
        }

        @Override
        public final Object[] newArray(int size) {
            return new MosquesPost[size];
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MosquesPost) {
                MosquesPost post = (MosquesPost) o;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // keeps equals consistent with Double.hashCode above.
                if ((this.pk == post.pk) && Intrinsics.areEqual(this.addressName, post.addressName) && Intrinsics.areEqual(
                        (Object) this.city,
                        (Object) post.city
                ) && Intrinsics.areEqual(this.fullName, post.fullName) && Double.compare(
                        this.lat,
                        post.lat
                ) == 0 && Double.compare(this.lon, post.lon) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
