/*
 * Fullscreen ad object bound to oid "unlock_reward_inter", using the default show rules.
 */
package com.valvobex.wallpaper.misc.ad

object UnlockRewardedInterAd : FullscreenAd("unlock_reward_inter")
