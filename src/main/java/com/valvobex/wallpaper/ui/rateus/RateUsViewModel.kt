/*
 * Holds the chosen star rating and turns the rate and feedback actions into one-shot events for
 * the sheet, storing flags in PreferenceHelper and logging each rating.
 */
package com.valvobex.wallpaper.ui.rateus

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.Event
import com.valvobex.wallpaper.misc.report.AnalyticsLogger

/**
 * The rate-us sheet: the stars pick a rating; rating sends five stars (once per install) to the
 * store page and any lower rating to the feedback mail.
 */
class RateUsViewModel : ViewModel() {

    var source = ""

    private val _rating = MutableLiveData<Int>()
    val rating: LiveData<Int> = _rating

    /** The rate button is enabled once a star is chosen. */
    private val _rated = MutableLiveData(false)
    val rated: LiveData<Boolean> = _rated

    val closeEvent = MutableLiveData<Event<Unit>>()
    val dismissEvent = MutableLiveData<Event<Unit>>()
    val playStoreEvent = MutableLiveData<Event<Unit>>()
    val feedbackEvent = MutableLiveData<Event<Unit>>()

    fun rateScore(score: Int) {
        // Any score enables rating; the value is not range-checked here.
        _rating.value = score
        _rated.value = true
    }

    @Suppress("UNUSED_PARAMETER")
    fun rate(context: Context) {
        // With no star chosen, rate does nothing: no event, no preference write, no log.
        val rate = _rating.value ?: return
        // Example: a rating of 5 with rated_five_star false and a stored rated_version_code below
        // 119 goes to the store; a 4, or a second 5, goes to feedback.
        if (rate == 5 && !PreferenceHelper.getBoolean("rated_five_star", false)
            && 119 > PreferenceHelper.getInt("rated_version_code")
        ) {
            PreferenceHelper.putBoolean("rated_five_star", true)
            playStoreEvent.value = Event(Unit)
        } else {
            feedbackEvent.value = Event(Unit)
        }
        // Set after the target event, so with setValue the target's observer runs before the close
        // observer.
        closeEvent.value = Event(Unit)
        PreferenceHelper.putInt(119, "rated_version_code")
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("cnt", rate.toString())
        AnalyticsLogger.logEvent(bundle, "rate", "button_click")
    }

    @Suppress("UNUSED_PARAMETER")
    fun feedback(context: Context) {
        feedbackEvent.value = Event(Unit)
        closeEvent.value = Event(Unit)
    }
}
