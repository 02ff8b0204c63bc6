/*
 * Holds the state of a paged city list together with a selected city and its coordinates, on top
 * of the prayer-time state it extends. BriroLorData combines three parts: BriroLorFields (the
 * list, page number, query flags, filter and order), BriroLorUniquesFields (a selected city item
 * with latitude and longitude) and a PrayerTimeState.PrayerTimeFields, which is also handed to the
 * superclass. Each part refuses null for its reference fields at construction, and each
 * constructor that takes a defaults bitmask swaps in default values before that check runs. Both
 * nested field classes are Parcelable, and each Creator reads values back in exactly the order
 * writeToParcel wrote them.
 */
package app.brirolor.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.city.model.ContentCity;
import app.city.model.ContentCitySelectedItem;
import app.dao.DateUpdatedColumn;
import app.prayer.ui.state.PrayerTimeState;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BriroLorData extends PrayerTimeState {
    /**
     * The paged list part; the no-argument constructor fills it with an empty list on page 1.
     */
    public BriroLorFields briroLorFields;
    /**
     * Holds the BriroLorUniquesFields argument (selected city item plus coordinates), despite the
     * field's name.
     */
    public BriroLorUniquesFields locationFields;
    /**
     * The prayer-time fields of the superclass, under the name the launch page reads them by.
     */
    public PrayerTimeState.PrayerTimeFields uniqueFields;

    // Each set bit of defaults replaces the matching argument with its default value
    public BriroLorData(BriroLorFields briroLorFields, BriroLorUniquesFields uniqueFields,
            PrayerTimeState.PrayerTimeFields blogListFiedsTime, int defaults) {
        // Bit 1 replaces the list part, bit 2 the city part and bit 4 the prayer-time part. For
        // example, defaults 2 keeps the first and third arguments and builds the city part with
        // mask 7, so all three of its values are defaults. Mask 63 sets all six bits of
        // BriroLorFields, so that part becomes an empty list, page 1, both flags false, filter
        // "date_updated" and order "".
        this((defaults & 1) != 0 ? new BriroLorFields(null, 0, false, false, null, null, 63) : briroLorFields,
                (defaults & 2) != 0 ? new BriroLorUniquesFields(null, 0.0, 0.0, 7) : uniqueFields,
                (defaults & 4) != 0
                        ? new PrayerTimeState.PrayerTimeFields(null, 0, 0, false, false, null, null, 127)
                        : blogListFiedsTime);
    }

    /**
     * All three parts must be non-null; the defaults constructor guarantees this for every part
     * whose bit is set.
     */
    private BriroLorData(BriroLorFields briroLorFields, BriroLorUniquesFields uniqueFields,
            PrayerTimeState.PrayerTimeFields blogListFiedsTime) {
        // The check runs inside the super call because nothing can run before super in a
        // constructor, so it has to be a static method. The prayer-time part is validated and
        // passed to the superclass before any field of this class is set.
        super(checkParameters(briroLorFields, uniqueFields, blogListFiedsTime));
        this.briroLorFields = briroLorFields;
        this.locationFields = uniqueFields;
        // The same prayer-time object the superclass received.
        this.uniqueFields = blogListFiedsTime;
    }

    public BriroLorData() {
        // Mask 7 replaces all three parts, so the null arguments never reach the null checks.
        this(null, null, null, 7);
    }

    /**
     * Checks all three parts in order and returns only the third. The first null found throws a
     * NullPointerException naming that part, and the later parts are not checked.
     */
    private static PrayerTimeState.PrayerTimeFields checkParameters(BriroLorFields briroLorFields,
            BriroLorUniquesFields uniqueFields, PrayerTimeState.PrayerTimeFields blogListFiedsTime) {
        if (briroLorFields == null) {
            // throwJavaNpe always throws; the throw null that follows only tells the compiler the
            // branch ends here.
            Intrinsics.throwJavaNpe("brirolorFields");
            throw null;
        }
        if (uniqueFields == null) {
            Intrinsics.throwJavaNpe("brirolorUniqueFields");
            throw null;
        }
        if (blogListFiedsTime == null) {
            Intrinsics.throwJavaNpe("blogListFiedsTime");
            throw null;
        }
        return blogListFiedsTime;
    }

    /**
     * A selected city item with a latitude and a longitude. The item must not be null, and the
     * coordinates are stored unchecked.
     */
    public static final class BriroLorUniquesFields implements Parcelable {
        public static final Parcelable.Creator CREATOR = new Creator();
        public ContentCitySelectedItem blogListUnique;
        public double latitude;
        public double longitude;

        public BriroLorUniquesFields(ContentCitySelectedItem blogListUnique, double latitude, double longitude) {
            if (blogListUnique == null) {
                Intrinsics.throwJavaNpe("blogListUnique");
                throw null;
            }
            this.blogListUnique = blogListUnique;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /**
         * Each bit replaces one argument independently: 1 the item, 2 the latitude, 4 the
         * longitude. With defaults 1 and latitude 0.0, the default item is used but latitude stays
         * 0.0, even though the item carries its own coordinates.
         */
        public BriroLorUniquesFields(ContentCitySelectedItem blogListUnique, double latitude, double longitude,
                int defaults) {
            if ((defaults & 1) != 0) {
                blogListUnique = new ContentCitySelectedItem(54207, "Нур-Султан", 51.128207, 71.430411);
            }
            if ((defaults & 2) != 0) {
                latitude = 51.128207;
            }
            if ((defaults & 4) != 0) {
                longitude = 71.430411;
            }
            if (blogListUnique == null) {
                Intrinsics.throwJavaNpe("blogListUnique");
                throw null;
            }
            this.blogListUnique = blogListUnique;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public BriroLorUniquesFields() {
            // Mask 7 gives the default item and both matching default coordinates.
            this(null, 0.0, 0.0, 7);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            if (parcel == null) {
                Intrinsics.throwJavaNpe("parcel");
                throw null;
            }
            // Write order is item, latitude, longitude, and Creator.createFromParcel reads in that
            // same order. Changing one without the other misreads every value after the change.
            blogListUnique.writeToParcel(parcel, 0);
            parcel.writeDouble(latitude);
            parcel.writeDouble(longitude);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BriroLorUniquesFields)) return false;
            BriroLorUniquesFields that = (BriroLorUniquesFields) o;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            // hashCode uses Double.hashCode, which matches that rule.
            return Intrinsics.areEqual(blogListUnique, that.blogListUnique)
                    && Double.compare(latitude, that.latitude) == 0
                    && Double.compare(longitude, that.longitude) == 0;
        }

        @Override
        public int hashCode() {
            ContentCitySelectedItem blogListUnique = this.blogListUnique;
            // Guards against null because the public field can be reassigned after construction.
            return ((blogListUnique != null ? blogListUnique.hashCode() : 0) * 31 + Double.hashCode(latitude)) * 31
                    + Double.hashCode(longitude);
        }

        @Override
        public String toString() {
            return "BriroLorUniquesFields(" +
                    "blogListUnique=" + blogListUnique +
                    ", latitude=" + latitude +
                    ", longitude=" + longitude +
                    ")";
        }

        public static final class Creator implements Parcelable.Creator {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                if (parcel == null) {
                    Intrinsics.throwJavaNpe("in");
                    throw null;
                }
                // The nested item is read first through its own CREATOR, then the two doubles. The
                // three-argument constructor rejects a null item.
                return new BriroLorUniquesFields(
                        (ContentCitySelectedItem) ContentCitySelectedItem.CREATOR.createFromParcel(parcel),
                        parcel.readDouble(),
                        parcel.readDouble());
            }

            @Override
            public final Object[] newArray(int size) {
                return new BriroLorUniquesFields[size];
            }
        }
    }

    /**
     * One page-loading state for a list of cities: the items loaded so far, the current page,
     * in-progress and exhausted flags, and the filter and order strings.
     */
    public static final class BriroLorFields implements Parcelable {
        public static final Parcelable.Creator CREATOR = new Creator();
        public List<ContentCity> blogList;
        public int page;
        public boolean isQueryInProgress;
        public boolean isQueryExhausted;
        public String filter;
        public String order;

        /**
         * The list, filter and order must not be null; page and both flags are stored as given.
         */
        public BriroLorFields(List<ContentCity> blogList, int page, boolean isQueryInProgress,
                boolean isQueryExhausted, String filter, String order) {
            if (blogList == null) {
                Intrinsics.throwJavaNpe("blogList");
                throw null;
            }
            if (filter == null) {
                Intrinsics.throwJavaNpe("filter");
                throw null;
            }
            if (order == null) {
                Intrinsics.throwJavaNpe("order");
                throw null;
            }
            this.blogList = blogList;
            this.page = page;
            this.isQueryInProgress = isQueryInProgress;
            this.isQueryExhausted = isQueryExhausted;
            this.filter = filter;
            this.order = order;
        }

        public BriroLorFields() {
            this(null, 0, false, false, null, null, 63);
        }

        public BriroLorFields(List<ContentCity> blogList, int page, boolean isQueryInProgress,
                boolean isQueryExhausted, String filter, String order, int defaults) {
            // Bits: 1 gives an empty ArrayList, 2 page 1, 4 and 8 false flags, 0x10 "date_updated"
            // as filter, and 0x20 an empty order. For example, mask 0x30 keeps the list, page and
            // flags but resets filter and order.
            this((defaults & 1) != 0 ? new ArrayList<>() : blogList,
                    (defaults & 2) != 0 ? 1 : page,
                    (defaults & 4) != 0 ? false : isQueryInProgress,
                    (defaults & 8) != 0 ? false : isQueryExhausted,
                    (defaults & 0x10) != 0 ? defaultFilter() : filter,
                    (defaults & 0x20) != 0 ? "" : order);
        }

        /**
         * Calls the Companion getter but discards its result and always returns the literal column
         * name.
         */
        private static String defaultFilter() {
            DateUpdatedColumn.Companion.getDateUpdatedColumn();
            return "date_updated";
        }

        public final void setQueryExhausted(boolean isQueryExhausted) {
            this.isQueryExhausted = isQueryExhausted;
        }

        public final void setQueryInProgress(boolean isQueryInProgress) {
            this.isQueryInProgress = isQueryInProgress;
        }

        public final List<ContentCity> getBlogList() {
            return blogList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BriroLorFields)) return false;
            BriroLorFields that = (BriroLorFields) o;
            // Intrinsics.areEqual is null-safe equality, so the lists compare element by element
            // through List.equals.
            return Intrinsics.areEqual(blogList, that.blogList) &&
                    page == that.page &&
                    isQueryInProgress == that.isQueryInProgress &&
                    isQueryExhausted == that.isQueryExhausted &&
                    Intrinsics.areEqual(filter, that.filter) &&
                    Intrinsics.areEqual(order, that.order);
        }

        @Override
        public int hashCode() {
            List<ContentCity> blogList = this.blogList;
            // Folds the fields in the same order equals checks them, multiplying by 31 at each
            // step. Booleans count as 1 or 0 and nulls as 0, so equal objects always hash alike.
            int result = ((blogList != null ? blogList.hashCode() : 0) * 31 + Integer.hashCode(page)) * 31;
            result = (result + (isQueryInProgress ? 1 : 0)) * 31;
            result = (result + (isQueryExhausted ? 1 : 0)) * 31;
            result = (result + (filter != null ? filter.hashCode() : 0)) * 31;
            return result + (order != null ? order.hashCode() : 0);
        }

        @Override
        public String toString() {
            return ("BriroLorFields(" +
                    "blogList=" + blogList +
                    ", page=" + page +
                    ", isQueryInProgress=" + isQueryInProgress +
                    ", isQueryExhausted=" + isQueryExhausted +
                    ", filter=" + filter +
                    ", order=" + order +
                    ")");
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            if (parcel == null) {
                Intrinsics.throwJavaNpe("parcel");
                throw null;
            }
            // Writes the count first so the Creator knows how many cities to read back; a null
            // blogList would throw here.
            int listSize = blogList.size();
            parcel.writeInt(listSize);
            for (int i = 0; i < listSize; i++) {
                blogList.get(i).writeToParcel(parcel, 0);
            }
            parcel.writeInt(page);
            // Booleans go out as ints 1 or 0; the reader treats any non-zero value as true.
            parcel.writeInt(isQueryInProgress ? 1 : 0);
            parcel.writeInt(isQueryExhausted ? 1 : 0);
            parcel.writeString(filter);
            parcel.writeString(order);
        }

        public static final class Creator implements Parcelable.Creator {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                if (parcel == null) {
                    Intrinsics.throwJavaNpe("in");
                    throw null;
                }
                // Reads in exactly the write order: count, each city, page, both flags, filter,
                // order.
                int listSize = parcel.readInt();
                // Pre-sizes the list to the count read; a count of 0 yields an empty list and no
                // city is read.
                ArrayList<ContentCity> list = new ArrayList<>(listSize);
                for (int i = 0; i < listSize; i++) {
                    list.add((ContentCity) ContentCity.CREATOR.createFromParcel(parcel));
                }
                int page = parcel.readInt();
                boolean isQueryInProgress = parcel.readInt() != 0;
                boolean isQueryExhausted = parcel.readInt() != 0;
                String filter = parcel.readString();
                String order = parcel.readString();
                // A null filter or order read from the parcel makes this constructor throw.
                return new BriroLorFields(list, page, isQueryInProgress, isQueryExhausted, filter, order);
            }

            @Override
            public final Object[] newArray(int size) {
                return new BriroLorFields[size];
            }
        }
    }
}
