/*
 * Passes the privacy-policy answer to observers as an Event and reports which button was clicked,
 * together with the consent-region flag. The companion check decides whether the policy screen is
 * needed.
 */
package com.valvobex.wallpaper.ui.privacy

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valvobex.wallpaper.Event
import com.valvobex.wallpaper.WallpaperApplication
import com.valvobex.wallpaper.misc.report.reportPrivacyNegativeClick
import com.valvobex.wallpaper.misc.report.reportPrivacyPositiveClick

class PrivacyPolicyViewModel : ViewModel() {
  private val _resultEvent = MutableLiveData<Event<Boolean>>()
  internal val resultEvent: LiveData<Event<Boolean>> = _resultEvent

  companion object {
    /**
     * The screen is shown only outside the consent region and only while no accepted flag is
     * stored. A consent-region user gets false even before accepting.
     */
    fun needShowPrivacyPolicy(applicationContext: Context) = !applicationContext.isEu() && privacyPolicyNotAccepted()
  }

  fun onResult(accepted: Boolean) {
    // The event is published before reporting, so observers receive the answer whichever report
    // call runs.
    _resultEvent.value = Event(accepted)
    if (accepted) {
      reportPrivacyPositiveClick(WallpaperApplication.context.isEu())
    } else {
      reportPrivacyNegativeClick(WallpaperApplication.context.isEu())
    }
  }
}
