package app.session

fun SessionManager.setPrayerTimeSetCoroutine(prayerTimeSet: ArrayList<Any>) {

    // Elements are typed Any, so callers must agree on what the list holds.
    prayerTimeSetLiveData.value = prayerTimeSet

}
