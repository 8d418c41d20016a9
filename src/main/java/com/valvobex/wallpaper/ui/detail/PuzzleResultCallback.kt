/*
 * Handles the puzzle screen's result for the detail view model. An OK result with data and a known
 * wallpaper either unlocks that wallpaper or calls showExitAd. An unlock updates the wallpaper's
 * state, tells the view model, publishes the wallpaper again, fires the unlocked event and logs
 * the unlock along with the source.
 */
package com.valvobex.wallpaper.ui.detail

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.c_2
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.misc.report.AnalyticsLogger

/** The puzzle's answer to a detail page: unlock when the solved image matches, otherwise show the exit ad. */
class PuzzleResultCallback(
    private val viewModel: WallpaperDetailViewModel,
    private val showExitAd: () -> Unit
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(r: ActivityResult) {
        // A non-OK puzzle result does nothing. The exit ad only follows an OK result that
        // fails the match.
        if (r.resultCode == Activity.RESULT_OK) {
            r.data?.let { data ->
                data.getIntExtra("puzzle_play_mode", 1)
                // Without an updated wallpaper, the result is ignored.
                viewModel.wallpaperUpdated.value?.let { wallpaper ->
                    val imageUrl = wallpaper.imageUrl
                    // A missing result code reads as 2, which never unlocks.
                    val resultCode = data.getIntExtra("result_code", 2)
                    val inputUri = data.getStringExtra("input_uri")
                    // Unlock only when the puzzle reports success (1) on this same image.
                    // A result for another image shows the exit ad instead.
                    if (resultCode == 1 && inputUri == imageUrl) {
                        // Closing the screen later reports this flag as refresh_data, so
                        // the caller knows an unlock happened.
                        viewModel.unlockInProgress = true
                        // The wallpaper to unlock is taken from wallpaperData. When that holds no
                        // value, nothing further happens.
                        val wallpaperLiveData = viewModel.wallpaperData
                        wallpaperLiveData.value?.let { unlocked ->
                            unlocked.state.updateUnlockedBy(unlocked.lock.type)
                            // The state is marked unlocked by the lock's type before the view
                            // model is told.
                            viewModel.onWallpaperUnlocked(unlocked)
                            // Setting the same object again still makes LiveData notify its
                            // observers, so the views redraw with the unlocked state.
                            wallpaperLiveData.value = unlocked
                            // A new ObjectHolder is made for each unlock, so each one is a
                            // separate event.
                            viewModel._unlockedEvent.value = ObjectHolder(Unit)
                            // The analytics bundle is built from the unlocked wallpaper and the
                            // source, then tagged with the reason puzzle.
                            val bundle = AppHelpers.puzzleExtra(null, unlocked, viewModel.source)
                            bundle.putString("reason", "puzzle")
                            AnalyticsLogger.logEvent(bundle, "wallpaper", "unlock")
                            c_2.J(bundle, "wallpaper", "unlock")
                        }
                    } else {
                        showExitAd()
                    }
                }
            }
        }
    }
}
