/*
 * Holds four strings, of which only id must be non-null at construction, and passes them between
 * Android components as a Parcelable. The parcel carries id, key, name and description in that
 * order, the same order the nested creator reads them back into the constructor. Equality, hashing
 * and toString use all four fields.
 */
package app.city.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TimeNamaz implements Parcelable {
    public static final Creator CREATOR = new TimeNamazCreator();
    public String description;
    public String id;
    public String key;
    public String name;

    /**
     * A null id throws a NullPointerException naming it before any field is set. key, name and
     * description are stored as given, null included.
     */
    public TimeNamaz(String id, String key, String name, String description) {
        if (id != null) {
            this.id = id;
            this.key = key;
            this.name = name;
            this.description = description;
            return;
        }
        Intrinsics.throwJavaNpe("id");
        throw null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            // id goes first because the creator passes the first readString straight to the
            // constructor's id parameter. A null id written here would make reading fail.
            parcel.writeString(this.id);
            parcel.writeString(this.key);
            parcel.writeString(this.name);
            parcel.writeString(this.description);
            return;
        }
        Intrinsics.throwJavaNpe("parcel");
        throw null;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int descriptionHash = 0;
        // Uses the same 31-multiplier scheme as the other records:
        // ((id*31+key)*31+name)*31+description, with null as 0. With only description set, the
        // result is that string's own hash.
        int withId = (id != null ? id.hashCode() : 0) * 31;
        String key = this.key;
        int withKey = (withId + (key != null ? key.hashCode() : 0)) * 31;
        String name = this.name;
        int withName = (withKey + (name != null ? name.hashCode() : 0)) * 31;
        String description = this.description;
        if (description != null) {
            descriptionHash = description.hashCode();
        }
        return withName + descriptionHash;
    }

    @Override
    public String toString() {
        // Output has the form TimeNamaz(id=..., key=..., name=..., description=...), with null
        // fields printed as "null".
        StringBuilder builder = new StringBuilder("TimeNamaz(id=");
        builder.append(this.id);
        builder.append(", key=");
        builder.append(this.key);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", description=");
        return builder.append(this.description).append(")").toString();
    }

    public static final class TimeNamazCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                return new TimeNamaz(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }
            Intrinsics.throwJavaNpe("in");
            throw null;
        }

        @Override
        public final Object[] newArray(int size) {
            return new TimeNamaz[size];
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TimeNamaz) {
                TimeNamaz timeNamaz = (TimeNamaz) o;
                // Compares all four strings null-safely, so a null field equals only another null.
                if (Intrinsics.areEqual(this.id, timeNamaz.id) && Intrinsics.areEqual(this.key, timeNamaz.key) && Intrinsics.areEqual(
                        (Object) this.name,
                        (Object) timeNamaz.name
                ) && Intrinsics.areEqual(this.description, timeNamaz.description)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
