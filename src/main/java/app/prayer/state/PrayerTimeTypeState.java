/*
 * Screen state made of two parts: a PrayerTimeFields object handed to the parent PrayerTimeState,
 * and a PrayerTimeTypeFields object. The second part holds a list of TimeNamaz entries, a page
 * number and two query flags. PrayerTimeTypeFields compares by value and can be written to a
 * Parcel and rebuilt from one. The constructor copies the two parts into extra alias references.
 * These are set once, so reassigning a part later leaves the aliases pointing at the old object.
 */
package app.prayer.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.city.model.TimeNamaz;
import app.prayer.ui.state.PrayerTimeState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class PrayerTimeTypeState extends PrayerTimeState {
    /**
     * Mutable holder for a list of TimeNamaz entries with its page number and flags for a query in
     * progress and a query exhausted.
     */
    public final static class PrayerTimeTypeFields implements Parcelable {
        public static final Parcelable.Creator CREATOR = new PrayerTimeTypeFieldsCreator();

        /**
         * writeToParcel calls size on this list, so it must be non-null whenever the object is
         * parcelled.
         */
        public List<TimeNamaz> prayerTimes;
        public int page;
        public boolean isQueryInProgress;
        public boolean isQueryExhausted;

        public PrayerTimeTypeFields(
                List<TimeNamaz> listBlogs,
                int page,
                boolean isQueryInProgress,
                boolean isQueryExhausted
        ) {
            this.prayerTimes = listBlogs;
            this.page = page;
            this.isQueryInProgress = isQueryInProgress;
            this.isQueryExhausted = isQueryExhausted;
        }
        /**
         * Passes defaults 15, which sets bits 1, 2, 4 and 8. Every argument is replaced: the list
         * becomes an empty ArrayList, page becomes 1 and both flags become false.
         */
        public PrayerTimeTypeFields() {
            this(null, 0, false, false, 15);
        }

        // Each set bit of defaults replaces the matching argument with its default value
        public PrayerTimeTypeFields(
                List<TimeNamaz> listBlogs,
                int page,
                boolean isQueryInProgress,
                boolean isQueryExhausted,
                int defaults
        ) {
            // Example: defaults 2 keeps the given list and flags but forces page to 1. Defaults 0
            // keeps every argument as given.
            this(
                    (defaults & 1) != 0 ? new ArrayList<TimeNamaz>() : listBlogs,
                    (defaults & 2) != 0 ? 1 : page,
                    (defaults & 4) != 0 ? false : isQueryInProgress,
                    (defaults & 8) != 0 ? false : isQueryExhausted
            );
        }

        public final void setQueryExhausted(boolean queryExhausted) {
            isQueryExhausted = queryExhausted;
        }

        public final void setQueryInProgress(boolean queryInProgress) {
            isQueryInProgress = queryInProgress;
        }

        public final List<TimeNamaz> getPrayerTimes() {
            return prayerTimes;
        }

        /**
         * Returns the very same list object as getPrayerTimes, so a change made through either is
         * seen by both.
         */
        public final List<TimeNamaz> getBlogs() {
            return prayerTimes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes the list size first, then each TimeNamaz, then page, then the two flags as 1
            // or 0. PrayerTimeTypeFieldsCreator reads them back in exactly this order, so both
            // sides must change together.
            Collection<TimeNamaz> collection = this.prayerTimes;
            parcel.writeInt(collection.size());
            for (TimeNamaz timePrayer : collection) {
                // Each element is written with flags 0 and later read back through
                // TimeNamaz.CREATOR, so that class's own write and read must agree.
                timePrayer.writeToParcel(parcel, 0);
            }

            parcel.writeInt(this.page);
            parcel.writeInt(this.isQueryInProgress ? 1 : 0);
            parcel.writeInt(this.isQueryExhausted ? 1 : 0);
        }

        @Override
        public boolean equals(Object obj) {
            // The same reference is equal at once. Otherwise the fields are compared in order:
            // list, page, in-progress flag, exhausted flag. The first mismatch returns false.
            if (this != obj) {
                if (obj instanceof PrayerTimeTypeFields) {
                    PrayerTimeTypeFields blogListFieldsBlog =
                            (PrayerTimeTypeFields) obj;
                    // Objects.equals treats two null lists as equal and a null list against a
                    // non-null one as unequal.
                    if (Objects.equals(this.prayerTimes, blogListFieldsBlog.prayerTimes)) {
                        int ownPage = this.page;
                        // matches becomes 1 only when both page and the in-progress flag agree.
                        // The exhausted flag is checked afterwards.
                        byte matches;
                        if (ownPage == blogListFieldsBlog.page) {
                            matches = this.isQueryInProgress == blogListFieldsBlog.isQueryInProgress ? (byte) 1 : 0;
                        } else {
                            matches = 0;
                        }

                        if (matches != 0) {
                            if (this.isQueryExhausted == blogListFieldsBlog.isQueryExhausted) {
                                return true;
                            }
                        }
                    }

                    return false;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, so equal objects hash alike; a
            // null list adds 0. Example: empty list (hash 1), page 1, both flags false gives
            // ((1*31+1)*31+0)*31+0 = 30752.
            int result = prayerTimes != null ? prayerTimes.hashCode() : 0;
            result = result * 31 + Integer.hashCode(page);
            result = result * 31;
            result += this.isQueryInProgress ? 1 : 0;
            result = result * 31;
            result += this.isQueryExhausted ? 1 : 0;
            return result;
        }

        @Override
        public String toString() {
            return "PrayerTimeTypeFields(listPrayerTime=" + this.prayerTimes + ", page=" + this.page + ", isQueryInProgress=" + this.isQueryInProgress + ", isQueryExhausted=" + this.isQueryExhausted + ")";
        }


        public static final class PrayerTimeTypeFieldsCreator implements Parcelable.Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                // Reads in the order writeToParcel wrote: the size, then that many TimeNamaz
                // entries.
                int size = in.readInt();
                List prayerTimes = new ArrayList(size);
                for (int i = 0; i != size; ++i) {
                    prayerTimes.add(TimeNamaz.CREATOR.createFromParcel(in));
                }


                // The three readInt calls run left to right, giving page, then the in-progress
                // flag, then the exhausted flag. Any non-zero int counts as true.
                return new PrayerTimeTypeFields(
                        prayerTimes, in.readInt(), in.readInt() != 0, in.readInt() != 0
                );
            }

            @Override
            public final Object[] newArray(int size) {
                return new PrayerTimeTypeFields[size];
            }
        }
    }

    /**
     * Type-list part of the state; the parent holds the other part in fields.
     */
    public PrayerTimeTypeFields fields2;

    /**
     * fields and fields2 under the names the time-change screen and its observer use.
     */
    public PrayerTimeFields schedule;
    public PrayerTimeFields timeFields;
    public PrayerTimeTypeFields prayerState;
    public PrayerTimeTypeFields typeFields;

    // Bit 1 of defaults replaces fields2, bit 2 replaces fields with a default instance
    public PrayerTimeTypeState(
            PrayerTimeTypeFields fields2,
            PrayerTimeFields fields,
            int defaults
    ) {
        // The default is chosen inside the super argument because no statement may come before the
        // super call. 127 is passed through as PrayerTimeFields' own defaults argument.
        super((defaults & 2) != 0 ? new PrayerTimeFields(null, 0, 0, false, false, null, null, 127) : fields);
        this.fields2 = (defaults & 1) != 0 ? new PrayerTimeTypeFields(null, 0, false, false, 15) : fields2;
        // These copies are taken after the super call and after fields2 is assigned, so they hold
        // the final choice of each part. They do not follow later reassignment of fields or
        // fields2.
        this.schedule = this.fields;
        this.timeFields = this.fields;
        this.prayerState = this.fields2;
        this.typeFields = this.fields2;
    }
    public PrayerTimeTypeState() {

        // Defaults 3 sets both bits, so both nulls are replaced. fields2 gets an empty list with
        // page 1, and fields gets PrayerTimeFields built with its own defaults.
        this( null, null, 3);
    }


}
