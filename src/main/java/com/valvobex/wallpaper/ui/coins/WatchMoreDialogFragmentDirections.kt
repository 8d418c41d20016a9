/*
 * Gives the watch-more dialog a set of navigation actions. Each one passes its arguments unchanged
 * to the function of the same name on NavGraphDirections and returns the NavDirections it gets
 * back. The private constructor means callers can only use the companion functions.
 */
package com.valvobex.wallpaper.ui.coins

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.data.model.Wallpaper

class WatchMoreDialogFragmentDirections private constructor() {
  companion object {
    /**
     * extraBundle may be null and is passed on as it is. Any checking happens in
     * NavGraphDirections.
     */
    fun toCoins(source: String, extraBundle: Bundle?): NavDirections = NavGraphDirections.toCoins(source,
        extraBundle)

    fun toWallpaperDetail(source: String): NavDirections =
        NavGraphDirections.toWallpaperDetail(source)

    fun toPrivacyPolicy(): NavDirections = NavGraphDirections.toPrivacyPolicy()

    /**
     * countdown defaults to 0, so callers can leave it out. No range check happens here.
     */
    fun toCountdownDialog(countdown: Int = 0): NavDirections =
        NavGraphDirections.toCountdownDialog(countdown)

    fun toHistory(): NavDirections = NavGraphDirections.toHistory()

    fun toWallpaperUpload(): NavDirections = NavGraphDirections.toWallpaperUpload()

    fun toNewUserRewardDialog(value: Int, source: String): NavDirections =
        NavGraphDirections.toNewUserRewardDialog(value, source)

    fun toRateUs(source: String): NavDirections = NavGraphDirections.toRateUs(source)

    fun toWatchMoreDialog(
        message1: String,
        message2: String,
        source: String,
        type: Int,
        count: Int,
        total: Int,
        extraBundle: Bundle?,
    ): NavDirections =
        NavGraphDirections.toWatchMoreDialog(message1, message2, source, type, count, total, extraBundle)

    fun toWallpaperDialog(wallpaper: Wallpaper): NavDirections =
        NavGraphDirections.toWallpaperDialog(wallpaper)

    fun toInstruction(
        requestKey: String,
        title: String,
        content: String?,
        positiveText: String,
        negativeText: String,
    ): NavDirections = NavGraphDirections.toInstruction(requestKey, title, content,
        positiveText, negativeText)
  }
}
