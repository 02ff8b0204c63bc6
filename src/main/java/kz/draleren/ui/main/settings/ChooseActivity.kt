/*
 * Lets the user pick one of nine options, shows the pick with a check mark, previews it from the
 * toolbar, and returns it as a numeric result code. onCreate reads the "name" and "option" extras,
 * hides rows that don't apply and marks the starting choice, and setChosen changes the choice as
 * rows are picked. The play item toggles a MediaPlayer that onStart creates and onStop releases,
 * so previews depend on the player existing between those calls. Leaving by the back key or the
 * home arrow turns chosenOption into a result code before finishing.
 */
package kz.draleren.ui.main.settings

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Vibrator
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.core.BaseToolbarActivity
import app.ids.ViewIds
import kz.draleren.R

class ChooseActivity : BaseToolbarActivity() {
    /**
     * The launching intent's extras, read for "name" (toolbar title and which rows to hide) and
     * "option" (the starting choice).
     */
    private var extras: Bundle? = null
    /**
     * Holds one of the nine option strings. It drives the check mark, what the play item previews,
     * and the result code set on exit.
     */
    private var chosenOption: String? = null
    var playMenuItem: MenuItem? = null
    /**
     * True when "name" equals the fadjr string. The reciter options then play their fajr
     * recordings instead of the regular ones.
     */
    private var fajrMode = false
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.choose_activity_menu, menu)
        // Kept so playback code can swap between the play and stop icons. It stays null until the
        // menu is inflated, which is why later uses go through ?.
        playMenuItem = menu.findItem(R.id.play_music)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // The result is set before finish() so the caller receives the current choice.
                finishWithResultForOption()
                onStop()
                finish()
                super.onKeyDown(keyCode, event)
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finishWithResultForOption()
                onStop()
                finish()
                return super.onOptionsItemSelected(item)
            }
            R.id.play_music -> {
                // If audio is already playing, the icon goes back to play before the branch below
                // pauses or stops it. That way a second press always leaves the play icon showing.
                if (mediaPlayer!!.isPlaying == true) {
                    playMenuItem?.setIcon(R.drawable.ic_play_circle_outline_black_24dp)
                }
                when (chosenOption) {
                    "Азан 1" -> {
                        // Each sound option toggles. A press while playing pauses, and a press
                        // while idle calls playRawResource, which restarts the clip from the
                        // beginning rather than resuming.
                        if (mediaPlayer!!.isPlaying == true) {
                            mediaPlayer!!.pause()
                        } else {
                            playRawResource(R.raw.azan1)
                        }
                    }
                    "Азан 2" -> {
                        if (mediaPlayer!!.isPlaying == true) {
                            mediaPlayer!!.pause()
                        } else {
                            playRawResource(R.raw.azan2)
                        }
                    }
                    "Ашимов" -> {
                        if (mediaPlayer!!.isPlaying == true) {
                            mediaPlayer!!.pause()
                        } else {
                            // For example, with fajrMode true and "Ашимов" chosen, this plays
                            // ashimov_kasym_fajr.
                            playRawResource(if (fajrMode) R.raw.ashimov_kasym_fajr else R.raw.ashimov_kasym)
                        }
                    }
                    "Мишари" -> {
                        if (mediaPlayer!!.isPlaying == true) {
                            mediaPlayer!!.pause()
                        } else {
                            playRawResource(if (fajrMode) R.raw.mishary_rashid_fajr else R.raw.mishary_rashid)
                        }
                    }
                    "Нафиа" -> {
                        if (mediaPlayer!!.isPlaying == true) {
                            mediaPlayer!!.pause()
                        } else {
                            playRawResource(if (fajrMode) R.raw.muhammad_nafea_fajr else R.raw.muhammad_nafea)
                        }
                    }
                    "Эр" -> {
                        if (mediaPlayer!!.isPlaying == true) {
                            mediaPlayer!!.pause()
                        } else {
                            playRawResource(if (fajrMode) R.raw.remzi_er_fajr else R.raw.remzi_er)
                        }
                    }
                    "Вибрация" -> {
                        if (mediaPlayer!!.isPlaying == true) {
                            mediaPlayer!!.stop()
                        }
                        (getSystemService("vibrator") as Vibrator)
                            .vibrate(longArrayOf(0L, 200L, 100L, 200L, 100L, 200L, 100L), -1)
                    }
                    "Без звука" -> if (mediaPlayer!!.isPlaying == true) {
                        mediaPlayer!!.stop()
                    }
                    "Отключить" -> if (mediaPlayer!!.isPlaying == true) {
                        mediaPlayer!!.stop()
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun setChosen(view: View) {
        // Every mark is cleared first, so exactly one is visible afterwards. An unmatched id
        // reaches else and returns with all marks hidden and chosenOption unchanged.
        resetCheckMarks()
        when (view.id) {
            R.id.azan1 -> {
                findViewById<View>(ViewIds.checkMark1).visibility = View.VISIBLE
                chosenOption = "Азан 1"
            }
            R.id.azan2 -> {
                findViewById<View>(ViewIds.checkMark2).visibility = View.VISIBLE
                chosenOption = "Азан 2"
            }
            R.id.vibration -> {
                findViewById<View>(ViewIds.checkMark3).visibility = View.VISIBLE
                chosenOption = "Вибрация"
            }
            R.id.noSound -> {
                findViewById<View>(ViewIds.checkMark4).visibility = View.VISIBLE
                chosenOption = "Без звука"
            }
            R.id.turnOff -> {
                findViewById<View>(ViewIds.checkMark5).visibility = View.VISIBLE
                chosenOption = "Отключить"
            }
            R.id.ashimov -> {
                findViewById<View>(ViewIds.checkMark_ashimov).visibility = View.VISIBLE
                chosenOption = "Ашимов"
            }
            R.id.mishary -> {
                findViewById<View>(ViewIds.checkMark_mishary).visibility = View.VISIBLE
                chosenOption = "Мишари"
            }
            R.id.nafea -> {
                findViewById<View>(ViewIds.checkMark_nafea).visibility = View.VISIBLE
                chosenOption = "Нафиа"
            }
            R.id.er -> {
                findViewById<View>(ViewIds.checkMark_er).visibility = View.VISIBLE
                chosenOption = "Эр"
            }
            else -> {
                return
            }
        }
    }

    override fun getCollapsedTitle(): String? {
        // Throws if the activity was started without extras.
        return extras!!.getString("name")
    }

    /**
     * Hides all nine check marks. INVISIBLE rather than GONE keeps each mark's space in the
     * layout.
     */
    fun resetCheckMarks() {
        findViewById<View>(ViewIds.checkMark1).visibility = View.INVISIBLE
        findViewById<View>(ViewIds.checkMark2).visibility = View.INVISIBLE
        findViewById<View>(ViewIds.checkMark3).visibility = View.INVISIBLE
        findViewById<View>(ViewIds.checkMark4).visibility = View.INVISIBLE
        findViewById<View>(ViewIds.checkMark5).visibility = View.INVISIBLE
        findViewById<View>(ViewIds.checkMark_ashimov).visibility = View.INVISIBLE
        findViewById<View>(ViewIds.checkMark_mishary).visibility = View.INVISIBLE
        findViewById<View>(ViewIds.checkMark_nafea).visibility = View.INVISIBLE
        findViewById<View>(ViewIds.checkMark_er).visibility = View.INVISIBLE
    }

    /**
     * Maps the option to its code: 1–5 for the first five options and 11–14 for the four reciters.
     * A null or unmatched chosenOption sets no result.
     */
    fun finishWithResultForOption() {
        when (chosenOption) {
            "Азан 1" -> setResult(1)
            "Азан 2" -> setResult(2)
            "Вибрация" -> setResult(3)
            "Без звука" -> setResult(4)
            "Отключить" -> setResult(5)
            "Ашимов" -> setResult(11)
            "Мишари" -> setResult(12)
            "Нафиа" -> setResult(13)
            "Эр" -> setResult(14)
        }
    }

    /**
     * Overridden with an empty body, so calls to it from the base class do nothing on this screen.
     */
    override fun setAdBannerOnToolbarAvailability(availability: Boolean) {}

    fun playRawResource(resId: Int) {
        // The icon switches to stop before loading, so it stays stop even if loading throws.
        playMenuItem?.setIcon(R.drawable.ic_stop_black_24dp)
        // A raw resource lives inside the package file, so the descriptor must be paired with its
        // start offset and declared length to read only this clip.
        val afd = resources.openRawResourceFd(resId)
        try {
            // reset() returns the player to its idle state from playing, paused or stopped.
            // setDataSource is only accepted in that state.
            mediaPlayer!!.reset()
            mediaPlayer!!.setDataSource(
                afd.fileDescriptor,
                afd.startOffset,
                afd.declaredLength
            )
            mediaPlayer!!.prepare()
            mediaPlayer!!.start()
            afd.close()
        } catch (e: Exception) {
            // Any failure is only logged. Playback does not start, and the descriptor stays open.
            e.printStackTrace()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose)
        extras = intent.extras
        // When opened for the sunrise entry, the four reciter rows are removed.
        if (extras!!.getString("name") == getString(R.string.sunrise)) {
            findViewById<View>(ViewIds.ashimov).visibility = View.GONE
            findViewById<View>(ViewIds.mishary).visibility = View.GONE
            findViewById<View>(ViewIds.nafea).visibility = View.GONE
            findViewById<View>(ViewIds.er).visibility = View.GONE
        }
        fajrMode = extras!!.getString("name") == getString(R.string.fadjr)
        // In fajr mode the azan1 row is removed and azan2 is forced visible.
        if (fajrMode) {
            findViewById<View>(ViewIds.azan1).visibility = View.GONE
            findViewById<View>(ViewIds.azan2).visibility = View.VISIBLE
        }
        resetCheckMarks()
        // Defaults to "Отключить" when the extras have no "option" entry, so a check mark is
        // always shown.
        chosenOption = extras!!.getString("option", "Отключить")
        when (chosenOption) {
            "Ашимов" -> findViewById<View>(ViewIds.checkMark_ashimov).visibility = View.VISIBLE
            "Мишари" -> findViewById<View>(ViewIds.checkMark_mishary).visibility = View.VISIBLE
            "Нафиа" -> findViewById<View>(ViewIds.checkMark_nafea).visibility = View.VISIBLE
            "Эр" -> findViewById<View>(ViewIds.checkMark_er).visibility = View.VISIBLE
            "Азан 1" -> findViewById<View>(ViewIds.checkMark1).visibility = View.VISIBLE
            "Азан 2" -> findViewById<View>(ViewIds.checkMark2).visibility = View.VISIBLE
            "Вибрация" -> findViewById<View>(ViewIds.checkMark3).visibility = View.VISIBLE
            "Без звука" -> findViewById<View>(ViewIds.checkMark4).visibility = View.VISIBLE
            "Отключить" -> findViewById<View>(ViewIds.checkMark5).visibility = View.VISIBLE
        }
        setupToolbar(findViewById<View>(ViewIds.toolbar) as Toolbar)
    }

    override fun onStart() {
        super.onStart()
        // Created with azan1 preloaded, but playRawResource resets it before every preview, so
        // that source is only a starting state.
        mediaPlayer = MediaPlayer.create(this, R.raw.azan1)
        // Restores the play icon when a clip finishes on its own.
        mediaPlayer?.setOnCompletionListener {
            playMenuItem?.setIcon(R.drawable.ic_play_circle_outline_black_24dp)
        }
    }

    override fun onPause() {
        // Pausing keeps the player's state, so it can be released cleanly in onStop.
        mediaPlayer?.pause()
        super.onPause()
    }

    /**
     * Releases the player and clears the field; onStart creates a new one when the screen comes
     * back.
     */
    override fun onStop() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onStop()
    }
}
