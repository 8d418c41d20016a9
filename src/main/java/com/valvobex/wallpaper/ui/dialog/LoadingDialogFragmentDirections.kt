/*
 * Supplies the navigation actions that can be taken from the loading dialog. Each function passes
 * its arguments unchanged, in the same order, to the function of the same name in
 * NavGraphDirections and returns the NavDirections that function builds. The private constructor
 * leaves only the companion functions for callers to use. Nothing is stored between calls.
 */
package com.valvobex.wallpaper.ui.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.data.model.Wallpaper

class LoadingDialogFragmentDirections private constructor() {
  companion object {
    public fun toHistory(): NavDirections = NavGraphDirections.toHistory()

    public fun toInstruction(
      requestKey: String,
      title: String,
      content: String?,
      positiveText: String,
      negativeText: String,
    ): NavDirections = NavGraphDirections.toInstruction(requestKey, title, content, positiveText,
        negativeText)

    public fun toNewUserRewardDialog(value: Int, source: String): NavDirections =
        NavGraphDirections.toNewUserRewardDialog(value, source)

    public fun toPrivacyPolicy(): NavDirections = NavGraphDirections.toPrivacyPolicy()

    public fun toRateUs(source: String): NavDirections = NavGraphDirections.toRateUs(source)

    public fun toWallpaperDetail(source: String): NavDirections =
        NavGraphDirections.toWallpaperDetail(source)

    public fun toWallpaperDialog(wallpaper: Wallpaper): NavDirections =
        NavGraphDirections.toWallpaperDialog(wallpaper)

    public fun toWallpaperUpload(): NavDirections = NavGraphDirections.toWallpaperUpload()

    /**
     * When the caller leaves out countdown, 0 is filled in here before the call is forwarded.
     */
    public fun toCountdownDialog(
      countdown: Int = 0,
    ): NavDirections = NavGraphDirections.toCountdownDialog(countdown)

    /**
     * A null extraBundle is passed on as null.
     */
    public fun toCoins(source: String, extraBundle: Bundle?): NavDirections = NavGraphDirections.toCoins(
        source, extraBundle)

    /**
     * Several parameters share a type, so a swapped order would still compile. The order here must
     * stay in step with NavGraphDirections.toWatchMoreDialog.
     */
    public fun toWatchMoreDialog(
      message1: String,
      message2: String,
      source: String,
      type: Int,
      count: Int,
      total: Int,
      extraBundle: Bundle?,
    ): NavDirections = NavGraphDirections.toWatchMoreDialog(message1, message2, source,
        type, count, total, extraBundle)
  }
}
