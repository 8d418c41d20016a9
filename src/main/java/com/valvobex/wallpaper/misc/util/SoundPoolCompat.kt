/*
 * Plays raw sound resources through one SoundPool that allows a single stream. play loads the
 * resource on the Default dispatcher within the given scope, and the pool's load-complete
 * listener, RewardedInterstitialListener, then plays the sample, so every call loads and plays
 * anew. The pool is released on ON_DESTROY, which arrives only if this object has been added as an
 * observer to a lifecycle.
 */
package com.valvobex.wallpaper.misc.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import androidx.annotation.RawRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.valvobex.wallpaper.misc.report.recordException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SoundPoolCompat(private val context: Context, private val coroutineScope: LifecycleCoroutineScope) : LifecycleEventObserver {

    internal val soundPool: SoundPool by lazy {
        val attrs =
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
        // With one stream, at most one of these sounds plays at a time.
        SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attrs).build()
    }

    internal val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    /**
     * Reading soundPool here builds the lazy pool as soon as the object is constructed.
     */
    init {
        soundPool.setOnLoadCompleteListener(
            RewardedInterstitialListener(this)
        )
    }

    fun play(@RawRes rawId: Int) {
        coroutineScope.launch(Dispatchers.Default + coroutineExceptionHandler) {
            try {
                // The sample is loaded with priority 1, and playback starts in the load-complete
                // listener, not here.
                soundPool.load(context, rawId, 1)
            } catch (e: Throwable) {
                e.recordException()
            }

        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                runCatching {
                    soundPool.release()
                }.onFailure {
                    it.recordException()
                }
            }
            else -> {}
        }
    }

}
