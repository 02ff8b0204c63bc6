package app.prayer.ui2

import android.content.SharedPreferences
import app.core.ui.screens.prayer.PrayerTimeViewModel
import app.repository.home.CityRepository
import app.session.SessionManager

/**
 * The calculation-method screen's view model under the name the DI graph binds it by.
 */
class PrayerViewModel(
    sessionManager: SessionManager,
    cityRepository: CityRepository,
    sharedPreferences: SharedPreferences,
    editor: SharedPreferences.Editor
) : PrayerTimeViewModel(sessionManager, cityRepository, sharedPreferences, editor)
