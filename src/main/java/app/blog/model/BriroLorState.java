/*
 * Screen state that holds one mutable BriroLorFields: the mosque list, a page number, two query
 * flags, and filter and order strings. BriroLorFields is Parcelable and writes and reads its
 * fields in one fixed order. Its masked constructor fills in a default for each argument whose bit
 * is set. BriroLorState's own masked constructor uses that to build an all-default fields object
 * when no fields are given.
 */
package app.blog.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.city.model.MosquesPost;
import app.dao.DateUpdatedColumn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one BriroLorFields, and every constructor refuses to finish with it null.
 */
public final class BriroLorState {
    /**
     * Public and mutable; code that assigns it directly skips the constructors' null check.
     */
    public BriroLorFields fields;

    /**
     * Value holder whose equals, hashCode and toString cover the six constructor fields but not
     * lat and lng.
     */
    public final static class BriroLorFields implements Parcelable {
        public List<MosquesPost> mosques;

        public int page;

        public boolean queryInProgress;

        public boolean queryExhausted;

        public String filter;

        public String order;

        /**
         * Coordinates of the city whose mosques the fields hold.
         */
        public double lat;

        /**
         * No constructor sets lat or lng and writeToParcel does not write them, so they start at
         * 0.0 and a parceled copy comes back with 0.0.
         */
        public double lng;

        @Override
        public String toString() {
            return "BriroLorFields(blogListMosques=" + this.mosques + ", page=" + this.page + ", isQueryInProgress=" + this.queryInProgress + ", isQueryExhausted=" + this.queryExhausted + ", filter=" + this.filter + ", order=" + this.order + ")";
        }

        /**
         * Folds the six fields with a multiplier of 31, adding order last, and int arithmetic
         * wraps on overflow. A true queryExhausted adds 961 (31 * 31) and a true queryInProgress
         * adds 29791 (31 * 31 * 31).
         */
        @Override
        public int hashCode() {
            List<MosquesPost> mosques = this.mosques;
            int result = ((mosques != null ? mosques.hashCode() : 0) * 31 + Integer.hashCode(this.page)) * 31;
            result = (result + (this.queryInProgress ? 1 : 0)) * 31;
            result = (result + (this.queryExhausted ? 1 : 0)) * 31;
            String filter = this.filter;
            result = (result + (filter != null ? filter.hashCode() : 0)) * 31;
            String order = this.order;
            return result + (order != null ? order.hashCode() : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the list size, then each post, then page, the two flags as 1 or 0, filter and
         * order. createFromParcel reads them in this same order, so both must change together. The
         * mosques list must be non-null here.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            if (parcel == null) {
                Intrinsics.throwJavaNpe("parcel");
                throw null;
            } else {
                // The iterator and the size both come from the same list, so the count matches the
                // posts that follow.
                Iterator iterator = this.mosques.iterator();
                parcel.writeInt(this.mosques.size());
                while (iterator.hasNext()) {
                    ((MosquesPost) iterator.next()).writeToParcel(parcel, 0);
                }

                parcel.writeInt(this.page);
                parcel.writeInt(this.queryInProgress ? 1 : 0);
                parcel.writeInt(this.queryExhausted ? 1 : 0);
                parcel.writeString(this.filter);
                parcel.writeString(this.order);
            }
        }

        /**
         * Equal when both are BriroLorFields with equal lists, page, flags, filter and order; the
         * lists compare with their own equals.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof BriroLorFields) {
                    BriroLorFields that = (BriroLorFields) other;
                    if (Intrinsics.areEqual(this.mosques, that.mosques) && this.page == that.page && this.queryInProgress == that.queryInProgress && this.queryExhausted == that.queryExhausted && Intrinsics.areEqual(this.filter, that.filter) && Intrinsics.areEqual(this.order, that.order)) {
                        return true;
                    }

                    return false;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        /**
         * Checks for null in the order list, filter, order and throws NullPointerException naming
         * the first null one; page and the flags accept any value.
         */
        public BriroLorFields(List<MosquesPost> mosques, int page, boolean queryInProgress, boolean queryExhausted, String filter, String order) {
            if (mosques == null) {
                Intrinsics.throwJavaNpe("blogListMosques");
                throw null;
            } else if (filter == null) {
                Intrinsics.throwJavaNpe("filter");
                throw null;
            } else if (order == null) {
                Intrinsics.throwJavaNpe("order");
                throw null;
            } else {
                this.mosques = mosques;
                this.page = page;
                this.queryInProgress = queryInProgress;
                this.queryExhausted = queryExhausted;
                this.filter = filter;
                this.order = order;
            }
        }

        /**
         * Mask 63 sets all six bits, giving an empty list, page 1, both flags false, filter
         * "date_updated" and order "".
         */
        public BriroLorFields() {
            this(null, 0, false, false, null, null, 63);
        }

        public final void setQueryInProgress(boolean queryInProgress) {
            this.queryInProgress = queryInProgress;
        }

        public final void setQueryExhausted(boolean queryExhausted) {
            this.queryExhausted = queryExhausted;
        }

        /**
         * The mosque list, under the name the mosque map reads it by.
         */
        public final List<MosquesPost> getPk() {
            return mosques;
        }

        public final void setPk(List<MosquesPost> mosques) {
            this.mosques = mosques;
        }

        // Each set bit of mask replaces the matching argument with its default value
        public BriroLorFields(List mosques, int page, boolean queryInProgress, boolean queryExhausted, String filter, String order, int mask) {
            // Bits are 1 list (new empty), 2 page (1), 4 and 8 the two flags (false), 16
            // filter ("date_updated") and 32 order (empty). For example, mask 16 keeps every
            // argument except filter.
            this((mask & 1) != 0 ? new ArrayList<>() : mosques,
                    (mask & 2) != 0 ? 1 : page,
                    (mask & 4) != 0 ? false : queryInProgress,
                    (mask & 8) != 0 ? false : queryExhausted,
                    (mask & 16) != 0 ? defaultFilter() : filter,
                    (mask & 32) != 0 ? "" : order);
        }

        /**
         * Calls the companion getter, discards its result and returns the literal "date_updated"
         * as the default filter.
         */
        private static String defaultFilter() {
            DateUpdatedColumn.Companion.getDateUpdatedColumn();
            return "date_updated";
        }

        /**
         * Android reads this static CREATOR field to rebuild instances from a parcel.
         */
        public static final Creator CREATOR = new creator();

        public static final class creator implements Creator {
            @Override
            public final BriroLorFields createFromParcel(Parcel in) {
                if (in == null) {
                    Intrinsics.throwJavaNpe("in");
                    throw null;
                } else {
                    // Reads the count first and then exactly that many posts; a count of 0 gives
                    // an empty list.
                    int size = in.readInt();
                    ArrayList mosques = new ArrayList(size);
                    while (size != 0) {
                        mosques.add((MosquesPost) MosquesPost.CREATOR.createFromParcel(in));
                        --size;
                    }
                    // Arguments are evaluated left to right, so the reads follow writeToParcel's
                    // order. Any nonzero int reads as true, and a null filter or order string
                    // makes the constructor throw.
                    return new BriroLorFields(mosques,

                            in.readInt(),
                            in.readInt() != 0,
                            in.readInt() != 0,
                            in.readString(),
                            in.readString());
                }
            }

            @Override
            public final BriroLorFields[] newArray(int size) {
                return new BriroLorFields[size];
            }
        }
    }

    /**
     * Rejects a null fields object with a NullPointerException.
     */
    public BriroLorState(BriroLorFields blogListFiedsMosques) {
        if (blogListFiedsMosques == null) {
            Intrinsics.throwJavaNpe("blogListFiedsMosques");
            throw null;
        } else {
            this.fields = blogListFiedsMosques;
        }
    }

    /**
     * Bit 1 of the mask discards the given fields and uses an all-default BriroLorFields. Without
     * that bit, a null fields argument throws.
     */
    public BriroLorState(BriroLorFields fields, int orientationDefLeft) {
        if ((orientationDefLeft & 1) != 0) {
            fields = new BriroLorFields(null, 0, false, false, null, null, 63);
        }

        if (fields == null) {
            Intrinsics.throwJavaNpe("blogListFiedsMosques");
            throw null;
        }
        this.fields = fields;
    }

    /**
     * Same as passing mask 1, so the state starts with default fields.
     */
    public BriroLorState() {
        this(null, 1);
    }
}
