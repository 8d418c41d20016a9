package com.valvobex.wallpaper.ui.coins

/** The watch-video offer dialog, under the name its click dispatcher uses. */
typealias WatchVideoFragment = WatchVideoDialogFragment
