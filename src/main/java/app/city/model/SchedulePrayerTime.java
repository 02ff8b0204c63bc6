/*
 * Holds one day's row of seven time strings and carries it between Android components as a
 * Parcelable. The constructor refuses null for every argument, so a freshly built or unparcelled
 * object has all seven fields set. The fields are public and non-final, though, so later code can
 * still assign null, and hashCode and equals handle that case. writeToParcel and the nested
 * creator use the same order as the constructor parameters, with day first and isha last.
 */
package app.city.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SchedulePrayerTime implements Parcelable {
    public static final Creator CREATOR = new SchedulePrayerTimeCreator();
    public String asrTime;
    public String day;
    public String fadjrTime;
    public String ishaTime;
    public String magribTime;
    public String voshodTime;
    public String zuhrTime;

    /**
     * Arguments are checked left to right, and the first null one throws a NullPointerException
     * carrying its parameter name. No field is assigned until all seven pass.
     */
    public SchedulePrayerTime(String day, String fadjr_time, String voshod_time, String zuhr_time,
                              String asr_time, String magrib_time,
                              String isha_time) {
        if (day == null) {
            Intrinsics.throwJavaNpe("day");
            throw null;
        } else if (fadjr_time == null) {
            Intrinsics.throwJavaNpe("fadjr_time");
            throw null;
        } else if (voshod_time == null) {
            Intrinsics.throwJavaNpe("voshod_time");
            throw null;
        } else if (zuhr_time == null) {
            Intrinsics.throwJavaNpe("zuhr_time");
            throw null;
        } else if (asr_time == null) {
            Intrinsics.throwJavaNpe("asr_time");
            throw null;
        } else if (magrib_time == null) {
            Intrinsics.throwJavaNpe("magrib_time");
            throw null;
        } else if (isha_time != null) {
            this.day = day;
            this.fadjrTime = fadjr_time;
            this.voshodTime = voshod_time;
            this.zuhrTime = zuhr_time;
            this.asrTime = asr_time;
            this.magribTime = magrib_time;
            this.ishaTime = isha_time;
        } else {
            Intrinsics.throwJavaNpe("isha_time");
            throw null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            // This order must match the seven readString calls in createFromParcel. Swapping two
            // lines would swap those times on the receiving side.
            parcel.writeString(this.day);
            parcel.writeString(this.fadjrTime);
            parcel.writeString(this.voshodTime);
            parcel.writeString(this.zuhrTime);
            parcel.writeString(this.asrTime);
            parcel.writeString(this.magribTime);
            parcel.writeString(this.ishaTime);
            return;
        }
        Intrinsics.throwJavaNpe("parcel");
        throw null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        String day = this.day;
        int ishaHash = 0;
        // Each field's hash is added and the sum multiplied by 31 before the next one, with null
        // counting as 0. The result is
        // (((((day*31+fadjr)*31+voshod)*31+zuhr)*31+asr)*31+magrib)*31+isha in wrapping int
        // arithmetic. For example, if only isha were non-null, the hash would equal that string's
        // own hash.
        int withDay = (day != null ? day.hashCode() : 0) * 31;
        String fadjrTime = this.fadjrTime;
        int withFadjr = (withDay + (fadjrTime != null ? fadjrTime.hashCode() : 0)) * 31;
        String voshodTime = this.voshodTime;
        int withVoshod = (withFadjr + (voshodTime != null ? voshodTime.hashCode() : 0)) * 31;
        String zuhrTime = this.zuhrTime;
        int withZuhr = (withVoshod + (zuhrTime != null ? zuhrTime.hashCode() : 0)) * 31;
        String asrTime = this.asrTime;
        int withAsr = (withZuhr + (asrTime != null ? asrTime.hashCode() : 0)) * 31;
        String magribTime = this.magribTime;
        int withMagrib = (withAsr + (magribTime != null ? magribTime.hashCode() : 0)) * 31;
        String ishaTime = this.ishaTime;
        if (ishaTime != null) {
            ishaHash = ishaTime.hashCode();
        }
        return withMagrib + ishaHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SchedulePrayerTime(day=");
        builder.append(this.day);
        builder.append(", fadjr_time=");
        builder.append(this.fadjrTime);
        builder.append(", voshod_time=");
        builder.append(this.voshodTime);
        builder.append(", zuhr_time=");
        builder.append(this.zuhrTime);
        builder.append(", asr_time=");
        builder.append(this.asrTime);
        builder.append(", magrib_time=");
        builder.append(this.magribTime);
        builder.append(", isha_time=");
        // The labels use the constructor's underscore parameter names, not the field names.
        return builder.append(this.ishaTime).append(")").toString();
    }

    public static final class SchedulePrayerTimeCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // Parcel returns null from readString for a string written as null, and that null
                // reaches the constructor and throws there. So a parcel written after a field was
                // set to null cannot be read back.
                return new SchedulePrayerTime(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }
            Intrinsics.throwJavaNpe("in");
            throw null;
        }

        @Override
        public final Object[] newArray(int size) {
            return new SchedulePrayerTime[size];
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SchedulePrayerTime) {
                SchedulePrayerTime schedulePrayerTime = (SchedulePrayerTime) o;
                // Intrinsics.areEqual is a null-safe equals, so two null fields count as equal;
                // all seven fields must match.
                if (Intrinsics.areEqual(this.day, schedulePrayerTime.day) && Intrinsics.areEqual(this.fadjrTime, schedulePrayerTime.fadjrTime) && Intrinsics.areEqual(this.voshodTime, schedulePrayerTime.voshodTime) && Intrinsics.areEqual(
                        (Object) this.zuhrTime,
                        (Object) schedulePrayerTime.zuhrTime
                ) && Intrinsics.areEqual(this.asrTime, schedulePrayerTime.asrTime) && Intrinsics.areEqual(
                        (Object) this.magribTime,
                        (Object) schedulePrayerTime.magribTime
                ) && Intrinsics.areEqual(this.ishaTime, schedulePrayerTime.ishaTime)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
