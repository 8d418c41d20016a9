/*
 * Holds the splash screen back until two background tasks meet: one sleeps for a remotely set
 * duration, and the other loads the ad config and then registers subscription SKUs. Status.Finish
 * is posted only after both have ended, and canStart, dataLoading and dataLoadComplete all derive
 * from it. The tasks hand off through initFinished, loadFinished and callback under a lock on this
 * view model.
 */
package com.valvobex.wallpaper.ui.splash

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.valvobex.wallpaper.ActivityTracker
import com.valvobex.wallpaper.Event
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.valvobex.wallpaper.misc.ad.AdConfig
import com.valvobex.wallpaper.misc.ad.getRemoteConfig
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.xm.play.billing.Billing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.valvobex.wallpaper.misc.config.RemoteConfig

class SplashViewModel(application: Application, private val repository: WallpapersRepository) :
    AndroidViewModel(application) {

    private val mutableStatus = MutableLiveData<Status>()
    val status: LiveData<Status> = mutableStatus

    /** True once loading is done and the splash may move on. */
    val canStart: LiveData<Boolean> = status.map { it is Status.Finish }

    /** Posted once loading is done, for the splash fragment. */
    val dataLoadComplete: LiveData<Event<Any>> = MediatorLiveData<Event<Any>>().apply {
        // Only Finish values are forwarded; any other status leaves the event unchanged.
        addSource(status) { if (it is Status.Finish) value = Event(it) }
    }

    /** True until loading is done (the fragment's progress bar). */
    val dataLoading: LiveData<Boolean> = status.map { it !is Status.Finish }

    /**
     * Holds a deferred Finish post. The delay task stores it when SKU setup has not finished yet,
     * and startTask takes it and clears it.
     */
    var callback: (suspend () -> Unit)? = null

    @Volatile
    private var initFinished = false

    @Volatile
    var loadFinished = false

    var adConfig: AdConfig? = null

    fun start(savedInstanceState: Bundle?) {
        // With another activity already tracked, SKU setup also starts now, on top of the run at
        // the end of startLoadTask.
        if (ActivityTracker.activities.size > 1) {
            viewModelScope.launch { startTask() }
        }
        // Fall back to 8 seconds when the remote value is missing
        val delay = RemoteConfig.getLong("splash_duration_max").let {
            if (it == 0L) 8000L else it
        }
        viewModelScope.launch(Dispatchers.IO) {
            startDelayTask(delay)
        }

        viewModelScope.launch(Dispatchers.IO) {
            startLoadTask(savedInstanceState)
        }
    }

    private suspend fun startTask() {
        initSubs()
        val pending = synchronized(this) {
            initFinished = true
            // Taking callback and nulling it inside the lock means a deferred Finish is handed to
            // only one caller.
            if (loadFinished) callback.also { callback = null } else null
        }
        pending?.invoke()
    }

    private fun startDelayTask(delay: Long) {
        Thread.sleep(delay)
        // Example: if SKU setup finished at 3 s and the delay is 8000 ms, Finish posts here at 8
        // s; if setup is still running, the post waits for startTask.
        synchronized(this) {
            if (initFinished) {
                mutableStatus.postValue(Status.Finish())
            } else {
                callback = {
                    mutableStatus.postValue(Status.Finish())
                }
            }
        }
    }

    private suspend fun startLoadTask(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            adConfig = AdConfig.getRemoteConfig()
        }
        loadFinished = true

        startTask()
    }

    private suspend fun initSubs() {
        val subsConfig = repository.getSubsConfig()
        val subs = subsConfig?.subs?.map { it.sku }
        if (!subs.isNullOrEmpty()) {
            Billing.repository.setSubsSkus(subs)
            SubscribeManager.observeSkus(subs)
        }
    }

    sealed class Status {
        class Finish : Status()
    }
}
