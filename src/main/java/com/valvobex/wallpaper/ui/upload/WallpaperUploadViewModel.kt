/*
 * Holds the upload form and sends the chosen file with its title and designer to the repository,
 * publishing busy state and outcome as one-shot events. upload() checks the busy flag, the file
 * and both fields before launching the repository call in viewModelScope.
 */
package com.valvobex.wallpaper.ui.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.valvobex.wallpaper.Event
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.valvobex.wallpaper.misc.report.report
import java.io.File
import kotlinx.coroutines.launch

class WallpaperUploadViewModel(
  private val wallpapersRepository: WallpapersRepository
) : ViewModel() {

  private val _uploadingStatusChangedEvent = MutableLiveData<Event<Boolean>>()
  val uploadingStatusChangedEvent: LiveData<Event<Boolean>> = _uploadingStatusChangedEvent

  private val _uploadResultEvent = MutableLiveData<Event<Boolean>>()
  val uploadResultEvent: LiveData<Event<Boolean>> = _uploadResultEvent

  /**
   * Must point to an existing, readable file before upload() runs, or a false result event is
   * posted at once.
   */
  var file: File? = null

  val title = MutableLiveData<String>()
  val designer = MutableLiveData<String>()

  val titleValid = title.map { !it.isNullOrEmpty() }
  val designerValid = designer.map { !it.isNullOrEmpty() }

  fun upload() {
    // Ignore repeated requests while an upload is in progress
    val uploading = _uploadingStatusChangedEvent.value?.peekContent() == true
    if (uploading) {
      return
    }

    val file = file
    if (file == null || !file.exists() || !file.canRead()) {
      _uploadResultEvent.value = Event(false)
      return
    }

    // Only null or empty text is rejected here; whitespace-only text passes.
    val title = title.value.orEmpty()
    if (title.isNullOrEmpty()) {
      _uploadResultEvent.value = Event(false)
      return
    }

    val designer = designer.value.orEmpty()
    if (designer.isNullOrEmpty()) {
      _uploadResultEvent.value = Event(false)
      return
    }

    viewModelScope.launch {
      // The busy flag brackets the repository call: raised before it and lowered once it returns.
      _uploadingStatusChangedEvent.value = Event(true)
      val success = wallpapersRepository.upload(
        file,
        0,
        title,
        designer
      )
      _uploadingStatusChangedEvent.value = Event(false)
      _uploadResultEvent.value = Event(success)
      if (success) {
        report("upload", "success")
      }
    }
    // Runs only after all checks pass, right after launching, while the success report waits for
    // the result.
    report("upload", "upload_click")
  }
}
