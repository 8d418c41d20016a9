package com.valvobex.wallpaper.ui.diy.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.valvobex.wallpaper.misc.report.CrashReporter
import java.io.File

class DiyUploadViewModel(
    val repository: WallpapersRepository
) : ViewModel() {
    private val _uploadResult = MutableLiveData<Boolean>()
    val uploadResult: LiveData<Boolean> = _uploadResult

    var title: String = ""
    var description: String = ""
    var selectedWallpaper: DiyWallpaper? = null
    /** Every change is posted to [uploadResult], which shows or hides the upload dialog. */
    var uploading = false
        set(value) {
            field = value
            _uploadResult.postValue(value)
        }
    suspend fun uploadStaticWallpaper(
        wallpaper: DiyWallpaper
    ): Boolean {
        return try {
            // The local file is resolved from the image URL through AppHelpers.filePathOf; any failure here or in
            // the upload is reported and turned into false.
            val file = File(AppHelpers.filePathOf(wallpaper.imgUrl))
            val result = repository.upload(
                file,
                1,
                title,
                description
            )
            result
        } catch (e: Exception) {
            CrashReporter.recordException(e)
            // Callers only ever see a Boolean, so a thrown exception never escapes this method.
            return false
        }
    }

    override fun onCleared() {
        uploading = false
    }
}
