/*
 * Shows one month of prayer times taken from the "timeList" argument and can share that month as a
 * PNG image. showMonth keeps the entries whose day string names the chosen month, sorts them by
 * day and gives the same list to two adapters: one for the visible recycler and one for a second
 * recycler that is only captured as an image. The sheet opens on the current calendar month, and
 * the month chooser calls showMonth back through DialogInteraction. The send button captures the
 * second recycler off the main thread, saveImage writes the bitmap to the cache folder, and the
 * content URI or null goes to a UriResultHandler; shareUri is the static way in to shareImage.
 */
package app.prayer.ui2

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.city.model.SchedulePrayerTime
import app.core.getWholeRecyclerView
import app.prayer.getMonthNames
import app.prayer.ui2.MonthDialogFragment as MonthChooseDialogFragment
import app.prayer.ui2.MonthTableAdapter as TimeScreenshotAdapter
import app.prayer.ui2.MonthTableTime as TimeEntry
import app.prayer.ui2.TimeTableAdapter as TimeAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kz.draleren.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Locale

class MonthTableBottomSheet : BottomSheetDialogFragment(),
    TimeAdapter.TimeTableListener,
    MonthChooseDialogFragment.DialogInteraction {
    
    /**
     * Set in onViewCreated; showMonth uses both adapters, so calling it before the view exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var timeAdapter: TimeAdapter
    private lateinit var timeScreenshotAdapter: TimeScreenshotAdapter
    /**
     * Bound to the main looper so background callbacks, such as the one that hides the progress
     * bar, can post UI work back to the main thread.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Zero-based Calendar month (0 is January), -1 until the view is created; the month chooser is
     * opened with this value, while showMonth takes the one-based number.
     */
    @JvmField
    var currentMonth = -1
    /**
     * Replaced in onCreateView by the "timeList" argument, which is null when that argument is
     * missing; showMonth then skips filtering.
     */
    private var monthEntries: ArrayList<SchedulePrayerTime>? = ArrayList()
    private var monthTimes : MutableList<TimeEntry> = mutableListOf()
    /**
     * The same list instance is cleared and refilled by every showMonth call and handed to both
     * adapters.
     */
    private var sortedTimes : MutableList<TimeEntry> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        monthEntries = arguments?.getParcelableArrayList("timeList")
        return inflater.inflate(R.layout.time_tablle_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        timeAdapter = TimeAdapter(this)
        timeScreenshotAdapter = TimeScreenshotAdapter()

        val recyclerView = view.findViewById<RecyclerView>(R.id.month_recycler_view)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = timeAdapter
        }
        val recyclerScreenshotView = view.findViewById<RecyclerView>(R.id.screenshot_recycler_view)
        recyclerScreenshotView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = timeScreenshotAdapter
        }

        currentMonth = Calendar.getInstance(Locale.getDefault()).get(Calendar.MONTH)
        // Calendar.MONTH is zero-based, so in March it yields 2 and showMonth(3) is called.
        showMonth(currentMonth + 1)
        view.findViewById<FrameLayout>(R.id.month_choose).setOnClickListener {
            showMonthChooser()
        }
        val button = view.findViewById<ImageButton>(R.id.send_table)
        button.setOnClickListener {
            val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
            progressBar.visibility = View.VISIBLE
            val recyclerView = view.findViewById<RecyclerView>(R.id.screenshot_recycler_view)
            val shareClick = MonthShareClick(this)
            // Launched in GlobalScope, so the capture is not cancelled when the sheet closes.
            GlobalScope.launch(Dispatchers.IO) {
                recyclerView.getWholeRecyclerView(
                ) { bitmap ->
                    if (bitmap != null) {
                        // A non-null bitmap is written to a file, and the resulting URI, or null
                        // on failure, goes to the UriResultHandler built around shareClick.
                        saveImage(bitmap, UriResultHandler(shareClick) as (Uri?) -> Unit)
                    } else {
                        // the callback may run off the main thread
                        mainHandler.post { progressBar.visibility = View.GONE }
                    }
                }
            }
        }
    }

    private fun saveImage(bitmap: Bitmap, callback: (Uri?) -> Unit) {
        // Taken now, so a sheet closed while the file is written still has the activity's; a
        // sheet already closed shares nothing.
        val context = context ?: return
        GlobalScope.launch(Dispatchers.IO) {
            // Stays null if writing fails, so the callback still runs, with null.
            var uri: Uri? = null
            val file = File(context.cacheDir, "images")
            try {
                file.mkdirs()
                // Fixed name, so each share overwrites the previous image in cache/images.
                val imageFile = File(file, "share_namaz_table.png")
                val fos = FileOutputStream(imageFile)
                try {
                    // PNG is lossless, so the compressor ignores the quality value 90.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
                    fos.flush()
                } finally {
                    fos.close()
                }
                // The authority must match a FileProvider declared for the app, and the file must
                // lie under a path it shares; otherwise getUriForFile throws
                // IllegalArgumentException, which the IOException catch does not handle.
                uri = FileProvider.getUriForFile(context, "kz.draleren.fileprovider", imageFile)
            } catch (ex: IOException) {
                Log.e("ModalBottomSheet", "IOException while trying to write file for sharing: " + ex.message)
            }
            // Runs on the IO thread, not the main thread.
            callback(uri)
        }
    }

    private fun shareImage(uri: Uri?) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            // Gives the receiving app temporary read access to the content URI; without this flag
            // it could not open the cached file.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "image/png"
        }
        startActivity(sendIntent, null)
    }

    private fun showMonthChooser() {
        activity?.let {
            // Only runs while the sheet is attached to an activity, and passes the zero-based
            // currentMonth.
            val dialog = MonthChooseDialogFragment.companion.create(this, currentMonth)
            dialog.show(childFragmentManager, "MonthChooseDialogFragment")
        }
    }

    override fun showMonth(monthNumber: Int) {
        // A month outside 1..12 throws IllegalArgumentException before any list is touched.
        require(monthNumber in 1..12) { "month number must be in range 1..12" }
        monthEntries?.let{ list ->
            monthTimes.clear()
            for (i in list.indices) {
                val currentItem = list[i]
                // check if current month
                if (monthNumber == currentItem.day.split(".")[1].toInt()) {
                    monthTimes.add(
                        TimeEntry(
                            currentItem.day.split(".")[0].toInt(),
                            currentItem.fadjrTime,
                            currentItem.voshodTime,
                            currentItem.zuhrTime,
                            currentItem.asrTime,
                            currentItem.magribTime,
                            currentItem.ishaTime
                        )
                    )
                }
                // Set inside the loop, so the title changes only when the list has at least one
                // entry; monthNumber 3 shows getMonthNames()[2].
                view?.findViewById<TextView>(R.id.month_choose_tv)?.text =
                    getMonthNames()[monthNumber - 1]
            }
        }
        // sortedWith returns a new list and its sort is stable, so rows with the same day keep
        // their input order.
        val sortedMonthTimes = monthTimes.sortedWith(TimeComparator())
        sortedTimes.clear()
        sortedTimes.addAll(sortedMonthTimes)
        timeAdapter.updateItems(sortedTimes, monthNumber)
        timeScreenshotAdapter.setTimes(sortedTimes)

    }

    private class TimeComparator : Comparator<TimeEntry>{
        override fun compare(first: TimeEntry, second: TimeEntry): Int {
            // Ascending by day number only; the time fields are not compared.
            return compareValues(first.day, second.day)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is built, for the theme to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

    }

    /**
     * Returns null before the view is created and after it is destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        // Gives callers outside the class a static way to reach the private shareImage.
        @JvmStatic
        fun shareUri(sheet: MonthTableBottomSheet, uri: Uri) = sheet.shareImage(uri)
    }
}
