/*
 * Groups the big and small title and verify sizes with the verify padding rectangles for both
 * forms in one immutable value.
 */
package com.valvobex.wallpaper.ui.feed

import android.graphics.Rect

data class MysteryChildViewParams(
    val mysteryTitleBigVHSize: Float,
    val mysteryTitleSmallVHSize: Float,
    val mysteryVerifyBigVHSize: Float,
    val mysteryVerifySmallVHSize: Float,
    val verifyBigPaddingRect: Rect,
    val verifySmallPaddingRect: Rect
)
