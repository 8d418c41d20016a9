/*
 * Handles clicks in the not-enough-coins dialog, where the action number given at construction
 * decides what a click does. Action 0 hands a result back through the fragment result API. Actions
 * 1 and 4 pass the dialog's extra bundle to retrofit2.a.openCoinsCenter, action 2 starts
 * LuckyActivity with its data left in DataHolder, and action 3 calls retrofit2.a.openSubscribe.
 * Any other number dismisses the dialog, and actions 3 and 4 also log an analytics event.
 */
package com.valvobex.wallpaper.ui.unlock

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.coins.lucky.LuckyActivity
import holder.DataHolder
import androidx.transition.startActivitySafely
import androidx.fragment.app.setFragmentResult

class CoinsNotEnoughClickListener(private val fragment: CoinsNotEnoughDialogFragment, private val action: Int) :
        View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // A listener for "coins_not_enough_request" receives the "coins_not_enough_result"
                // key set to "coins_not_enough_liked"; the dialog is not dismissed here.
                fragment.setFragmentResult(
                    "coins_not_enough_request",
                    bundleOf("coins_not_enough_result" to "coins_not_enough_liked")
                )
            }
            1 -> {
                val activity = fragment.requireActivity()
                retrofit2.a.openCoinsCenter(activity, "unlock", fragment.coinsNotEnoughArgs?.extraBundle, true)

            }
            2 -> {
                val activity = fragment.requireActivity()
                val wallpaper = fragment.wallpaper
                val intent = Intent(activity, LuckyActivity::class.java)
                // LuckyActivity gets no intent extras; "icon" goes in under the "source" key and
                // the wallpaper under "wallpaper", the latter only when the fragment has one.
                DataHolder.put("icon", "source")
                if (wallpaper != null) {
                    DataHolder.put(wallpaper, "wallpaper")
                }
                activity.startActivitySafely(intent)
            }
            3 -> {
                val activity = fragment.requireActivity()
                retrofit2.a.openSubscribe(activity, "not_enough_dialog")
                // Missing args are logged with Bundle.EMPTY so the event still fires, while the
                // open call above receives the null as is.
                AnalyticsLogger.logEvent(fragment.coinsNotEnoughArgs?.extraBundle ?: Bundle.EMPTY,
                        "coin_not_enough_dialog",
                        "vip_unlock_click"
                )
            }
            4 -> {
                val activity = fragment.requireActivity()
                // Same call as action 1, followed by the get_more_click event.
                retrofit2.a.openCoinsCenter(activity, "unlock", fragment.coinsNotEnoughArgs?.extraBundle, true)
                AnalyticsLogger.logEvent(fragment.coinsNotEnoughArgs?.extraBundle ?: Bundle.EMPTY,
                        "coin_not_enough_dialog",
                        "get_more_click"
                )
            }
            else -> AppHelpers.dismissIfAdded(fragment)
        }
    }

}
