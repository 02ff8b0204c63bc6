/*
 * Screen state for prayer times that holds one mutable PrayerTimeFields: the schedule list, page
 * and method ids, two query flags, and filter and order strings. PrayerTimeFields is Parcelable
 * and writes and reads its seven fields in one fixed order. Its masked constructor fills in a
 * default for each argument whose bit is set. PrayerTimeState's masked constructor uses mask 127
 * to build all-default fields when none are given.
 */
package app.prayer.ui.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.city.model.SchedulePrayerTime;
import app.dao.DateUpdatedColumn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class PrayerTimeState {
   /**
    * Public and mutable; assigning it directly skips the constructor's null check.
    */
   public PrayerTimeState.PrayerTimeFields fields;

   /**
    * Throws NullPointerException for null fields.
    */
   public PrayerTimeState(PrayerTimeState.PrayerTimeFields fields) {
      if (fields == null) {
         Intrinsics.throwJavaNpe("blogListFiedsTime");
         throw null;
      }

      this.fields = fields;
   }

   /**
    * Bit 1 of the mask replaces the argument with all-default fields. Without that bit the
    * argument goes to the checked constructor, so a null there throws.
    */
   public PrayerTimeState(PrayerTimeState.PrayerTimeFields fields, int orientationDefLeft) {
      this((orientationDefLeft & 1) != 0
              ? new PrayerTimeState.PrayerTimeFields((List)null, 0, 0, false, false, (String)null, (String)null, 127)
              : fields);
   }

   /**
    * Same as passing mask 1, giving default fields.
    */
   public PrayerTimeState() {
      this((PrayerTimeState.PrayerTimeFields)null, 1);
   }


   /**
    * Value holder whose equals, hashCode and toString cover all seven fields.
    */
   public static final class PrayerTimeFields implements Parcelable {

      public List<SchedulePrayerTime> prayerTimes;
      public int page;
      public int method;
      public boolean queryInProgress;
      public boolean queryExhausted;
      public String filter;
      public String order;

      /**
       * Unlike a direct write to the public field, this setter refuses null.
       */
      public final void setPrayerTimes(List<SchedulePrayerTime> prayerTimes) {
         if (prayerTimes == null) {
            Intrinsics.throwJavaNpe("<set-?>");
            throw null;
         }
         this.prayerTimes = prayerTimes;
      }

      @Override
      public String toString() {
         return "PrayerTimeFields(listPrayerTime=" + this.prayerTimes + ", page=" + this.page + ", method=" + this.method + ", isQueryInProgress=" + this.queryInProgress + ", isQueryExhausted=" + this.queryExhausted + ", filter=" + this.filter + ", order=" + this.order + ")";
      }

      @Override
      public int hashCode() {
         List<SchedulePrayerTime> prayerTimes = this.prayerTimes;
         // Combines the fields with a multiplier of 31, adding order last, and int arithmetic
         // wraps on overflow. A true queryExhausted adds 961 (31 * 31) and a true queryInProgress
         // adds 29791 (31 * 31 * 31).
         int result = (((prayerTimes != null ? prayerTimes.hashCode() : 0) * 31 + Integer.hashCode(this.page)) * 31 + Integer.hashCode(this.method)) * 31;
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
       * Writes the list size, each entry, page, method, the two flags as 1 or 0, filter and order.
       * EventCreator reads them back in this order, so both must change together. The list must be
       * non-null here.
       */
      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         if (parcel == null) {
            Intrinsics.throwJavaNpe("parcel");
            throw null;
         } else {
            Iterator iterator = this.prayerTimes.iterator();
            parcel.writeInt(this.prayerTimes.size());
            while (iterator.hasNext()) {
               ((SchedulePrayerTime) iterator.next()).writeToParcel(parcel, 0);
            }

            parcel.writeInt(this.page);
            parcel.writeInt(this.method);
            parcel.writeInt(this.queryInProgress ? 1 : 0);
            parcel.writeInt(this.queryExhausted ? 1 : 0);
            parcel.writeString(this.filter);
            parcel.writeString(this.order);
         }
      }

      /**
       * Equal when both are PrayerTimeFields and all seven fields match; the lists compare with
       * their own equals.
       */
      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof PrayerTimeFields) {
               PrayerTimeFields that = (PrayerTimeFields) other;
               if (Intrinsics.areEqual(this.prayerTimes, that.prayerTimes) && this.page == that.page && this.method == that.method && this.queryInProgress == that.queryInProgress && this.queryExhausted == that.queryExhausted && Intrinsics.areEqual(this.filter, that.filter) && Intrinsics.areEqual(this.order, that.order)) {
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
       * Checks for null in the order list, filter, order and names the first null one in the
       * exception; the ints and flags accept any value.
       */
      public PrayerTimeFields(List<SchedulePrayerTime> listPrayerTime, int page, int method, boolean isQueryInProgress, boolean isQueryExhausted, String filter, String order) {
         if (listPrayerTime == null) {
            Intrinsics.throwJavaNpe("listPrayerTime");
            throw null;
         } else if (filter == null) {
            Intrinsics.throwJavaNpe("filter");
            throw null;
         } else if (order == null) {
            Intrinsics.throwJavaNpe("order");
            throw null;
         } else {
            this.prayerTimes = listPrayerTime;
            this.page = page;
            this.method = method;
            this.queryInProgress = isQueryInProgress;
            this.queryExhausted = isQueryExhausted;
            this.filter = filter;
            this.order = order;
         }
      }

      /**
       * setPage and setCityId write the same field, and so do setMethod and setMethodId.
       */
      public final void setPage(int page) {
         this.page = page;
      }

      public final void setMethod(int method) {
         this.method = method;
      }

      /**
       * page and method hold the city id and the calculation method id; the screens call them so.
       */
      public final int getCityId() {
         return this.page;
      }

      public final void setCityId(int cityId) {
         this.page = cityId;
      }

      public final int getMethodId() {
         return this.method;
      }

      public final void setMethodId(int methodId) {
         this.method = methodId;
      }

      // Each set bit of mask replaces the matching argument with its default value
      public PrayerTimeFields(List listPrayerTime, int page, int method, boolean isQueryInProgress, boolean isQueryExhausted, String filter, String order, int mask) {
         // Bits are 1 list (new empty), 2 page (1), 4 method (1), 8 and 16 the two flags
         // (false), 32 filter ("date_updated") and 64 order (empty). For example, mask 4 keeps
         // every argument except method.
         this((mask & 1) != 0 ? new ArrayList<>() : listPrayerTime,
                 (mask & 2) != 0 ? 1 : page,
                 (mask & 4) != 0 ? 1 : method,
                 (mask & 8) != 0 ? false : isQueryInProgress,
                 (mask & 16) != 0 ? false : isQueryExhausted,
                 (mask & 32) != 0 ? defaultFilter() : filter,
                 (mask & 64) != 0 ? "" : order);
      }

      /**
       * Calls the companion getter, discards its result and returns the literal "date_updated".
       */
      private static String defaultFilter() {
         DateUpdatedColumn.Companion.getDateUpdatedColumn();
         return "date_updated";
      }

      /**
       * Mask 127 sets all seven bits, giving an empty list, page 1, method 1, both flags false,
       * filter "date_updated" and order "".
       */
      public PrayerTimeFields() {
         this((List)null, 0, 0, false, false, (String)null, (String)null, 127);
      }

      /**
       * Android reads this static CREATOR to rebuild instances from a parcel.
       */
      public static final Creator CREATOR = (Creator) (new PrayerTimeFields.EventCreator());


      public static final class EventCreator implements Creator {
         @Override
         public final PrayerTimeState.PrayerTimeFields createFromParcel(Parcel in) {
            if (in == null) {
               Intrinsics.throwJavaNpe("in");
               throw null;
            } else {
               // Reads the count and then exactly that many entries; a count of 0 gives an empty
               // list.
               int size = in.readInt();
               ArrayList listPrayerTime = new ArrayList(size);
               while (size != 0) {
                  listPrayerTime.add((SchedulePrayerTime) SchedulePrayerTime.CREATOR.createFromParcel(in));
                  --size;
               }
               // Arguments are evaluated left to right, so the reads follow writeToParcel: page,
               // method, the two flags, filter and order. Any nonzero int reads as true, and a
               // null string makes the constructor throw.
               return new PrayerTimeState.PrayerTimeFields(listPrayerTime,
                       in.readInt(),
                       in.readInt(),
                       in.readInt() != 0,
                       in.readInt() != 0,
                       in.readString(),
                       in.readString());
            }
         }

         @Override
         public final PrayerTimeState.PrayerTimeFields[] newArray(int size) {
            return new PrayerTimeFields[size];
         }
      }
   }
}
