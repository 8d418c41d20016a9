/*
 * Gives the countdown sheet's destination a set of navigation actions. Each one only forwards its
 * arguments, unchanged, to the matching NavGraphDirections function and returns the NavDirections
 * that function builds.
 */
package com.valvobex.wallpaper.ui.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.data.model.Wallpaper

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class CountdownDialogFragmentDirections private constructor() {
    companion object {
        fun toCoins(
            source: String,
            extraBundle: Bundle?
        ): NavDirections = NavGraphDirections.toCoins(source, extraBundle)

        /**
         * The default of 0 matches CountdownDialogFragmentArgs, so calling this without a value
         * opens a sheet whose loop never starts. That sheet then closes only by the cancel icon or
         * another dismissal.
         */
        fun toCountdownDialog(countdown: Int = 0): NavDirections =
            NavGraphDirections.toCountdownDialog(countdown)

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

        fun toWallpaperDetail(source: String): NavDirections =
            NavGraphDirections.toWallpaperDetail(source)

        fun toWallpaperDialog(wallpaper: Wallpaper): NavDirections =
                NavGraphDirections.toWallpaperDialog(wallpaper)

        fun toWallpaperUpload(): NavDirections = NavGraphDirections.toWallpaperUpload()

        /**
         * Every parameter, including the nullable extraBundle, passes through in the same order.
         * Reordering here would silently swap strings or ints of the same type.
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
