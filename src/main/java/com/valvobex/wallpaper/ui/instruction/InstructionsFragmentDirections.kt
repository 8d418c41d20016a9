/*
 * Gives the instruction screen the graph-wide navigation actions by passing each call and its
 * arguments unchanged to NavGraphDirections. No state is kept, and each function returns the
 * NavDirections that the shared graph builds, so this screen's callers do not need to reference
 * the graph class themselves.
 */
package com.valvobex.wallpaper.ui.instruction

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.data.model.Wallpaper

class InstructionsFragmentDirections {
  companion object {
    fun toNewUserRewardDialog(value: Int, source: String): NavDirections =
            NavGraphDirections.toNewUserRewardDialog(value, source)

    fun toHistory(): NavDirections = NavGraphDirections.toHistory()

    /**
     * When countdown is omitted, the graph action receives 0.
     */
    fun toCountdownDialog(countdown: Int = 0): NavDirections =
            NavGraphDirections.toCountdownDialog(countdown)

    fun toCoins(source: String, extraBundle: Bundle?): NavDirections =
            NavGraphDirections.toCoins(source, extraBundle)

    /**
     * extraBundle may be null and is passed on as given.
     */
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
     * Takes the same parameter list and nullability as InstructionsFragmentArgs, with content as
     * the only optional text.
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
