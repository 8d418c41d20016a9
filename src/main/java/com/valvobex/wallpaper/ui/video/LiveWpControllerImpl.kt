/*
 * Drives one ExoPlayer for a live wallpaper preview and keeps a thumbnail and a progress bar in
 * step with it. bindViews attaches the player to a PlayerView and records all three views, and
 * playUri loads a new media item with the thumbnail visible. onFirstFrame then hides the thumbnail
 * and progress bar. As a lifecycle observer it adds a LivePlayerListener on create, attaches and
 * detaches the player view on start and stop, and toggles playWhenReady on resume and pause. It
 * releases the player on destroy, after which the player cannot be used again.
 */
package com.valvobex.wallpaper.ui.video

import android.net.Uri
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import java.lang.ref.WeakReference
import player.LivePlayerListener
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show

class LiveWpControllerImpl(private val exoPlayer: SimpleExoPlayer) : LifecycleEventObserver {

    /**
     * Views are held weakly so the controller does not keep a destroyed screen's views alive;
     * every use goes through get() and skips a cleared reference.
     */
    private var progressBarRef: WeakReference<ProgressBar>? = null
    private var imageViewRef: WeakReference<ImageView>? = null
    private var playerViewRef: WeakReference<PlayerView>? = null


    fun playUri(uri: String) {
        // The current thumbnail is shown before the new media is prepared.
        imageViewRef?.get()?.show()
        exoPlayer.apply {
            val mediaItem = MediaItem.fromUri(Uri.parse(uri))
            setMediaItem(mediaItem)
            // prepare does not start playback by itself; whether the media plays depends on
            // playWhenReady, which the resume and pause handlers set.
            prepare()
        }
    }

    fun bindViews(playerView: PlayerView, imageView: ImageView, progressBar: ProgressBar) {
        val currentPlayerView = playerViewRef?.get()
        // switchTargetView moves the player's output from the previously bound view to the new
        // one, and also works when nothing was bound before.
        PlayerView.switchTargetView(exoPlayer, currentPlayerView, playerView)

        val currentImageView = imageViewRef?.get()
        // Old views are shown only when they are being replaced, never when the same
        // view is bound again.
        if (currentImageView != imageView) {
            currentImageView?.show()
        }

        val currentProgressBar = progressBarRef?.get()
        if (currentProgressBar != progressBar) {
            currentProgressBar?.show()
        }

        // The references are replaced even when the same views are passed again.
        progressBarRef = WeakReference(progressBar)
        imageViewRef = WeakReference(imageView)
        playerViewRef = WeakReference(playerView)
    }

    /**
     * Nothing in this class calls this; it undoes the thumbnail that playUri shows, using hide for
     * the image and gone for the progress bar.
     */
    fun onFirstFrame() {
        imageViewRef?.get()?.hide()
        progressBarRef?.get()?.gone()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // The listener is constructed with this controller.
                exoPlayer.addListener(LivePlayerListener(this))
            }
            Lifecycle.Event.ON_START ->
                playerViewRef?.get()?.player = exoPlayer
            Lifecycle.Event.ON_RESUME ->
                exoPlayer.playWhenReady = true
            Lifecycle.Event.ON_PAUSE ->
                exoPlayer.playWhenReady = false
            // Only the view is detached on stop; the player itself stays alive so that ON_START
            // can reattach it.
            Lifecycle.Event.ON_STOP ->
                playerViewRef?.get()?.player = null
            // After release this controller cannot play again, because it holds no other player.
            Lifecycle.Event.ON_DESTROY ->
                exoPlayer.release()
            else -> {
            }
        }
    }
}
