/*
 * Lists the navigation actions reachable from the rate-us dialog. Each of the eleven functions
 * forwards its arguments unchanged to the function of the same name on NavGraphDirections and
 * returns that NavDirections, which NavController.navigate accepts. The private constructor leaves
 * the companion object's functions as the only way in.
 */
package com.valvobex.wallpaper.ui.rateus

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.data.model.Wallpaper

class RateUsDialogFragmentDirections private constructor() {
    companion object {
        fun toCoins(source: String, extraBundle: Bundle?): NavDirections = NavGraphDirections.toCoins(
          source, extraBundle
        )

        /**
         * Called with no argument, this passes a countdown of 0.
         */
        fun toCountdownDialog(countdown: Int = 0): NavDirections =
            NavGraphDirections.toCountdownDialog(countdown)

        fun toHistory(): NavDirections = NavGraphDirections.toHistory()

        /**
         * title, positiveText and negativeText are all non-null Strings next to the nullable
         * content, so they must keep the same order as NavGraphDirections.toInstruction; swapped
         * strings would still compile.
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
         * message1, message2 and source are all Strings, and type, count and total are all Ints. A
         * reordering here would compile and still pass values into the wrong arguments downstream.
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
