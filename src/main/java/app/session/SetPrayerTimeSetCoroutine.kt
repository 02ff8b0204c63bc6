package app.session

import app.city.model.SchedulePrayerTime

fun SessionManager.setPrayerTimeSetCoroutine(prayerTimeSet: ArrayList<SchedulePrayerTime>) {

    // Elements are the schedule rows of the prayer-time list.
    prayerTimeSetLiveData.value = prayerTimeSet

}
