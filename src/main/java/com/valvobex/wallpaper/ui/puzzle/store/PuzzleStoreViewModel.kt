/*
 * Exposes the repository's coin balance observation, created once when the view model is built.
 */
package com.valvobex.wallpaper.ui.puzzle.store

import androidx.lifecycle.ViewModel

import com.valvobex.wallpaper.data.source.WallpapersRepository

class PuzzleStoreViewModel(wallpapersRepository: WallpapersRepository) : ViewModel() {

    val coinsBalance = wallpapersRepository.observerCoinsBalance()

}
