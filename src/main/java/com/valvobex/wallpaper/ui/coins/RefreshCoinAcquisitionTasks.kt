/*
 * Called like a function, it suspends while the view model's wallpapersRepository refreshes coin
 * acquisition tasks.
 */
package com.valvobex.wallpaper.ui.coins

class RefreshCoinAcquisitionTasks(private val viewModel: CoinsCenterViewModel) {

    suspend operator fun invoke() {
        viewModel.wallpapersRepository.refreshCoinAcquisitionTasks()
    }
}
