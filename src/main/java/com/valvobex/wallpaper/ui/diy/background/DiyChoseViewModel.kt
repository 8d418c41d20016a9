/*
 * Holds the state of the DIY background picker: a loading flag, the background items, and a
 * message wrapped in ObjectHolder, plus a Bundle of event parameters. Each value is a
 * MutableLiveData with a read-only LiveData view. Go by the types: mutableEvents feeds isLoading,
 * mutableLoading feeds bgList, and mutableUri feeds toastMessage. Nothing here loads data.
 */
package com.valvobex.wallpaper.ui.diy.background

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.Multiple
import com.valvobex.wallpaper.data.source.WallpapersRepository

/**
 * The repository is a constructor argument, so this view model needs a factory that supplies it.
 */
class DiyChoseViewModel(application: Application, val repository: WallpapersRepository) :
    AndroidViewModel(application) {

    /**
     * The mutable LiveData instances are exposed too, so the screen's helpers can post values
     * directly.
     */
    val mutableEvents = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableEvents

    val mutableLoading = MutableLiveData<List<Multiple>>()
    val bgList: LiveData<List<Multiple>> = mutableLoading

    val mutableUri = MutableLiveData<ObjectHolder<String>>()
    val toastMessage: LiveData<ObjectHolder<String>> = mutableUri

    /**
     * Holds parameters for this screen's events and lives as long as the ViewModel.
     */
    val bundle = Bundle()

}
