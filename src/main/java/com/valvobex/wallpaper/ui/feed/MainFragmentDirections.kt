/*
 * Gives the feed screen its navigation actions as companion functions, so callers never create an
 * instance. Every function except the last passes its arguments unchanged to the matching
 * NavGraphDirections function, which reuses the graph's shared actions. toContinuousCheckIn
 * instead builds its own action from R.id.to_continuous_check_in and carries no arguments.
 */
package com.valvobex.wallpaper.ui.feed

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.data.model.Wallpaper

@Suppress("UNUSED")
class MainFragmentDirections private constructor() {
    companion object {
        /**
         * countdown defaults to 0, so callers may leave it out.
         */
        fun toCountdownDialog(countdown: Int = 0) = NavGraphDirections.toCountdownDialog(countdown)

        fun toHistory() = NavGraphDirections.toHistory()

        fun toCoins(source: String, extraBundle: Bundle?) = NavGraphDirections.toCoins(source, extraBundle)

        fun toInstruction(
            requestKey: String,
            title: String,
            content: String?,
            positiveText: String,
            negativeText: String,
        ) = NavGraphDirections.toInstruction(requestKey, title, content, positiveText, negativeText)

        fun toNewUserRewardDialog(value: Int, source: String) = NavGraphDirections.toNewUserRewardDialog(value, source)

        fun toPrivacyPolicy() = NavGraphDirections.toPrivacyPolicy()

        fun toRateUs(source: String) = NavGraphDirections.toRateUs(source)

        fun toWallpaperDetail(source: String) = NavGraphDirections.toWallpaperDetail(source)

        fun toWallpaperDialog(wallpaper: Wallpaper) = NavGraphDirections.toWallpaperDialog(wallpaper)

        fun toWallpaperUpload() = NavGraphDirections.toWallpaperUpload()

        fun toWatchMoreDialog(
            message1: String,
            message2: String,
            source: String,
            type: Int,
            count: Int,
            total: Int,
            extraBundle: Bundle?,
        ) = NavGraphDirections.toWatchMoreDialog(
            message1,
            message2,
            source,
            type,
            count,
            total,
            extraBundle
        )

        /**
         * The return type is stated as NavDirections. ActionOnlyNavDirections holds only the
         * action id and an empty argument Bundle.
         */
        fun toContinuousCheckIn(): NavDirections = ActionOnlyNavDirections(R.id.to_continuous_check_in)
    }
}
