package app.session

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.city.model.ContentCity
import app.city.model.ContentCitySelectedItem
import app.city.model.ContentPost
import app.city.model.Gender
import app.city.model.MosquesPost
import app.city.model.SchedulePrayerTime
import app.compass.LocaleManager
import app.dao.AppDatabase2
import app.prayer.ui.state.PrayerTimeSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds app-wide state as LiveData objects. Setters post their values on the main thread through
 * GlobalScope. The city list, chosen city, prayer times and posts are loaded from the database on
 * IO the first time they are read, and each getter returns the same LiveData object on every call.
 * Gender is kept in shared preferences.
 */
@SuppressLint("RestrictedApi")
class SessionManager(
    private val application: Application,
    internal val blogPostDao: AppDatabase2,
    private val sharedPreferences: SharedPreferences
) {
    private val logTag = "AppDebug"

    /**
     * cityItem is the chosen city, loaded from blogPostDao.getCityItem. currentCity, on the next
     * line, changes only through setCurrentCity and is exposed as locationGpsCityItem.
     */
    private val cityItem = MutableLiveData<ContentCitySelectedItem>()
    private val currentCity = MutableLiveData<ContentCitySelectedItem>()
    private val mosqueList = MutableLiveData<List<MosquesPost>>()
    private val location = MutableLiveData<Location>()
    private val namazTime = MutableLiveData<PrayerTimeSlot>()
    private val contentPostList = MutableLiveData<List<ContentPost>>()
    private val contentCityList = MutableLiveData<List<ContentCity>>()
    private val prayerTimeList = MutableLiveData<List<SchedulePrayerTime>>()

    /**
     * getGender overwrites this from the stored preference on every call, so its initial value
     * never decides a result.
     */
    private var gender: Gender = Gender.MEN

    val locationLatLng: LiveData<Location> get() = location
    val locationGpsCityItem: LiveData<ContentCitySelectedItem> get() = currentCity
    @JvmField val state: LiveData<PrayerTimeSlot> = namazTime
    @JvmField val preferences: SharedPreferences = sharedPreferences

    internal val lastLocationLiveData get() = location
    internal val cityListLiveData get() = contentCityList
    internal val cityItemLiveData get() = cityItem
    internal val gpsCityItemLiveData get() = currentCity
    internal val mosqueListLiveData get() = mosqueList
    internal val prayerTimeSetLiveData get() = prayerTimeList

    /**
     * setValue must run on the main thread, so each setter switches to Main through GlobalScope.
     * The value arrives asynchronously, so reading the LiveData right after the call can still
     * return the old value.
     */
    fun setContentCityList(contentCityList: ArrayList<ContentCity>) {
        GlobalScope.launch(Main) {
            this@SessionManager.contentCityList.setValue(contentCityList)
        }
    }

    fun setCurrentCity(city: ContentCitySelectedItem) {
        GlobalScope.launch(Main) {
            currentCity.setValue(city)
        }
    }


    /**
     * Пастоянное значение гендера.
     */
    fun setGender(value: Gender) {
        // The gender is saved as the string "men" or "women" under pref_gender, the key that
        // getGender reads back.
        when (value) {
            Gender.MEN -> sharedPreferences.edit().putString("pref_gender","men").apply()
            Gender.WOMEN -> sharedPreferences.edit().putString("pref_gender","women").apply()
        }
    }

    /**
     * With isServer true, the locale code "kk" becomes "kz", and every other code passes through
     * unchanged. For example, with "kk" stored, getLanguage(true) gives "kz" and
     * getLanguage(false) gives "kk".
     */
    fun getLanguage(isServer:Boolean): String {
        val language = LocaleManager.getLanguage(sharedPreferences)

        if (isServer) {
            if (language == "kk") {
                return "kz"
            }
        }
        return language
    }



    fun getGender(): Gender {

       // A missing key defaults to "men". Any stored value other than "women" also maps to MEN.
       val genderPref =  sharedPreferences.getString("pref_gender","men")

        if (genderPref == "women") {
            gender = Gender.WOMEN
        } else {
            gender = Gender.MEN
        }
        return gender
    }



    fun getContentCityList(): LiveData<List<ContentCity>> {
        // The database is read only while the LiveData is still empty. The second null check on
        // Main stops a value set in the meantime by setContentCityList from being overwritten by
        // the database result.
        if (contentCityList.value==null) {
            CoroutineScope(IO).launch {
                val arrayCity = blogPostDao.getCities()
                withContext(Main){
                    if (contentCityList.value == null) contentCityList.setValue(arrayCity.toList())
                }
            }
        }
        return contentCityList
    }

    ///. главное местоположение
    fun getCurrentCity(): LiveData<ContentCitySelectedItem> {
        return currentCity
    }

    fun setCityItem(city: ContentCitySelectedItem) {
        GlobalScope.launch(Main) {
            setLocationCityValueItemCoroutine(city)
        }
    }



    fun getCityItem(): LiveData<ContentCitySelectedItem> {
        // This follows the same load-once pattern as getContentCityList, using the city item
        // stored in the database.
        if (cityItem.value == null) {
            CoroutineScope(IO).launch {
                val currentItemCity = blogPostDao.getCityItem()
                withContext(Main) {
                    if (cityItem.value == null) cityItem.setValue(currentItemCity)
                }
            }
        }
        return cityItem
    }

    fun setMosqueList(mosqueList: List<MosquesPost>) {
        GlobalScope.launch(Main) {
            this@SessionManager.mosqueList.setValue(mosqueList)
        }
    }

    fun setContentPostList(contentPostList: List<ContentPost>) {
        GlobalScope.launch(Main) {
            val listContentPost = ArrayList<ContentPost>()
            for (post in contentPostList) {
                // A post is kept when its gender matches the user's, is null, or is the string
                // "null". For example, a WOMEN user keeps "women", "null" and null posts but drops
                // "men" posts.
                val shouldBeShow = when (getGender()) {
                    Gender.MEN -> (post.gender == "men" || post.gender == "null" || post.gender == null)
                    Gender.WOMEN -> (post.gender == "women" || post.gender == "null" || post.gender == null)
                }
                if (shouldBeShow){
                    // The post's lang must equal the server language code. With locale "kk", only
                    // posts tagged "kz" pass.
                    if (post.lang!! == getLanguage(true)) {
                        listContentPost.add(post)
                    }
                } else continue

            }
            // The filtered list replaces the whole previous value. An empty input stores an empty
            // list rather than null, so later getContentPostList calls skip the database.
            this@SessionManager.contentPostList.setValue(listContentPost)
        }
    }

    fun setLocation(location: Location) {
        GlobalScope.launch(Main) {
            this@SessionManager.location.setValue(location)
        }
    }

    fun setPrayerTimeList(prayerTimeList: ArrayList<SchedulePrayerTime>) {
        GlobalScope.launch(Main) {
            this@SessionManager.prayerTimeList.setValue(prayerTimeList)
        }
    }

    fun setNamazTime(namazTime: PrayerTimeSlot){
        GlobalScope.launch(Main) {
            this@SessionManager.namazTime.setValue(namazTime)
        }
    }


    fun getPrayerTimeList(): LiveData<List<SchedulePrayerTime>> {
        // Prayer times follow the same load-once pattern, and the Main-side null check protects
        // values set by setPrayerTimeList.
        if (prayerTimeList.value==null) {
            CoroutineScope(IO).launch {
                val arrayNamaz = blogPostDao.getNamazTimes()
                withContext(Main) {
                    if (prayerTimeList.value == null) prayerTimeList.setValue(arrayNamaz.toList())
                }
            }
        }

        return prayerTimeList
    }

    /** The chosen city: [getCityItem]. */
    fun getSelectedCity(): LiveData<ContentCitySelectedItem> = getCityItem()

    /** The chosen city: [getCityItem]. */
    fun getCityLiveData(): LiveData<ContentCitySelectedItem> = getCityItem()

    /** The stored prayer times: [getPrayerTimeList]. */
    fun getPrayerTimes(): LiveData<List<SchedulePrayerTime>> = getPrayerTimeList()

    /** The posts for the user's gender and language: [getContentPostList]. */
    fun getChanges(): LiveData<List<ContentPost>> = getContentPostList()

    fun getContentPostList():LiveData<List<ContentPost>>{

        // On first read, the raw database posts go through setContentPostList so the gender and
        // language filter applies. That call launches another Main coroutine, so the value arrives
        // one dispatch later.
        if (contentPostList.value==null) {
            CoroutineScope(IO).launch {
                val listPost = blogPostDao.getPosts()
                withContext(Main){
                    if (contentPostList.value == null) setContentPostList(listPost.toList())
                }
            }
        }

        return contentPostList
    }



    /**
     * The calculation method chosen in the settings, as its id.
     */
    fun getPrayerMethod(): Int =
        application.getSharedPreferences("ApplicationPreferences", Context.MODE_PRIVATE)
            .getString("switch_namaz", "8")!!.toInt()

    fun isInternetConnected(): Boolean {
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var result = false

        try {
            // activeNetworkInfo is null when no network is active. The !! then throws, and the
            // catch logs the error and returns false.
            val isConnected: Boolean = connectivityManager.activeNetworkInfo!!.isConnected()
            if (isConnected){
                result = true
            }
        } catch (exception: Exception) {
            Log.e(logTag, "isConnectedToTheInternet: ${exception.message}")

            result = false
        }

       return result
    }




}
