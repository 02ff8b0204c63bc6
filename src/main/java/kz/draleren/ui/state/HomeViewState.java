/*
 * Keeps a list of posts plus page, method, two flags, filter and order in one BlogFields record
 * and makes it Parcelable. writeToParcel delegates to the record, and CREATOR rebuilds the record
 * through BlogFields.CREATOR. That creator reads the post count, each post, page, method, the two
 * flags as ints, then filter and order, in the order they were written. Default construction goes
 * through BlogFields' mask constructor, and equals, hashCode and toString work field by field on
 * the value.
 */
package kz.draleren.ui.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.city.model.ContentPost;
import app.dao.DateUpdatedColumn;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewState implements Parcelable {
    /**
     * May be null after HomeViewState(null); writeToParcel then throws NullPointerException, while
     * hashCode and equals handle null.
     */
    public HomeViewState.BlogFields blogFields;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel layout of a HomeViewState is exactly the layout of its BlogFields, with
        // nothing written before or after it.
        this.blogFields.writeToParcel(parcel, 0);
    }

    @Override
    public int hashCode() {
        HomeViewState.BlogFields blogFields = this.blogFields;
        return blogFields != null ? blogFields.hashCode() : 0;
    }

    /**
     * When bit 0 of defaults is set, the blogFields argument is ignored and a fully defaulted
     * record (mask 127) is used; for example, defaults 1 with any argument yields an empty list
     * and page 1.
     */
    public HomeViewState(HomeViewState.BlogFields blogFields, int defaults) {
        this((defaults & 1) != 0
                ? new HomeViewState.BlogFields(null, 0, 0, false, false, null, null, 127)
                : blogFields);
    }

    public HomeViewState() {
        this(null, 1);
    }

    @Override
    public String toString() {
        return new StringBuilder("HomeViewState(blogFields=").append(this.blogFields).append(")").toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits; otherwise only another HomeViewState whose blogFields match
        // under null-safe equality is equal, so two states that both hold null are equal.
        if (this != other) {
            if (other instanceof HomeViewState) {
                HomeViewState state = (HomeViewState) other;
                if (Intrinsics.areEqual(this.blogFields, state.blogFields)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public HomeViewState(HomeViewState.BlogFields blogFields) {
        this.blogFields = blogFields;
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public HomeViewState createFromParcel(Parcel in) {
            // Reads nothing itself, so the parcel must be positioned at the start of a BlogFields
            // record written by writeToParcel.
            return new HomeViewState((HomeViewState.BlogFields) HomeViewState.BlogFields.CREATOR.createFromParcel(in));
        }

        @Override
        public HomeViewState[] newArray(int size) {
            return new HomeViewState[size];
        }
    };

    public static final class BlogFields implements Parcelable {
        public List<ContentPost> blogList;
        public int page;
        public int method;
        public boolean isQueryInProgress;
        public boolean isQueryExhausted;
        public String filter;
        public String order;

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            List<ContentPost> blogList = this.blogList;
            // The list must be non-null here; its size is written first so the reader knows how
            // many posts to read before the scalar fields.
            parcel.writeInt(blogList.size());
            for (ContentPost contentPost : blogList) {
                contentPost.writeToParcel(parcel, 0);
            }

            parcel.writeInt(this.page);
            parcel.writeInt(this.method);
            // Booleans travel as the ints 1 or 0, and the reader treats any nonzero int as true.
            parcel.writeInt(this.isQueryInProgress ? 1 : 0);
            parcel.writeInt(this.isQueryExhausted ? 1 : 0);
            // writeString and readString both carry null, so a null filter or order survives the
            // round trip.
            parcel.writeString(this.filter);
            parcel.writeString(this.order);
        }

        public final void setQueryInProgress(boolean value) {
            this.isQueryInProgress = value;
        }

        public final void setQueryExhausted(boolean value) {
            this.isQueryExhausted = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator CREATOR = new Creator() {
            @Override
            public HomeViewState.BlogFields createFromParcel(Parcel in) {
                // A negative count makes the ArrayList constructor throw IllegalArgumentException;
                // a count of zero gives an empty list and skips the loop.
                int count = in.readInt();
                ArrayList<ContentPost> blogList = new ArrayList<>(count);

                // Counts down to zero and reads one post per step; for example, a count of 3 reads
                // three posts before the page value.
                for (; count != 0; count--) {
                    blogList.add((ContentPost) ContentPost.CREATOR.createFromParcel(in));
                }

                // Java evaluates arguments left to right, so these reads consume page, method, the
                // two flags, filter and order in the order they were written; reordering the
                // parameters would misread the parcel.
                return new HomeViewState.BlogFields(blogList, in.readInt(), in.readInt(), in.readInt() != 0, in.readInt() != 0, in.readString(), in.readString());
            }

            @Override
            public HomeViewState.BlogFields[] newArray(int size) {
                return new HomeViewState.BlogFields[size];
            }
        };

        // Each set bit of the mask replaces the matching argument with its default value
        public BlogFields(List<ContentPost> blogList, int page, int method, boolean isQueryInProgress, boolean isQueryExhausted, String filter, String order, int mask) {
            // Mask 127 gives an empty list, page 1, method 1, both flags false, filter
            // "date_updated" and order ""; mask 0 keeps every argument.
            this((mask & 1) != 0 ? new ArrayList<ContentPost>() : blogList,
                    (mask & 2) != 0 ? 1 : page,
                    (mask & 4) != 0 ? 1 : method,
                    (mask & 8) != 0 ? false : isQueryInProgress,
                    (mask & 16) != 0 ? false : isQueryExhausted,
                    (mask & 32) != 0 ? defaultFilter() : filter,
                    (mask & 64) != 0 ? "" : order);
        }

        /**
         * The accessor's result is discarded; the filter default is always the literal returned
         * here.
         */
        private static String defaultFilter() {
            DateUpdatedColumn.Companion.getDateUpdatedColumn();
            return "date_updated";
        }

        public BlogFields() {
            // Mask 127 replaces every argument, so the null and zero values passed here never
            // reach the fields.
            this(null, 0, 0, false, false, null, null, 127);
        }

        @Override
        public int hashCode() {
            List<ContentPost> blogList = this.blogList;
            // Folds the fields in declaration order with the multiplier 31, counting booleans as 1
            // or 0 and nulls as 0, over the same seven fields that equals compares; for the
            // defaults, the empty list (hash 1), page 1 and method 1 give 993, and the two false
            // flags take it to 954273 before filter and order are mixed in.
            int result = ((blogList != null ? blogList.hashCode() : 0) * 31 + Integer.hashCode(this.page)) * 31 + Integer.hashCode(this.method);
            result = result * 31 + (this.isQueryInProgress ? 1 : 0);
            result = result * 31 + (this.isQueryExhausted ? 1 : 0);
            String filter = this.filter;
            result = result * 31 + (filter != null ? filter.hashCode() : 0);
            String order = this.order;
            return result * 31 + (order != null ? order.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "BlogFields(blogList=" + this.blogList + ", page=" + this.page + ", method=" + this.method + ", isQueryInProgress=" + this.isQueryInProgress + ", isQueryExhausted=" + this.isQueryExhausted + ", filter=" + this.filter + ", order=" + this.order + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof HomeViewState.BlogFields) {
                    HomeViewState.BlogFields fields = (HomeViewState.BlogFields) other;
                    // Intrinsics.areEqual is null-safe, and the lists compare element by element
                    // through List.equals.
                    if (Intrinsics.areEqual(this.blogList, fields.blogList) && this.page == fields.page && this.method == fields.method && this.isQueryInProgress == fields.isQueryInProgress && this.isQueryExhausted == fields.isQueryExhausted && Intrinsics.areEqual((Object) this.filter, (Object) fields.filter) && Intrinsics.areEqual((Object) this.order, (Object) fields.order)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public BlogFields(List<ContentPost> blogList, int page, int method, boolean isQueryInProgress, boolean isQueryExhausted, String filter, String order) {
            this.blogList = blogList;
            this.page = page;
            this.method = method;
            this.isQueryInProgress = isQueryInProgress;
            this.isQueryExhausted = isQueryExhausted;
            this.filter = filter;
            this.order = order;
        }
    }
}
