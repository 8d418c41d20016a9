/*
 * Routes taps on the coin checkout dialog's controls to one of five actions, chosen by the type
 * code each view was given in CoinsCheckoutDialogFragment.onViewCreated. It reads and writes the
 * dialog's public state (wallpaper, binding, args, resultCode). On the OK path it reuses the
 * dialog's delayedRunnable, which finishes the unlock unless an interstitial is shown.
 */
package com.valvobex.wallpaper.ui.unlock

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.ad.loader.AdEventHandler
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.misc.ad.InterstitialAdManager2
import holder.DataHolder
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.coins.lucky.LuckyActivity
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import ads.AdManager
import com.valvobex.view.hide
import com.valvobex.view.show
import androidx.transition.startActivitySafely

class CheckoutClickListener(
    val dialog: CoinsCheckoutDialogFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            1 -> { // 启动luckyActivity
                val activity = dialog.requireActivity()
                val wallpaper = dialog.wallpaper
                val intent = Intent(activity, LuckyActivity::class.java)
                // Hands data to LuckyActivity through the shared DataHolder under the keys
                // "source" and "wallpaper", before the launch; with a null wallpaper nothing is
                // written for that key.
                DataHolder.put("icon", "source")
                wallpaper?.let { DataHolder.put(it, "wallpaper") }
                activity.startActivitySafely(intent)
            }

            2 -> { //点击ok，解锁
                dialog.apply {
                    binding.okTV.hide()
                    binding.loadingBar.show()
                    val context = this.requireContext()
                    // An interstitial is tried only when every condition holds. Example: online,
                    // no ad-removal purchase, remote flag "1" and "unlock_success_enter_i" not yet
                    // ready gives true; any ad-removal purchase gives false.
                    val isEnable =
                        NetworkUtils.isNetworkAvailable(context) && !SubscribeManager.isRemoveAdsPurchased() && unlockSuccessPage && !AdManager.isReady(
                            "unlock_success_enter_i"
                        )
                    if (isEnable) {
                        InterstitialAdManager2.load(AdEventHandler(this, 13))
                        // If the interstitial can't be shown now, the unlock falls back to the
                        // one-second delayed runnable; isAdded keeps it from being posted once the
                        // fragment has left its activity. When show succeeds, nothing is posted
                        // here.
                        if (!InterstitialAdManager2.show(requireActivity())) {
                            if (isAdded) binding.okTV.postDelayed(delayedRunnable, 1000)
                        }
                    } else {
                        // Not eligible for an ad, so the unlock finishes after one second, posted
                        // on the tapped view.
                        view.postDelayed(delayedRunnable, 1000)
                    }
                    AnalyticsLogger.logEvent(args?.extraBundle ?: Bundle.EMPTY, "coin_checkout_dialog", "ok_click")
                }
            }

            3 -> { //充值币跳转界面
                dialog.apply {
                    // Set before leaving so that onDestroyView later reports RESULT_CODE_IAP to
                    // the fragment-result listener; the dialog is not dismissed here.
                    resultCode = CoinsCheckoutDialogFragment.RESULT_CODE_IAP
                    val activity = requireActivity()
                    retrofit2.a.openCoinsCenter(activity, "unlock", args?.extraBundle, false)
                }
            }

            0 -> {// 默认为取消
                dialog.apply {
                    AppHelpers.dismissIfAdded(this)
                    AnalyticsLogger.logEvent(args?.extraBundle ?: Bundle.EMPTY, "coin_checkout_dialog", "cancel_click")
                }
            }

            else -> {
                dialog.apply {
                    // Type 4 (the outside area) and any unknown code dismiss without logging a
                    // cancel event.
                    AppHelpers.dismissIfAdded(this)
                }
            }
        }
    }
}
