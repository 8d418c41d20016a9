/*
 * Gathers NavDirections factories for navigation from the splash screen. Only toWallpapers builds
 * its own action: an ActionOnlyNavDirections carrying R.id.to_wallpapers and no arguments. Every
 * other method forwards its arguments unchanged to the matching NavGraphDirections function, so
 * those destinations are reached through graph-level actions. The class cannot be instantiated and
 * is used only through its companion.
 */
package com.valvobex.wallpaper.ui.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.data.model.Wallpaper

class SplashFragmentDirections private constructor() {
    companion object {
        /**
         * SplashFragment calls this from both the load-complete observer and onResume.
         */
        fun toWallpapers(): NavDirections = ActionOnlyNavDirections(R.id.to_wallpapers)

        fun toWallpaperDetail(source: String): NavDirections = NavGraphDirections.toWallpaperDetail(source)

        fun toWallpaperDialog(wallpaper: Wallpaper): NavDirections =
            NavGraphDirections.toWallpaperDialog(wallpaper)

        fun toCoins(source: String, extraBundle: Bundle?): NavDirections =
            NavGraphDirections.toCoins(source, extraBundle)

        /**
         * Arguments are passed on in the order declared here. extraBundle may be null.
         */
        fun toWatchMoreDialog(
            message1: String,
            message2: String,
            source: String,
            type: Int,
            count: Int,
            total: Int,
            extraBundle: Bundle?,
        ): NavDirections =
            NavGraphDirections.toWatchMoreDialog(
                message1, message2, source, type, count, total, extraBundle
            )

        fun toRateUs(source: String): NavDirections = NavGraphDirections.toRateUs(source)

        fun toHistory(): NavDirections = NavGraphDirections.toHistory()

        fun toInstruction(
            requestKey: String,
            title: String,
            content: String?,
            positiveText: String,
            negativeText: String
        ): NavDirections =
            NavGraphDirections.toInstruction(requestKey, title, content, positiveText, negativeText)

        fun toWallpaperUpload(): NavDirections = NavGraphDirections.toWallpaperUpload()

        fun toPrivacyPolicy(): NavDirections = NavGraphDirections.toPrivacyPolicy()

        /**
         * countdown defaults to 0 when the caller omits it.
         */
        fun toCountdownDialog(countdown: Int = 0): NavDirections =
            NavGraphDirections.toCountdownDialog(countdown)

        fun toNewUserRewardDialog(value: Int, source: String): NavDirections =
            NavGraphDirections.toNewUserRewardDialog(value, source)
    }
}
