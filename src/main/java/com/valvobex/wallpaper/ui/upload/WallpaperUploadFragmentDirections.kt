/*
 * Supplies the navigation actions the upload screen can trigger, each as a NavDirections value
 * pairing an action id with an argument Bundle. Most companion functions forward to
 * NavGraphDirections and so share the graph-wide actions. Only the loading and message dialogs are
 * built here, from private data classes. The private constructor leaves the companion functions as
 * the only entry point.
 */
package com.valvobex.wallpaper.ui.upload

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.data.model.Wallpaper

class WallpaperUploadFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same hint compare equal.
   */
  private data class ToLoadingDialog(
    val hint: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_loading_dialog

    /**
     * Builds a new Bundle on every call; the "hint" key must match the argument name the loading
     * dialog reads.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("hint", this.hint)
        return result
      }
  }

  private data class ToMessageDialog(
    val autoDismissDelay: Long,
    val success: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_message_dialog

    /**
     * Both values are stored as primitives under fixed keys, so a zero delay is written as 0
     * rather than left out.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("auto_dismiss_delay", this.autoDismissDelay)
        result.putBoolean("success", this.success)
        return result
      }
  }

  companion object {
    public fun toCoins(source: String, extraBundle: Bundle?): NavDirections =
        NavGraphDirections.toCoins(source, extraBundle)

    public fun toCountdownDialog(countdown: Int = 0): NavDirections =
        NavGraphDirections.toCountdownDialog(countdown)

    public fun toHistory(): NavDirections = NavGraphDirections.toHistory()

    public fun toInstruction(
      requestKey: String,
      title: String,
      content: String?,
      positiveText: String,
      negativeText: String
    ): NavDirections = NavGraphDirections.toInstruction(requestKey, title, content, positiveText,
        negativeText)

    public fun toLoadingDialog(hint: String): NavDirections = ToLoadingDialog(hint)

    /**
     * The delay has a default but success, which follows it, does not, so skipping the delay means
     * naming success, e.g. toMessageDialog(success = true) gives a delay of 0.
     */
    public fun toMessageDialog(autoDismissDelay: Long = 0, success: Boolean): NavDirections =
        ToMessageDialog(autoDismissDelay, success)

    public fun toNewUserRewardDialog(value: Int, source: String): NavDirections =
        NavGraphDirections.toNewUserRewardDialog(value, source)

    public fun toPrivacyPolicy(): NavDirections = NavGraphDirections.toPrivacyPolicy()

    public fun toRateUs(source: String): NavDirections = NavGraphDirections.toRateUs(source)

    public fun toWallpaperDetail(source: String): NavDirections =
        NavGraphDirections.toWallpaperDetail(source)

    public fun toWallpaperDialog(wallpaper: Wallpaper): NavDirections =
        NavGraphDirections.toWallpaperDialog(wallpaper)

    public fun toWallpaperUpload(): NavDirections = NavGraphDirections.toWallpaperUpload()

    public fun toWatchMoreDialog(
      message1: String,
      message2: String,
      source: String,
      type: Int,
      count: Int,
      total: Int,
      extraBundle: Bundle?
    ): NavDirections = NavGraphDirections.toWatchMoreDialog(message1, message2, source, type, count,
        total, extraBundle)
  }
}
