/*
 * Value object for one day of a monthly prayer timetable: the day of the month and six time
 * strings. The constructor rejects a null for any string, checking fadjr, voshod, zuhr, asr,
 * magrib and isha in that order and naming the first null one. equals, hashCode and toString
 * follow the Kotlin data-class pattern over all seven fields, so rows with equal day and strings
 * compare and hash alike. The fields are public and mutable, so changing a row changes its hash.
 */
package app.prayer.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class MonthTableTime {
    /**
     * Day of the month; TimeTableAdapter compares it with Calendar's DAY_OF_MONTH to mark today
     * and grey past days.
     */
    public int day;
    public String asrTime;
    public String fadjrTime;
    public String ishaTime;
    public String magribTime;
    public String voshodTime;
    public String zuhrTime;

    /**
     * Argument order is day, fadjr, voshod, zuhr, asr, magrib, isha, which differs from the field
     * declaration order.
     */
    public MonthTableTime(int i, String str, String str2, String str3, String str4, String str5, String str6) {
        if (str == null) {
            Intrinsics.throwJavaNpe("fadjr_time");
            throw null;
        } else if (str2 == null) {
            Intrinsics.throwJavaNpe("voshod_time");
            throw null;
        } else if (str3 == null) {
            Intrinsics.throwJavaNpe("zuhr_time");
            throw null;
        } else if (str4 == null) {
            Intrinsics.throwJavaNpe("asr_time");
            throw null;
        } else if (str5 == null) {
            Intrinsics.throwJavaNpe("magrib_time");
            throw null;
        } else if (str6 != null) {
            this.day = i;
            this.fadjrTime = str;
            this.voshodTime = str2;
            this.zuhrTime = str3;
            this.asrTime = str4;
            this.magribTime = str5;
            this.ishaTime = str6;
        } else {
            Intrinsics.throwJavaNpe("isha_time");
            throw null;
        }
    }

    public final String getAsrTime() {
        return this.asrTime;
    }

    public final String getFadjrTime() {
        return this.fadjrTime;
    }

    public final String getIshaTime() {
        return this.ishaTime;
    }

    public final String getMagribTime() {
        return this.magribTime;
    }

    public final String getVoshodTime() {
        return this.voshodTime;
    }

    public final String getZuhrTime() {
        return this.zuhrTime;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31, a null string counting as 0;
        // for example day 2 contributes 2 × 31^6 = 1,775,007,362 before the string hashes are
        // added, and larger sums wrap on int overflow.
        int i = Integer.hashCode(this.day) * 31;
        String str = this.fadjrTime;
        int i1 = (i + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.voshodTime;
        int i2 = (i1 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.zuhrTime;
        int i3 = (i2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.asrTime;
        int i4 = (i3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.magribTime;
        int i5 = (i4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.ishaTime;
        return i5 + (str6 != null ? str6.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Compares the same seven fields as hashCode, with null-safe string equality, so equal
            // objects always hash alike.
            if ((obj instanceof MonthTableTime) && this.day == ((MonthTableTime) obj).day && Intrinsics.areEqual(this.fadjrTime, ((MonthTableTime) obj).fadjrTime) && Intrinsics.areEqual(this.voshodTime, ((MonthTableTime) obj).voshodTime) && Intrinsics.areEqual(this.zuhrTime, ((MonthTableTime) obj).zuhrTime) && Intrinsics.areEqual(this.asrTime, ((MonthTableTime) obj).asrTime) && Intrinsics.areEqual(this.magribTime, ((MonthTableTime) obj).magribTime) && Intrinsics.areEqual(this.ishaTime, ((MonthTableTime) obj).ishaTime)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Labels the day as "id" and uses snake_case field names in the output.
        StringBuilder builder = new StringBuilder("MonthTableTime(id=");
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
        return builder.append(this.ishaTime).append(")").toString();
    }
}
