/*
 * Lets the privacy dialog build any of the shared graph's navigation actions. Each function is a
 * stateless one-line pass-through to the matching NavGraphDirections call, with the same argument
 * order, so changes to a graph action's parameters must be copied here by hand.
 */
package com.valvobex.wallpaper.ui.privacy

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.data.model.Wallpaper

class PrivacyDialogFragmentDirections {
  companion object {
    fun toNewUserRewardDialog(value: Int, source: String): NavDirections =
            NavGraphDirections.toNewUserRewardDialog(value, source)

    fun toHistory(): NavDirections = NavGraphDirections.toHistory()

    /**
     * A call with no argument sends a countdown of 0.
     */
    fun toCountdownDialog(countdown: Int = 0): NavDirections =
            NavGraphDirections.toCountdownDialog(countdown)

    fun toCoins(source: String, extraBundle: Bundle?): NavDirections =
            NavGraphDirections.toCoins(source, extraBundle)

    fun toWatchMoreDialog(
      message1: String,
      message2: String,
      source: String,
      type: Int,
      count: Int,
      total: Int,
      extraBundle: Bundle?
    ): NavDirections = NavGraphDirections.toWatchMoreDialog(message1, message2, source, type, count,
            total, extraBundle)

    fun toWallpaperDialog(wallpaper: Wallpaper): NavDirections =
            NavGraphDirections.toWallpaperDialog(wallpaper)

    /**
     * Only content may be null; the other four strings are required, matching
     * InstructionsFragmentArgs.
     */
    fun toInstruction(
      requestKey: String,
      title: String,
      content: String?,
      positiveText: String,
      negativeText: String
    ): NavDirections = NavGraphDirections.toInstruction(requestKey, title, content, positiveText,
            negativeText)

    fun toPrivacyPolicy(): NavDirections = NavGraphDirections.toPrivacyPolicy()

    fun toRateUs(source: String): NavDirections = NavGraphDirections.toRateUs(source)

    fun toWallpaperDetail(source: String): NavDirections =
            NavGraphDirections.toWallpaperDetail(source)

    fun toWallpaperUpload(): NavDirections = NavGraphDirections.toWallpaperUpload()
  }
}
