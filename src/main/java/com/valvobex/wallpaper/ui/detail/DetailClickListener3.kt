/*
 * Shared click handler for the wallpaper detail screen, in which kind picks the action run on
 * WallpaperDetailActivity. The actions are closing the screen with a result, opening the subscribe
 * screen, changing the like state, hiding the like and watch-ad layouts, offering a download or
 * unlocking, and showing the author label. Every branch reads and writes the activity's binding,
 * viewModel and flags directly, so the activity must be set up before the first click.
 */
package com.valvobex.wallpaper.ui.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.subscribe.SubscribeActivity
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.view.gone
import com.valvobex.wallpaper.misc.report.extra

/**
 * kind selects the click action. In kinds 0, 2, 6 and the default, a shown author label sends the
 * click only to gone() on that label and skips the usual action.
 */
class DetailClickListener3(
    val activity: WallpaperDetailActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.run {
                if (binding.tvWallpaperAuthor.isShown) {
                    binding.tvWallpaperAuthor.gone()
                } else {
                    // The result carries exit-ad code 2 and the current unlockInProgress flag, and
                    // it is set before finish() so that the caller receives it.
                    Intent().apply {
                        putExtra("start_activity_result_exit_ad", 2)
                        putExtra("refresh_data", viewModel.unlockInProgress)
                    }.let {
                        setResult(Activity.RESULT_OK, it)
                    }
                    finish()
                }
            }

            1 -> activity.run {
                Intent(activity, SubscribeActivity::class.java).apply {
                    putExtra("source", "detail")
                    startActivity(this)
                }
                // The analytics event is logged only when the view model already holds an updated
                // wallpaper. Without one, the subscribe screen still opens and nothing is logged.
                viewModel.wallpaperUpdated.value?.let {
                    val bundle = it.extra(source)
                    AnalyticsLogger.logEvent(bundle, "w_detail", "vip_unlock_click")
                }
            }

            2 -> activity.run {
                if (binding.tvWallpaperAuthor.isShown) {
                    binding.tvWallpaperAuthor.gone()
                } else {
                    changeLikedStateForWallpaper(0)
                }
            }

            // Kinds 3 and 4 behave the same way: both hide the like and watch-ad layouts and leave
            // everything else as it is.
            3 -> activity.binding.run {
                likeLayout.isVisible = false
                watchAdLayout.isVisible = false
            }

            4 -> activity.binding.run {
                likeLayout.isVisible = false
                watchAdLayout.isVisible = false
            }

            5 -> activity.changeLikedStateForWallpaper(0)

            6 -> activity.run {
                if (binding.tvWallpaperAuthor.isShown) {
                    binding.tvWallpaperAuthor.gone()
                } else {
                    // Offer the download dialog only before the first download, when enabled and not subscribed
                    if (!hasPendingDownload && downloadWallpaper && !SubscribeManager.isRemoveAdsPurchased()) {
                        showDownloadDialog()
                    } else {
                        // Once a download is pending, or while downloading is off or ads are
                        // removed, the click unlocks the wallpaper directly.
                        viewModel.unlockWallpaper(activity, false)
                    }
                }
            }

            else -> activity.run {
                if (binding.tvWallpaperAuthor.isShown) {
                    binding.tvWallpaperAuthor.gone()
                } else {
                    // The text is built only once, so later clicks reuse it. With no author name,
                    // the app name fills the watermark string instead.
                    if (binding.tvWallpaperAuthor.text.isNullOrEmpty()) {
                        val author = wallpaper?.author
                        binding.tvWallpaperAuthor.text = getString(
                            R.string.watermark_author, author?.name ?: getText(R.string.app_name)
                        )
                    }
                    // The label stays visible until a later click on a kind that hides shown
                    // labels.
                    binding.tvWallpaperAuthor.setVisibility(View.VISIBLE)
                }
            }
        }
    }
}
