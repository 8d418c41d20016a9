/*
 * Routes a view click to one of three actions picked by the integer given at construction, casting
 * the three captured objects to the types that action needs. Kinds 1 and 2 pass an icon and a
 * binding to the icon adapter's VIP or non-VIP handler. Any other kind logs a theme click and
 * opens the theme detail screen. Casts happen only when a click arrives, so a wrong pairing fails
 * then with ClassCastException, not at construction.
 */
package com.applovin.impl.adview.activity.b

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valvobex.wallpaper.data.model.ThemeWallpaper
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.icon.adapter.ChangeIconAdapter
import com.valvobex.wallpaper.icon.model.IconData
import com.valvobex.wallpaper.icon.ui.ThemeDetailActivity
import com.valvobex.wallpaper.ui.feed.FeedItemsEvent
import com.valvobex.wallpaper.ui.feed.ViewBindingViewHolder
import app.databinding.BannerItemBinding
import app.databinding.CardItemBinding

/** Shared click listener; [kind] selects which action runs with the captured objects. */
class m_2(
    val target: Any,
    val kind: Int,
    val data: Any,
    val extra: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                ChangeIconAdapter.handleVipClick(target as ChangeIconAdapter, data as IconData, extra as BannerItemBinding)
            }

            2 -> {
                ChangeIconAdapter.handleNotVipClick(
                    target as ChangeIconAdapter,
                    data as IconData,
                    extra as CardItemBinding
                )
            }

            else -> {
                // Any kind other than 1 or 2 lands here, so the objects must be a holder, a
                // ThemeWallpaper and a FeedItemsEvent. Kind 0, the AppLovin ad view's own click,
                // is in LibraryInternals.kt.
                with(target as ViewBindingViewHolder) {
                    val item: Wallpaper = data as ThemeWallpaper
                    val feedItemsEvent = extra as FeedItemsEvent
                    // The event is logged before the activity starts, so it is recorded even if
                    // startActivity throws.
                    Analytics.logEvent(Bundle().apply {
                        putString("source", feedItemsEvent.source)
                        putString("name", item.title)
                    }, "w_theme", "click")
                    // The launch uses the context of the holder's item view.
                    val context: Context = itemView.context
                    val intent = Intent(context, ThemeDetailActivity::class.java)
                    intent.putExtra("theme_wallpaper", item)
                    context.startActivity(intent)
                }
            }
        }
    }
}
