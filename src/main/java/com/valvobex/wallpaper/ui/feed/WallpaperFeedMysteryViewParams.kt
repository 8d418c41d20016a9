/*
 * Assembles the sizes and paddings for mystery child views from dimension resources, reading them
 * through the app context on every call. The paddings are whole-pixel sizes folded into
 * rectangles, while the four title and verify text sizes stay as unrounded floats.
 */
package com.valvobex.wallpaper.ui.feed

import android.graphics.Rect
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.jbox2d.gl.NetworkUtils

internal object WallpaperFeedMysteryViewParams : () -> MysteryChildViewParams {

    override fun invoke(): MysteryChildViewParams {
        val resources = NetworkUtils.getAppContext().resources

        // The big verify holder uses the same horizontal value for left and right and the vertical
        // value for top and bottom.
        val verifyBigViewHolderPaddingHorizontal = resources
            .getDimensionPixelSize(R.dimen.mystery_verify_big_vh_padding_left_right)
        val verifyBigViewHolderPaddingVertical = resources
            .getDimensionPixelSize(R.dimen.mystery_verify_big_vh_padding_top_bottom)
        // Rect order is left, top, right, bottom, so 12 px horizontal and 6 px vertical give (12,
        // 6, 12, 6).
        val verifyBigViewHolderRect = Rect(
            verifyBigViewHolderPaddingHorizontal,
            verifyBigViewHolderPaddingVertical,
            verifyBigViewHolderPaddingHorizontal,
            verifyBigViewHolderPaddingVertical
        )

        // The small verify holder padding follows the same pattern as the big one, from its own
        // pair of resources.
        val verifySmallViewHolderPaddingHorizontal = resources
            .getDimensionPixelSize(R.dimen.mystery_verify_small_vh_padding_left_right)
        val verifySmallViewHolderPaddingVertical = resources
            .getDimensionPixelSize(R.dimen.mystery_verify_small_vh_padding_top_bottom)
        val verifySmallViewHolderRect = Rect(
            verifySmallViewHolderPaddingHorizontal,
            verifySmallViewHolderPaddingVertical,
            verifySmallViewHolderPaddingHorizontal,
            verifySmallViewHolderPaddingVertical
        )
        // Text sizes are read directly here; only the two padding values are assembled into
        // rectangles beforehand.
        return MysteryChildViewParams(
            mysteryTitleBigVHSize = resources
                .getDimension(R.dimen.mystery_title_big_view_holder_size),
            mysteryTitleSmallVHSize = resources
                .getDimension(R.dimen.mystery_title_small_view_holder_size),
            mysteryVerifyBigVHSize = resources
                .getDimension(R.dimen.mystery_verify_big_view_holder_size),
            mysteryVerifySmallVHSize = resources
                .getDimension(R.dimen.mystery_verify_small_view_holder_size),
            verifyBigPaddingRect = verifyBigViewHolderRect,
            verifySmallPaddingRect = verifySmallViewHolderRect
        )
    }
}
