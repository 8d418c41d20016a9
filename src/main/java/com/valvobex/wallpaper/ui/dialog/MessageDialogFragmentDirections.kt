/*
 * Lists the graph-wide actions that the message dialog can navigate to. Each call forwards its
 * arguments as given to NavGraphDirections and returns the resulting NavDirections. No values are
 * kept or checked on the way through. Because the constructor is private, the class is used only
 * through its companion.
 */
package com.valvobex.wallpaper.ui.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.data.model.Wallpaper

class MessageDialogFragmentDirections private constructor() {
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
     * countdown is 0 when omitted.
     */
    public fun toCountdownDialog(
      countdown: Int = 0,
    ): NavDirections = NavGraphDirections.toCountdownDialog(countdown)

    /**
     * extraBundle may be null and is forwarded as is.
     */
    public fun toCoins(source: String, extraBundle: Bundle?): NavDirections = NavGraphDirections.toCoins(
        source, extraBundle)

    /**
     * The argument order must match NavGraphDirections.toWatchMoreDialog, because swapping two
     * Strings or two Ints would not be caught by the compiler.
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
