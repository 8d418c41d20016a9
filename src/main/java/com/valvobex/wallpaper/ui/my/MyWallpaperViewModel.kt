package com.valvobex.wallpaper.ui.my

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper

class MyWallpaperViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each result is a MutableLiveData that the tabs post to, behind a read-only LiveData that the
     * activity observes: a tapped wallpaper to open in detail, the start button of an empty list
     * (0 history, 1 liked), the start button of the empty DIY list, a DIY wallpaper to preview.
     */
    val diyResult = MutableLiveData<ObjectHolder<OpenDetailsData>>()
    val diyResultData: LiveData<ObjectHolder<OpenDetailsData>> = diyResult

    val savedResult = MutableLiveData<ObjectHolder<Int>>()
    val savedResultData: LiveData<ObjectHolder<Int>> = savedResult

    val likedResult = MutableLiveData<ObjectHolder<Int>>()
    val likedResultData: LiveData<ObjectHolder<Int>> = likedResult

    val deleteResult = MutableLiveData<ObjectHolder<DiyWallpaper>>()
    val deleteResultData: LiveData<ObjectHolder<DiyWallpaper>> = deleteResult

    fun selectPager(index: Int) {
        savedResult.value = ObjectHolder(index)
    }

    fun openDetails(data: OpenDetailsData) {
        diyResult.value = ObjectHolder(data)
    }
}
