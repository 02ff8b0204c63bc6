/*
 * Holds one reminder's id, name and date-time fields, readable by Gson under the listed keys and
 * by Android's Parcel. Parceling goes through the companion Parceler: writeToParcel delegates to
 * its write, and CREATOR delegates to its create, which reads the fields back in the same order.
 */
package app.reminder.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parceler

class ReminderData(
  @SerializedName("id")
  var id: Int = 0,
  @SerializedName("name")
  var name: String? = null,
  @SerializedName("year")
  var year: Int = 0,
  @SerializedName("month")
  var month: Int = 0,
  @SerializedName("hour")
  var hour: Int = 0,
  @SerializedName("minute")
  var minute: Int = 0,
  @SerializedName("day")
  var day: Int = 0
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(Companion) { write(parcel, flags) }

  override fun describeContents(): Int = 0

  /**
   * Equality is by value over all seven fields, so two instances read from the same bytes compare
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ReminderData

    if (id != other.id) return false
    if (name != other.name) return false
    if (hour != other.hour) return false
    if (year != other.year) return false
    if (month != other.month) return false
    if (minute != other.minute) return false
    return day == other.day
  }

  /**
   * Uses the same seven fields as equals, in a different order, which still keeps equal objects
   * hashing equal. For example, id 0 with a null name starts the result at 0.
   */
  override fun hashCode(): Int {
    var result = id
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + hour
    result = 31 * result + minute
    result = 31 * result + year
    result = 31 * result + month
    result = 31 * result + day
    return result
  }

  override fun toString(): String {
    return "ReminderData(id=$id, name=$name, year=$year, month=$month, hour=$hour, minute=$minute, days=$day)"
  }

  companion object : Parceler<ReminderData> {
    @JvmField
    val CREATOR: Parcelable.Creator<ReminderData> = object : Parcelable.Creator<ReminderData> {
      override fun createFromParcel(parcel: Parcel): ReminderData = create(parcel)

      override fun newArray(size: Int): Array<ReminderData?> = arrayOfNulls(size)
    }

    /**
     * This order is the wire format. create, and any code that unmarshalls these bytes, must read
     * id, name, year, month, hour, minute, day in exactly this sequence.
     */
    override fun ReminderData.write(parcel: Parcel, flags: Int) {
      parcel.writeInt(id)
      parcel.writeString(name)
      parcel.writeInt(year)
      parcel.writeInt(month)
      parcel.writeInt(hour)
      parcel.writeInt(minute)
      parcel.writeInt(day)
    }

    override fun create(source: Parcel): ReminderData {
      // Every field is overwritten from the parcel, so no default value survives a complete read.
      val reminderData = ReminderData()
      reminderData.id = source.readInt()
      reminderData.name = source.readString()
      reminderData.year = source.readInt()
      reminderData.month = source.readInt()
      reminderData.hour = source.readInt()
      reminderData.minute = source.readInt()
      reminderData.day = source.readInt()
      return reminderData
    }
  }
}
