/*
 * Builds the navigation targets the coins center screen can open. Each companion function takes
 * one destination's arguments and passes them, unchanged and in the same order, to the matching
 * NavGraphDirections function, then returns the NavDirections it gets back. No state is kept, so
 * the functions can be called in any order.
 */
package com.valvobex.wallpaper.ui.coins

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.data.model.Wallpaper

/**
 * The private constructor leaves the companion object as the only entry point, so this class is
 * never instantiated.
 */
class CoinsCenterFragmentDirections private constructor() {
    companion object {
        /**
         * countdown defaults to 0, so toCountdownDialog() and toCountdownDialog(0) produce the
         * same directions.
         */
        fun toCountdownDialog(countdown: Int = 0): NavDirections =
            NavGraphDirections.toCountdownDialog(countdown)

        fun toCoins(source: String, extraBundle: Bundle?): NavDirections =
            NavGraphDirections.toCoins(source, extraBundle)

        fun toHistory(): NavDirections = NavGraphDirections.toHistory()

        fun toInstruction(
            requestKey: String,
            title: String,
            content: String?,
            positiveText: String,
            negativeText: String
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
         * Seven arguments are forwarded by position. Swapping two String or two Int arguments
         * still compiles, so keep this order in step with NavGraphDirections.toWatchMoreDialog.
         */
        fun toWatchMoreDialog(
            message1: String,
            message2: String,
            source: String,
            type: Int,
            count: Int,
            total: Int,
            extraBundle: Bundle?
        ): NavDirections = NavGraphDirections.toWatchMoreDialog(
            message1, message2, source, type, count, total, extraBundle
        )
    }
}
