/*
 * Handles a tap on a promotion card: it posts a select, installed or refer event to the
 * FeedViewModel reached through the owning PhotoAdapter, then logs a card_click event naming the
 * card's one-based position and its target.
 */
package com.valvobex.wallpaper.ui.feed

import android.view.View
import androidx.core.os.bundleOf
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.promotion.PromotionItem
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.diy.photo.PhotoAdapter
import utils.isAppInstalled

class PromotionClickListener(
    private val owner: PhotoAdapter,
    private val promotionItem: PromotionItem,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null touchListener drops the tap with nothing posted or logged.
        val viewModel = owner.touchListener as FeedViewModel? ?: return
        promotionItem.run {
            val target: String = when (type) {
                0 -> {
                    viewModel.selectEvent.value = ObjectHolder(this.select)
                    select.toString()
                }
                1 -> {
                    // An empty application id posts no event but is still logged as the target.
                    if (applicationId.isNotEmpty()) {
                        // Installed apps post installedEvent; otherwise refer is posted as an
                        // (applicationId, refer) pair, only if refer is not empty.
                        if (NetworkUtils.appContext().packageManager.isAppInstalled(applicationId)) {
                            viewModel.installedEvent.value = ObjectHolder(applicationId)
                        } else if (refer.isNotEmpty()) {
                            viewModel.referEvent.value = ObjectHolder(Pair(applicationId, refer))
                        }
                    }
                    applicationId
                }
                else -> "unKnown"
            }
            val bundle = bundleOf("n" to position + 1, "target" to target)
            AnalyticsLogger.logEvent(bundle, "page_navi", "card_click")
        }
    }
}
