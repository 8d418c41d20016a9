package com.valvobex.wallpaper.ui.my

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class MyWallpaperViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each result is a private MutableLiveData behind a read-only LiveData, so only this view
     * model can post values and observers can only read them.
     */
    private val _diyResult = MutableLiveData<Any>()
    val diyResultData: LiveData<Any> = _diyResult

    private val _savedResult = MutableLiveData<Any>()
    val savedResultData: LiveData<Any> = _savedResult

    private val _likedResult = MutableLiveData<Any>()
    val likedResultData: LiveData<Any> = _likedResult

    private val _deleteResult = MutableLiveData<Any>()
    val deleteResultData: LiveData<Any> = _deleteResult

}
