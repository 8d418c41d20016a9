/*
 * Lists the navigation actions reachable from the set-as screen. All eleven functions pass their
 * arguments unchanged to the NavGraphDirections function of the same name, so targets and argument
 * rules are defined in that one place. Only the companion object's functions are usable, because
 * the constructor is private.
 */
package com.valvobex.wallpaper.ui.setas

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.data.model.Wallpaper

class WallpaperSetAsFragmentDirections private constructor() {
    companion object {
        fun toCoins(source: String, extraBundle: Bundle?): NavDirections = NavGraphDirections.toCoins(
          source, extraBundle
        )

        /**
         * Leaving countdown out passes 0.
         */
        fun toCountdownDialog(countdown: Int = 0): NavDirections =
            NavGraphDirections.toCountdownDialog(countdown)

        fun toHistory(): NavDirections = NavGraphDirections.toHistory()

        /**
         * The order must match NavGraphDirections.toInstruction exactly, because the compiler
         * cannot catch swapped String arguments.
         */
        fun toInstruction(
            requestKey: String,
            title: String,
            content: String?,
            positiveText: String,
            negativeText: String,
        ): NavDirections = NavGraphDirections.toInstruction(
          requestKey, title, content, positiveText, negativeText
        )

        fun toNewUserRewardDialog(value: Int, source: String): NavDirections =
            NavGraphDirections.toNewUserRewardDialog(value, source)

        fun toPrivacyPolicy(): NavDirections = NavGraphDirections.toPrivacyPolicy()

        fun toRateUs(source: String): NavDirections = NavGraphDirections.toRateUs(source)

        fun toWallpaperDetail(source: String): NavDirections =
            NavGraphDirections.toWallpaperDetail(source)

        fun toWallpaperDialog(wallpaper: Wallpaper): NavDirections =
            NavGraphDirections.toWallpaperDialog(wallpaper)

        fun toWallpaperUpload(): NavDirections = NavGraphDirections.toWallpaperUpload()

        /**
         * The three Strings and three Ints sit side by side, so a reordering here would compile
         * yet send each value to the wrong argument.
         */
        fun toWatchMoreDialog(
            message1: String,
            message2: String,
            source: String,
            type: Int,
            count: Int,
            total: Int,
            extraBundle: Bundle?,
        ): NavDirections = NavGraphDirections.toWatchMoreDialog(
          message1, message2, source, type, count, total, extraBundle
        )
    }
}
