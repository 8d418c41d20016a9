/*
 * Gives callers a companion-object set of navigation actions, each of which passes its arguments
 * unchanged and in the same order to the same-named function on NavGraphDirections and returns the
 * NavDirections it produces. Nothing is stored, so the calls can be made in any order.
 */
package com.valvobex.wallpaper.ui.unlock

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.data.model.Wallpaper

class CoinsNotEnoughDialogFragmentDirections {
  companion object {
    fun toCoins(
      source: String,
      extraBundle: Bundle?
    ): NavDirections = NavGraphDirections.toCoins(source, extraBundle)

    /**
     * If countdown is omitted, 0 is passed through to NavGraphDirections.toCountdownDialog.
     */
    fun toCountdownDialog(countdown: Int = 0): NavDirections = NavGraphDirections.toCountdownDialog(
        countdown)

    fun toHistory(): NavDirections = NavGraphDirections.toHistory()

    fun toInstruction(
      requestKey: String,
      title: String,
      content: String?,
      positiveText: String,
      negativeText: String
    ): NavDirections = NavGraphDirections.toInstruction(requestKey, title, content, positiveText,
        negativeText)

    fun toNewUserRewardDialog(value: Int, source: String): NavDirections =
        NavGraphDirections.toNewUserRewardDialog(value, source)

    fun toPrivacyPolicy(): NavDirections = NavGraphDirections.toPrivacyPolicy()

    fun toRateUs(source: String): NavDirections = NavGraphDirections.toRateUs(source)

    /**
     * Only a source string is sent here, while toWallpaperDialog below takes a Wallpaper object.
     */
    fun toWallpaperDetail(source: String): NavDirections = NavGraphDirections.toWallpaperDetail(
        source)

    fun toWallpaperDialog(wallpaper: Wallpaper): NavDirections =
        NavGraphDirections.toWallpaperDialog(wallpaper)

    fun toWallpaperUpload(): NavDirections = NavGraphDirections.toWallpaperUpload()

    /**
     * The arguments are forwarded by position, and several share a type. Swapping message1 and
     * message2, or count and total, at a call site still compiles but sends different values to
     * the destination.
     */
    fun toWatchMoreDialog(
      message1: String,
      message2: String,
      source: String,
      type: Int,
      count: Int,
      total: Int,
      extraBundle: Bundle?
    ): NavDirections = NavGraphDirections.toWatchMoreDialog(message1, message2, source, type,
        count, total, extraBundle)
  }
}
