/*
 * Suspends while the view model's repository refreshes coin acquisition tasks.
 */
package com.valvobex.wallpaper.ui.coins

suspend fun ContinuousCheckInViewModel.refreshCoinTasks() {
    wallpapersRepository.refreshCoinAcquisitionTasks()
}
