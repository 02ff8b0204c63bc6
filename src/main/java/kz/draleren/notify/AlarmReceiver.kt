/*
 * Handles the medication-action broadcast that carries one prayer reminder, sets the alarm for
 * that prayer's time tomorrow, and, when the alarm fires on time, posts a notification. onReceive
 * rebuilds a ReminderData from a parcel byte array. It then launches an IO coroutine that reads
 * tomorrow's schedule row from a fresh Room database and passes it to scheduleAlarms.
 * scheduleAlarms parses the times and posts a ScheduleAlarmTask to the main looper, which calls
 * AlarmScheduler.setAlarm. Meanwhile onReceive picks a title, sound and channel from shared
 * preferences and shows a notification.
 */
package kz.draleren.notify

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.room.Room

import app.dao.AppDatabase2
import app.dao.ContentDaoImpl
import app.city.model.SchedulePrayerTime
import app.notify.AlarmScheduler
import app.reminder.data.ReminderData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kz.draleren.BaseApplication
import kz.draleren.R
import kz.draleren.persistence.AppDatabase
import kz.draleren.ui.main.MainActivity

class AlarmReceiver : BroadcastReceiver() {
    /**
     * Reloaded on every matching broadcast in private mode (0). It is read for the "switch" flag
     * and for the title stored under the reminder's name.
     */
    var prefs: SharedPreferences? = null
    /**
     * Defaults to true when the "switch" key is absent. It gates only the notification; tomorrow's
     * alarm is set whatever its value.
     */
    var switchOn = true

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context, intent or action ends the call before anything is read, so nothing is
        // rescheduled.
        if (context == null || intent == null || intent.action == null) return
        // The action is compared ignoring case against a string resource. Other actions, or an
        // intent with no extras, fall through and do nothing.
        if (intent.action!!.equals(
                context.getString(R.string.action_notify_administer_medication),
                ignoreCase = true
            ) &&
            intent.extras != null
        ) {
            val bundle = intent.extras
            // A missing "reminder_data" extra makes bytes!! throw, so the sender must always
            // attach the parcelled bytes.
            val bytes = bundle!!.getByteArray("reminder_data")
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes!!, 0, bytes.size)
            // unmarshall leaves the read position at the end of the data, so it is reset to 0
            // before the creator reads the fields.
            parcel.setDataPosition(0)
            val reminderData: ReminderData = ReminderData.CREATOR.createFromParcel(parcel)
            // The parcel goes back to the pool only after createFromParcel has copied out every
            // field.
            parcel.recycle()
            prefs = context.getSharedPreferences("ApplicationPreferences", 0)
            switchOn = prefs!!.getBoolean("switch", true)
            var coincidenceDateTime = false
            // Holds the moment the broadcast is handled. For a reminder at 12:30, handling at
            // 12:30 or 12:31 matches and 12:32 does not. A reminder at 12:59 handled at 13:00 does
            // not match, because the hour must be equal. Calendar.MONTH is zero-based, hence the
            // +1.
            val calendar = Calendar.getInstance()
            // The alarm's date and hour, with the minute or the one after it, count as a match
            if (calendar[Calendar.YEAR] == reminderData.year &&
                calendar[Calendar.MONTH] + 1 == reminderData.month &&
                calendar[Calendar.DAY_OF_MONTH] == reminderData.day &&
                calendar[Calendar.HOUR_OF_DAY] == reminderData.hour &&
                reminderData.minute <= calendar[Calendar.MINUTE] &&
                reminderData.minute + 1 >= calendar[Calendar.MINUTE]
            ) {
                coincidenceDateTime = true
            }
            // Schedule the same prayer alarm for tomorrow
            GlobalScope.launch(Dispatchers.IO) {
                // Room rejects queries on the main thread by default, so the build and query run
                // on the IO dispatcher. onReceive returns without waiting for this coroutine.
                val dao = getAppDatabase(BaseApplication.instance)
                val millis = tomorrowMillis
                val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                // The date is shifted one day first, so a 31st rolls into the next month. The
                // format must match the day strings stored in the schedule table.
                val time = dateFormat.format(Date(millis))
                val prayerTimesList: List<SchedulePrayerTime> = dao.getScheduleTime(time)
                // The database built for this one read is closed after it.
                (dao as ContentDaoImpl).database.close()
                var prayerTime: SchedulePrayerTime? = null
                // Only the first row for the date is used; any further rows are ignored.
                if (!prayerTimesList.isEmpty()) prayerTime = prayerTimesList[0]
                // With no row for tomorrow, this receiver sets no further alarm for the prayer.
                if (prayerTime == null) return@launch
                scheduleAlarms(reminderData, context, prayerTime)
            }
            // Runs at the same time as the coroutine above. A late or early broadcast, or a switch
            // stored false, still reschedules but shows nothing.
            if (coincidenceDateTime && switchOn) {
                var title = ""
                var channelId = ""
                // The user's sound choice is stored under the reminder name, for example
                // "fadjrOption". When it is absent, each branch below supplies its own default.
                val notifyResumeTitle = prefs!!.getString(reminderData.name, null)
                when (reminderData.name) {
                    "fadjrOption" -> {
                        // channelId holds the displayed title string for the prayer, not the
                        // notification channel id. An unknown name leaves it empty and keeps the
                        // stored title or "".
                        channelId = context.getString(R.string.fadjr)
                        title = notifyResumeTitle ?: "Азан 2"
                    }
                    "asrOption" -> {
                        channelId = context.getString(R.string.asr)
                        title = notifyResumeTitle ?: "Азан 1"
                    }
                    "zuhrOption" -> {
                        channelId = context.getString(R.string.zuhr)
                        title = notifyResumeTitle ?: "Азан 1"
                    }
                    "magribOption" -> {
                        channelId = context.getString(R.string.maghrib)
                        title = notifyResumeTitle ?: "Азан 1"
                    }
                    "ishaOption" -> {
                        channelId = context.getString(R.string.isha)
                        title = notifyResumeTitle ?: "Азан 1"
                    }
                    "sunrinseOption" -> {
                        channelId = context.getString(R.string.sunrise)
                        title = notifyResumeTitle ?: "Отключить"
                    }
                    else -> title = notifyResumeTitle ?: ""
                }
                // Sound resource id, or -10 for silent and -20 for no custom sound
                val currentTimeMills: Int = when (title) {
                    "Азан 1" -> {
                        R.raw.azan1
                    }
                    "Азан 2" -> {
                        R.raw.azan2
                    }
                    "Мишари" -> {
                        R.raw.mishary_rashid
                    }
                    "Нафиа" -> {
                        R.raw.muhammad_nafea
                    }
                    "Ашимов" -> {
                        R.raw.ashimov_kasym_fajr
                    }
                    "Эр" -> {
                        R.raw.remzi_er
                    }
                    "Вибрация" -> {
                        -20
                    }
                    "Отключить" -> {
                        // This title ends onReceive with no notification. Tomorrow's alarm for
                        // this prayer is set above all the same.
                        return
                    }
                    "Без звука" -> {
                        -10
                    }
                    else -> -20
                }
                // The real channel id joins name and title, so "zuhrOption" with "Азан 1" gives
                // "zuhrOptionАзан 1". Each sound choice therefore gets its own channel. A null
                // name throws here.
                val channelIdS = reminderData.name!! + title
                var soundUri: Uri? = null
                // Only real resource ids become an android.resource URI; -10 and -20 leave
                // soundUri null.
                if (currentTimeMills != -10 && currentTimeMills != -20) {
                    soundUri =
                        Uri.parse("android.resource://" + context.packageName + "/" + currentTimeMills)
                }
                val notificationManager = NotificationManagerCompat.from(context)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val mChannel = NotificationChannel(
                        channelIdS,
                        reminderData.name,
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    // The channel's user-visible name is the reminder name, and its description
                    // repeats the id.
                    mChannel.description = channelIdS
                    if (currentTimeMills != -10) {
                        mChannel.enableVibration(true)
                        // Waits 0 ms, then alternates 1000 ms on and 1000 ms off, giving six
                        // pulses. Every choice except -10 vibrates, so "Вибрация" gives vibration
                        // with no sound.
                        mChannel.vibrationPattern =
                            longArrayOf(
                                0,
                                1000,
                                1000,
                                1000,
                                1000,
                                1000,
                                1000,
                                1000,
                                1000,
                                1000,
                                1000,
                                1000,
                                1000
                            )
                    }
                    if (soundUri != null) {
                        // The sound is tagged as an alarm, so on Android O and later it follows
                        // the alarm audio stream.
                        mChannel.setSound(
                            soundUri, AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .build()
                        )
                    } else {
                        // Clears the channel's default sound, so -10 and -20 channels stay silent
                        // instead of using the system tone.
                        mChannel.setSound(null, null)
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From Android O on, a channel's sound and vibration cannot be changed
                        // after it is created, so each sound choice has a channel of its own.
                        notificationManager.deleteNotificationChannel(channelIdS)
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationManager.createNotificationChannel(mChannel)
                    }
                }
                // Only the minute is zero-padded: hour 5 with minute 7 gives "5:07", and hour 18
                // with minute 45 gives "18:45".
                val subtext: String = if (reminderData.minute < 10) {
                    (reminderData.hour.toString() + ":0" + reminderData.minute)
                } else {
                    (reminderData.hour.toString() + ":" + reminderData.minute)
                }
                // The prayer's resource string serves as both the title and the expanded text. The
                // time shows as the content text.
                val builder: NotificationCompat.Builder =
                    NotificationCompat.Builder(context, channelIdS)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(channelId)
                        .setContentText(subtext)
                val bigText: NotificationCompat.BigTextStyle =
                    NotificationCompat.BigTextStyle()
                        .bigText(channelId)
                builder.setStyle(bigText)
                // decodeResource can return null, in which case no large icon is set.
                val bm = BitmapFactory.decodeResource(context.resources, R.drawable.mosque_icon)
                if (bm != null) {
                    builder.setLargeIcon(bm)
                }
                builder.setWhen(System.currentTimeMillis())
                builder.setAutoCancel(true)
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                builder.setDefaults(Notification.DEFAULT_ALL)
                // Below Android O there are no channels, so the custom sound is set on the
                // notification itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    if (soundUri != null) {
                        builder.setSound(soundUri)
                    }
                }
                val resultIntent = Intent(context, MainActivity::class.java)
                // Tapping the notification opens MainActivity through a back stack built by
                // TaskStackBuilder. Request code 0 with FLAG_UPDATE_CURRENT reuses the same
                // PendingIntent each time.
                val resultPendingIntent: PendingIntent? =
                    TaskStackBuilder.create(context)
                        .addNextIntent(resultIntent)
                        .getPendingIntent(
                            0,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                builder.setContentIntent(resultPendingIntent)
                // The fixed id 1 makes each new prayer notification replace the one still showing.
                notificationManager.notify(1, builder.build())
            }
        }
    }

    /**
     * Called from the IO coroutine with tomorrow's schedule row. Each time string must read "H:M"
     * and the day must read "dd.MM.yyyy". A missing part or a non-numeric value throws here, and
     * then no alarm is posted.
     */
    private fun scheduleAlarms(
        reminderData: ReminderData,
        context: Context,
        pt: SchedulePrayerTime
    ) {
        // Day, month and year stay strings here and are converted to Int only inside
        // ScheduleAlarmTask.
        val day = pt.day.split(".").toTypedArray()[0]
        val month = pt.day.split(".").toTypedArray()[1]
        val year = pt.day.split(".").toTypedArray()[2]
        // For example, "04:15" splits into hour 4 and minute 15.
        val fadjrHour = pt.fadjrTime.split(":").toTypedArray()[0].toInt()
        val fadjrMinute = pt.fadjrTime.split(":").toTypedArray()[1].toInt()
        val voshodHour = pt.voshodTime.split(":").toTypedArray()[0].toInt()
        val voshodMinute = pt.voshodTime.split(":").toTypedArray()[1].toInt()
        val zuhrHour = pt.zuhrTime.split(":").toTypedArray()[0].toInt()
        val zuhrMinute = pt.zuhrTime.split(":").toTypedArray()[1].toInt()
        val asrHour = pt.asrTime.split(":").toTypedArray()[0].toInt()
        val asrMinute = pt.asrTime.split(":").toTypedArray()[1].toInt()
        val magribHour = pt.magribTime.split(":").toTypedArray()[0].toInt()
        val magribMinute = pt.magribTime.split(":").toTypedArray()[1].toInt()
        val ishaHour = pt.ishaTime.split(":").toTypedArray()[0].toInt()
        val ishaMinute = pt.ishaTime.split(":").toTypedArray()[1].toInt()
        // Posting to the main looper moves the AlarmScheduler call off the IO thread onto the main
        // thread.
        Handler(Looper.getMainLooper()).post(
            ScheduleAlarmTask(
                reminderData,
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
        )
    }

    /**
     * Carries every parsed time for the day, but run uses only the pair that matches the incoming
     * reminder's name.
     */
    private class ScheduleAlarmTask(
        private val reminderData: ReminderData,
        private val context: Context,
        private val yearText: String,
        private val monthText: String,
        private val fadjrHour: Int,
        private val fadjrMinute: Int,
        private val dayText: String,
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
    ) : Runnable {

        override fun run() {
            var reminder: ReminderData? = null
            // Each of the six names maps to its own hour and minute; "sunrinseOption" takes the
            // voshod pair. A new ReminderData is built with id 0 for the next day.
            when (reminderData.name) {
                "fadjrOption" -> reminder = ReminderData(
                    id = 0,
                    name = "fadjrOption",
                    year = yearText.toInt(),
                    month = monthText.toInt(),
                    hour = fadjrHour,
                    minute = fadjrMinute,
                    day = dayText.toInt()
                )
                "sunrinseOption" -> reminder = ReminderData(
                    id = 0,
                    name = "sunrinseOption",
                    year = yearText.toInt(),
                    month = monthText.toInt(),
                    hour = voshodHour,
                    minute = voshodMinute,
                    day = dayText.toInt()
                )
                "zuhrOption" -> reminder = ReminderData(
                    id = 0,
                    name = "zuhrOption",
                    year = yearText.toInt(),
                    month = monthText.toInt(),
                    hour = zuhrHour,
                    minute = zuhrMinute,
                    day = dayText.toInt()
                )
                "asrOption" -> reminder = ReminderData(
                    id = 0,
                    name = "asrOption",
                    year = yearText.toInt(),
                    month = monthText.toInt(),
                    hour = asrHour,
                    minute = asrMinute,
                    day = dayText.toInt()
                )
                "magribOption" -> reminder = ReminderData(
                    id = 0,
                    name = "magribOption",
                    year = yearText.toInt(),
                    month = monthText.toInt(),
                    hour = magribHour,
                    minute = magribMinute,
                    day = dayText.toInt()
                )
                "ishaOption" -> reminder = ReminderData(
                    id = 0,
                    name = "ishaOption",
                    year = yearText.toInt(),
                    month = monthText.toInt(),
                    hour = ishaHour,
                    minute = ishaMinute,
                    day = dayText.toInt()
                )
            }
            // A name outside the six branches leaves reminder null, so nothing is scheduled.
            if (reminder != null) AlarmScheduler.setAlarm(context, reminder)
        }
    }

    /**
     * Computed afresh on each read: the current time plus one calendar day, so the time of day is
     * kept.
     */
    private val tomorrowMillis: Long
        get() {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_MONTH, 1)
            return cal.timeInMillis
        }

    /**
     * Builds a new Room database on every call; the caller closes it through ContentDaoImpl after
     * its read. Without a migration path, fallbackToDestructiveMigration drops and recreates the
     * tables, which loses the stored schedule.
     */
    private fun getAppDatabase(context: Application): AppDatabase2 {
        val buildPrayerTime = Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            AppDatabase.databaseName()
        )
        // The returned dao is cast to ContentDaoImpl by the caller, so the database's dao must be
        // that class for the close to work.
        val build = buildPrayerTime
            .fallbackToDestructiveMigration()
            .build()
        return build.dao
    }
}
