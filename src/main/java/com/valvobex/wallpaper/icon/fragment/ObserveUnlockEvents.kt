/*
 * Collects adapter unlock events. A coin unlock calls unlockCoinFree on the block config, OpenAd
 * shows the limit dialog, and other events are ignored.
 */
package com.valvobex.wallpaper.icon.fragment

suspend fun ThemeIconFragment.observeUnlockEvents() {
    adapter!!.unlockEvents.collect {
        when (it) {
            is ThemeUnlockEvent.UnlockByCoin -> {
                blockConfig.unlockCoinFree()
            }
            is ThemeUnlockEvent.OpenAd -> {
                showLimitDialog()
            }
            else -> Unit
        }
    }
}
