package com.valvobex.wallpaper.ui.diy.background

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.valvobex.wallpaper.data.source.WallpapersRepository

class DiyChoseBgViewModel(application: Application, private val wallpapersRepository: WallpapersRepository) :
    AndroidViewModel(application) {

    /**
     * These fields expose the mutable LiveData instances themselves, so callers can post values
     * directly.
     */
    private val _events = MutableLiveData<Any>()
    val events: MutableLiveData<Any> = _events

    private val _loading = MutableLiveData<Any>()
    val loading: MutableLiveData<Any> = _loading

    private val _uri = MutableLiveData<Any>()
    val uri: MutableLiveData<Any> = _uri

    /**
     * Holds parameters for this screen's events and lives as long as the ViewModel.
     */
    private val bundle = Bundle()

}
