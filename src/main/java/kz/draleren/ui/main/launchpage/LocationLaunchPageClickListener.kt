/*
 * Routes taps on the launch page's two buttons by type code: 0 switches to list-only mode, and 1
 * stores the GPS-detected city, which the `!!` requires to be present.
 */
package kz.draleren.ui.main.launchpage

import android.view.View
import unnamed.setListOnlyMode

class LocationLaunchPageClickListener(val type: Int,
                                      val activity: LocationLaunchPageActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.viewModel.setListOnlyMode()
            }
            1 -> {
                activity.sessionManager.setCityItem(activity.sessionManager.locationGpsCityItem.value!!)
            }
        }
    }
}
