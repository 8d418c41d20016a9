/*
 * Builds the navigation actions that lead out of the wallpaper dialog. Most companion functions
 * forward to the shared NavGraphDirections actions. Only the set-as action is built here, by
 * ToWallpaperSetas, which puts its source and wallpaper into a Bundle when navigation asks for
 * arguments. The constructor is private, so callers only use the companion functions.
 */
package com.valvobex.wallpaper.ui.wpdialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.data.model.Wallpaper
import java.io.Serializable

class WallpaperDialogFragmentDirections private constructor() {
  /**
   * The data class makes two directions equal when source and wallpaper match. The action id is
   * always R.id.to_wallpaper_setas.
   */
  private data class ToWallpaperSetas(
    val source: String,
    val wallpaper: Wallpaper
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_wallpaper_setas

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("source", this.source)
        // The check looks at the Wallpaper class rather than the instance, so every call takes the
        // same branch. Parcelable is tried before Serializable. If neither applies, the exception
        // is thrown when the arguments are read, not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(Wallpaper::class.java)) {
          result.putParcelable("wallpaper", this.wallpaper as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Wallpaper::class.java)) {
          result.putSerializable("wallpaper", this.wallpaper as Serializable)
        } else {
          throw UnsupportedOperationException(Wallpaper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Leaving out countdown passes 0 to the shared action.
     */
    public fun toCountdownDialog(countdown: Int = 0): NavDirections =
        NavGraphDirections.toCountdownDialog(countdown)

    public fun toCoins(source: String, extraBundle: Bundle?): NavDirections =
        NavGraphDirections.toCoins(source, extraBundle)

    public fun toHistory(): NavDirections = NavGraphDirections.toHistory()

    public fun toInstruction(
      requestKey: String,
      title: String,
      content: String?,
      positiveText: String,
      negativeText: String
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

    /**
     * Unlike its siblings, this returns the locally defined direction instead of one from the
     * shared graph.
     */
    public fun toWallpaperSetas(source: String, wallpaper: Wallpaper): NavDirections =
        ToWallpaperSetas(source, wallpaper)

    public fun toWallpaperUpload(): NavDirections = NavGraphDirections.toWallpaperUpload()

    public fun toWatchMoreDialog(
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
