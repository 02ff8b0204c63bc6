/*
 * Turns one day's prayer timetable into wake-up alarms. scheduleAll parses the date and six times
 * from a SchedulePrayerTime and posts a ScheduleTask to the main thread. When that task runs, it
 * calls setAlarm once per prayer. setAlarm packs the ReminderData into a broadcast intent for
 * AlarmReceiver, cancels any matching alarm, and registers a new one only if the moment is still
 * ahead.
 */
package app.notify

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import app.city.model.SchedulePrayerTime
import app.compass.MonthTables
import app.reminder.data.ReminderData
import kz.draleren.R
import kz.draleren.notify.AlarmReceiver
import java.util.Calendar
import java.util.Locale

object AlarmScheduler {

  fun setAlarm(context: Context, reminderData: ReminderData) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val alertTime = reminderData.day.toString()
    val intent = Intent(context.applicationContext, AlarmReceiver::class.java)
    intent.action = context.getString(R.string.action_notify_administer_medication)
    // The type takes part in intent matching, so day plus name gives each prayer of each day its
    // own PendingIntent even though the request code is always 0. A later call with the same day
    // and name reuses that slot.
    intent.type = alertTime + "-" + reminderData.name
    // The bytes follow ReminderData's own write order, so whatever reads this extra must
    // unmarshall it and read the fields in that same order.
    val parcel = Parcel.obtain()
    reminderData.writeToParcel(parcel, 0)
    val marshalled = parcel.marshall()
    parcel.recycle()
    intent.putExtra("reminder_data", marshalled)
    // With FLAG_UPDATE_CURRENT, a matching PendingIntent that already exists is kept but gets this
    // intent's extras.
    val pendingIntent = PendingIntent.getBroadcast(
      context,
      0,
      intent,
      PendingIntent.FLAG_UPDATE_CURRENT
    )

    // Cancelling first makes a repeat call replace the earlier alarm rather than add a second one.
    // It also runs when the new time is already past, so the old alarm is cleared even then.
    alarmManager.cancel(pendingIntent)

    val calendarAlarm = Calendar.getInstance(Locale("ru"))
    calendarAlarm.timeInMillis = System.currentTimeMillis()
    calendarAlarm[Calendar.YEAR] = reminderData.year
    // getValue throws NoSuchElementException if the month number has no entry.
    calendarAlarm[Calendar.MONTH] =
      MonthTables.companion.reverseMonthNumbers.getValue(reminderData.month)
    calendarAlarm[Calendar.DAY_OF_MONTH] = reminderData.day
    calendarAlarm[Calendar.HOUR_OF_DAY] = reminderData.hour
    calendarAlarm[Calendar.MINUTE] = reminderData.minute
    // Zeroing the seconds and milliseconds makes hour 4, minute 37 fire at exactly 04:37:00.000 on
    // the given day.
    calendarAlarm[Calendar.SECOND] = 0
    calendarAlarm[Calendar.MILLISECOND] = 0
    val currentCalendar = Calendar.getInstance(Locale("ru"))
    // Only alarms still ahead are scheduled
    if (!calendarAlarm.after(currentCalendar)
    ) {
      // after() is strict, so a time equal to now counts as past and is skipped.
      return
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // From API 23 this call may fire while the device is idle in Doze.
        alarmManager.setAndAllowWhileIdle(
          AlarmManager.RTC_WAKEUP,
          calendarAlarm.timeInMillis,
          pendingIntent
        )
      } else {
        alarmManager[AlarmManager.RTC_WAKEUP, calendarAlarm.timeInMillis] = pendingIntent
      }
    }
  }

  fun scheduleAll(schedulePrayerTime: SchedulePrayerTime, context: Context) {
    // Fewer than three dot-separated parts throws IndexOutOfBoundsException here. A non-numeric
    // part fails only later, when run() calls toInt on the main thread.
    val day = schedulePrayerTime.day.split(".")[0]
    val month = schedulePrayerTime.day.split(".")[1]
    val year = schedulePrayerTime.day.split(".")[2]

    // For example, "04:37" gives hour 4 and minute 37. A missing colon or a non-numeric part
    // throws in the caller's thread.
    val fadjrHour = schedulePrayerTime.fadjrTime.split(":")[0].toInt()
    val fadjrMinute = schedulePrayerTime.fadjrTime.split(":")[1].toInt()

    val voshodHour = schedulePrayerTime.voshodTime.split(":")[0].toInt()
    val voshodMinute = schedulePrayerTime.voshodTime.split(":")[1].toInt()

    val zuhrHour = schedulePrayerTime.zuhrTime.split(":")[0].toInt()
    val zuhrMinute = schedulePrayerTime.zuhrTime.split(":")[1].toInt()

    val asrHour = schedulePrayerTime.asrTime.split(":")[0].toInt()
    val asrMinute = schedulePrayerTime.asrTime.split(":")[1].toInt()

    val magribHour = schedulePrayerTime.magribTime.split(":")[0].toInt()
    val magribMinute = schedulePrayerTime.magribTime.split(":")[1].toInt()

    val ishaHour = schedulePrayerTime.ishaTime.split(":")[0].toInt()
    val ishaMinute = schedulePrayerTime.ishaTime.split(":")[1].toInt()

    // scheduleAll returns before any alarm is set, because run() executes later on the main
    // thread.
    val handler = Handler(Looper.getMainLooper())
    val task = ScheduleTask(
      context,
      year,
      month,
      fadjrHour,
      fadjrMinute,
      day,
      voshodHour,
      voshodMinute,
      zuhrHour,
      zuhrMinute,
      asrHour,
      asrMinute,
      magribHour,
      magribMinute,
      ishaHour,
      ishaMinute
    )
    handler.post(task)
  }

  class ScheduleTask(
    private val context: Context,
    private val year: String,
    private val month: String,
    private val fadjrHour: Int,
    private val fadjrMinute: Int,
    private val day: String,
    private val voshodHour: Int,
    private val voshodMinute: Int,
    private val zuhrHour: Int,
    private val zuhrMinute: Int,
    private val asrHour: Int,
    private val asrMinute: Int,
    private val magribHour: Int,
    private val magribMinute: Int,
    private val ishaHour: Int,
    private val ishaMinute: Int
  ) :
    Runnable {

    /**
     * All six reminders share id 0 and the same date but have different names, so their intent
     * types differ and none of them cancels another.
     */
    override fun run() {
      setAlarm(
        context, ReminderData(
          0,
          "fadjrOption",
          year.toInt(),
          month.toInt(),
          fadjrHour,
          fadjrMinute,
          day.toInt()
        )
      )
      setAlarm(
        context, ReminderData(
          0,
          "sunrinseOption",
          year.toInt(),
          month.toInt(),
          voshodHour,
          voshodMinute,
          day.toInt()
        )
      )
      setAlarm(
        context, ReminderData(
          0,
          "zuhrOption",
          year.toInt(),
          month.toInt(),
          zuhrHour,
          zuhrMinute,
          day.toInt()
        )
      )
      setAlarm(
        context, ReminderData(
          0,
          "asrOption",
          year.toInt(),
          month.toInt(),
          asrHour,
          asrMinute,
          day.toInt()
        )
      )
      setAlarm(
        context,
        ReminderData(
          0, "magribOption", year.toInt(), month.toInt(), magribHour, magribMinute, day.toInt()
        )
      )
      setAlarm(
        context,
        ReminderData(
          0, "ishaOption", year.toInt(), month.toInt(), ishaHour, ishaMinute, day.toInt()
        )
      )
    }
  }
}
