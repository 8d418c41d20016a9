/*
 * Plays each sample as soon as the SoundPool finishes loading it, at a volume that matches the
 * music stream's current level. It uses a fixed 0.04 when no AudioManager is available, and it
 * records any error instead of throwing it.
 */
package com.valvobex.wallpaper.misc.util

import android.media.AudioManager
import android.media.SoundPool
import com.valvobex.wallpaper.misc.report.recordException

internal class RewardedInterstitialListener(private val task: SoundPoolCompat) :
    SoundPool.OnLoadCompleteListener {

    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        try {
            val audioManager = task.audioManager
            val volume = if (audioManager == null) {
                0.04f
            } else {
                val streamVolumeCurrent =
                    audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
                val streamMaxVolume =
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // The ratio is used for both channels, so music at 5 of 15 plays the sample at
                // about 0.333.
                streamVolumeCurrent / streamMaxVolume
            }
            // The call uses priority 0, no looping (loop 0) and normal playback rate.
            task.soundPool.play(sampleId, volume, volume, 0, 0, 1f)
        } catch (e: Throwable) {
            e.recordException()
        }
    }
}
