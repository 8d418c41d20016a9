/*
 * Starts the lucky spin load in viewModelScope. It sets the loading flag, then stops with an empty
 * result when no network is available. Otherwise it runs the task, server time and cache reads
 * concurrently and passes all three results to handleLuckyConfig.
 */
package com.valvobex.wallpaper.ui.coins.lucky

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.ObjectHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun LuckyViewModel.loadLuckyConfig() {
    viewModelScope.launch {
        mutableLuckyState.setValue(true)
        if (!NetworkUtils.isNetworkAvailable(getApplication<Application>())) {
            mutableLuckyState.setValue(false)
            mutableResult.setValue(ObjectHolder(Unit))
            return@launch
        }

        // All three async calls start before any await, so the requests overlap and the total wait
        // is about that of the slowest one.
        val coinTaskDeferred = async { coinTask() }
        val serverTaskDeferred = async { serverTask() }
        val configTaskDeferred = async { configTask() }

        val coinResult = coinTaskDeferred.await()
        val serverTimeResult = serverTaskDeferred.await()
        val cacheConfig = configTaskDeferred.await()

        withContext(Dispatchers.Default) {
            handleLuckyConfig(coinResult, serverTimeResult, cacheConfig)
        }
    }
}
