/*
 * Handles clicks on the detail screen, and the integer given at construction picks which branch
 * each click runs. Most branches first treat a click as a way to dismiss the author watermark
 * text: while that text is visible, the click only hides it and does nothing else. Otherwise a
 * branch does one of four things: it returns a result and finishes the activity, changes the liked
 * state, hides the like and watch-ad layouts, or shows the watermark. One branch instead starts an
 * unlock through the view model or opens the download fragment.
 */
package com.valvobex.wallpaper.ui.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.view.gone

// One listener class for several buttons of the detail screen; action picks the button.
class DetailClickListener(
    private val activity: WallpaperDetailTestActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // A visible watermark takes this click, so the activity only finishes on a later
                // click once the text is gone.
                if (activity.binding.tvWallpaperAuthor.isShown) {
                    activity.binding.tvWallpaperAuthor.gone()
                } else {
                    val intent = Intent()
                    // The caller receives exit-ad code 2 and the view model's unlockInProgress
                    // flag, which is true once a coin or final rewarded-ad unlock has run.
                    intent.putExtra("start_activity_result_exit_ad", 2)
                    intent.putExtra("refresh_data", activity.getDetailViewModel().unlockInProgress)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
            1 -> {
                if (activity.binding.tvWallpaperAuthor.isShown) {
                    activity.binding.tvWallpaperAuthor.gone()
                } else {
                    activity.changeLikedStateForWallpaper(0)
                }
            }
            2 -> {
                activity.binding.run {
                    likeLayout.visibility = View.GONE
                    watchAdLayout.visibility = View.GONE
                }
            }
            3 -> {
                activity.binding.run {
                    likeLayout.visibility = View.GONE
                    watchAdLayout.visibility = View.GONE
                }
            }
            4 -> {
                // Unlike action 1, this branch changes the liked state even while the watermark is
                // showing.
                activity.changeLikedStateForWallpaper(0)
            }
            5 -> {
                if (activity.binding.tvWallpaperAuthor.isShown) {
                    activity.binding.tvWallpaperAuthor.gone()
                } else {
                    activity.run {
                        // This condition reduces to: downloads are disabled, or the wallpaper is
                        // unlocked, or remove-ads is purchased. For example, with downloads
                        // enabled, the wallpaper still locked and no purchase, the download
                        // fragment opens instead of an unlock.
                        if ((unlocked && isDownloadEnabled) || !isDownloadEnabled || SubscribeManager.isRemoveAdsPurchased()) {
                            getDetailViewModel().unlockWallpaper(this, false)
                        } else {
                            showDownloadFragment()
                        }
                    }
                }
            }
            else -> {
                if (activity.binding.tvWallpaperAuthor.isShown) {
                    activity.binding.tvWallpaperAuthor.gone()
                } else {
                    // The watermark text is built only on the first showing and reused after that;
                    // it falls back to the app name when there is no wallpaper or author name.
                    if (activity.binding.tvWallpaperAuthor.text.isNullOrEmpty()) {
                        val author =
                            activity.wallpaper?.author?.name ?: activity.getText(R.string.app_name)
                        activity.binding.tvWallpaperAuthor.text =
                            activity.getString(R.string.watermark_author, author)
                    }
                    activity.binding.tvWallpaperAuthor.visibility = View.VISIBLE
                }
            }
        }
    }
}
