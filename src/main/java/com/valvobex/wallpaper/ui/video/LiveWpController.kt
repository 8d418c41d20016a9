/*
 * Lifecycle-observing contract that is handed a PlayerView, an image view and a loading view, each
 * nullable, and is prepared from a URI string.
 */
package com.valvobex.wallpaper.ui.video

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleObserver
import com.google.android.exoplayer2.ui.PlayerView

interface LiveWpController : LifecycleObserver {
    fun swapPlayerView(playerView: PlayerView?, imageView: ImageView?, loadingView: View?)
    fun prepare(uri: String)
}
