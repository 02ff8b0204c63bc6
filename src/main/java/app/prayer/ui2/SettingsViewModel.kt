package app.prayer.ui2

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.repository.home.CityRepository
import app.session.SessionManager

/**
 * The settings screen's view model. The screen only creates it; every setting is read and written
 * through the preferences and the session.
 */
class SettingsViewModel(
    sessionManager: SessionManager,
    cityRepository: CityRepository,
    sharedPreferences: SharedPreferences,
    editor: SharedPreferences.Editor
) : ViewModel()
