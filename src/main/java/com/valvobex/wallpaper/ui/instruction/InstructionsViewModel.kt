/*
 * Publishes the user's accept or decline answer through LiveData, wrapping each answer in a new
 * Event. onResult assigns value directly, so it must run on the main thread.
 */
package com.valvobex.wallpaper.ui.instruction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valvobex.wallpaper.Event

class InstructionsViewModel : ViewModel() {
  private val _resultEvent = MutableLiveData<Event<Boolean>>()
  internal val resultEvent: LiveData<Event<Boolean>> = _resultEvent

  fun onResult(accepted: Boolean) {
    _resultEvent.value = Event(accepted)
  }
}
