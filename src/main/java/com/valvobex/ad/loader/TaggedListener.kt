/*
 * A single class implements six callback interfaces, and each callback casts taggedView to the
 * type its tag implies. Callers must pair the tag with a matching object, because a mismatch
 * throws ClassCastException only when the callback fires, not at construction. create,
 * onAdRevenuePaid and onConsentInfoUpdateSuccess ignore the tag and rely only on the object's
 * type. Tags that no branch names fall into the else branch of each when, so the default type
 * there must match too.
 */
package com.valvobex.ad.loader

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentResultListener
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.valvobex.wallpaper.icon.ui.ThemeDetailActivity
import com.valvobex.wallpaper.icon.ui.ThemeDetailActivity.TabType
import com.valvobex.wallpaper.ui.diy.apply.DialogDiyWallpaperSetAsAbFragment
import com.valvobex.wallpaper.ui.diy.apply.DialogDiyWallpaperSetAsFragment
import com.valvobex.wallpaper.ui.diy.apply.DiyApplyDialogFragment
import com.valvobex.wallpaper.ui.privacy.ConsentDismissListener
import com.valvobex.wallpaper.ui.puzzle.store.PuzzleStoreDialogFragment
import com.valvobex.wallpaper.ui.setas.SetWpSuccessActivity
import com.valvobex.wallpaper.ui.splash.SplashActivity
import databinding.ItemPuzzleStoreTabBinding
import okhttp3.Call
import okhttp3.EventListener
import ads.DeviceUtils

/**
 * One listener type shared by several screens: [tag] selects the behaviour,
 * [taggedView] holds the object the callback acts on.
 */
class TaggedListener(
    val taggedView: Any,
    val tag: Int
) : ActivityResultCallback<ActivityResult>, FragmentResultListener, MaxAdRevenueListener, TabLayoutMediator.TabConfigurationStrategy,
    ConsentInformation.OnConsentInfoUpdateSuccessListener, EventListener.Factory {

    /**
     * Only resultCode is passed on, and the returned data intent is dropped.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (tag) {
            2 -> {
                val taggedView = taggedView as DialogDiyWallpaperSetAsAbFragment
                taggedView.onSetWallpaperResult(result.resultCode)
            }

            3 -> {
                val taggedView = taggedView as DialogDiyWallpaperSetAsFragment
                taggedView.onSetWallpaperResult(result.resultCode)
            }

            else -> {
                // Any tag other than 2 or 3 lands here, including tags meant for other interfaces.
                val taggedView = taggedView as DiyApplyDialogFragment
                taggedView.handleResultCode(result.resultCode)
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (tag) {
            // Tag 5 closes the drawer from the start edge whatever the result bundle holds.
            5 -> {
                val taggedView = taggedView as DrawerLayout
                val gravity = GravityCompat.START
                taggedView.closeDrawer(gravity)
            }

            8 -> {
                val taggedView = taggedView as SetWpSuccessActivity
                // Only the value "to_wallpaper_detail" navigates; a missing key gives null and
                // does nothing, as does a null wallpaper.
                val resultDetailCode = result.getString("result_detail_code")
                if (resultDetailCode == "to_wallpaper_detail") {
                    val data = taggedView.wallpaper
                    if (data != null) {
                        taggedView.openWallpaperDetail(data)
                    }
                }
            }

            else -> {
                val taggedView = taggedView as SplashActivity
                // getBoolean yields false for a missing key, so the splash starts only on explicit
                // acceptance, and otherwise this does nothing.
                val accepted = result.getBoolean("accepted")
                if (accepted) {
                    // Launch extras are forwarded, or null when the activity has no intent or
                    // extras.
                    taggedView.splashViewModel().start(taggedView.intent?.extras)
                }
            }
        }
    }

    override fun create(call: Call): EventListener {
        // The cast fails unless this listener was built around an EventListener; every call gets
        // that one.
        return taggedView as EventListener
    }

    /**
     * If DeviceUtils.adRevenueListener is null, the event is dropped.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        // Reports the ad this listener was created for.
        DeviceUtils.adRevenueListener?.invoke(taggedView as MaxAd)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (tag) {
            1 -> {
                val activity =taggedView as ThemeDetailActivity
                // Without an adapter the tab keeps no text.
                val pagerAdapter = activity.pagerAdapter ?: return
                val type: ThemeDetailActivity.TabType = pagerAdapter.getTabType(position)
                // The when has no else branch, so adding a TabType will not compile until it gets
                // a title here; OTHER stays untitled.
                val resId = when (type) {
                    TabType.Icon -> R.string.wallpaper_icon
                    TabType.Lockscreen -> R.string.wallpaper_lockscreen
                    TabType.Homescreen -> R.string.wallpaper_homescreen
                    TabType.ChatWallpaper -> R.string.wallpaper_chat
                    TabType.OTHER -> return
                }
                // setText takes the resource id and resolves the string itself.
                tab.setText(resId)
            }

            else -> {
                // Every tag other than 1 is treated as the puzzle store dialog.
                val taggedView = taggedView as PuzzleStoreDialogFragment
                // Inflating against the tab layout gives the view matching layout params, while
                // false leaves attaching to setCustomView.
                val binding = ItemPuzzleStoreTabBinding.inflate(
                    taggedView.layoutInflater,
                    taggedView.requireBinding().tabLayout,
                    false
                )
                // Position 0 gets the hint tab in the selected state; every later position gets
                // the life tab, so a third tab would repeat it.
                if (position == 0) {
                    binding.ivTabAction.setImageResource(R.drawable.ic_puzzle_hint)
                    binding.tvTabText.text = taggedView.getString(R.string.puzzle_store_tab_hint_text)
                    taggedView.updateTabState(binding.llTabView, binding.tvTabText, true)
                } else {
                    binding.ivTabAction.setImageResource(R.drawable.ic_puzzle_life)
                    binding.tvTabText.text = taggedView.getString(R.string.puzzle_store_tab_life_text)
                    taggedView.updateTabState(binding.llTabView, binding.tvTabText, false)
                }
                tab.setCustomView(binding.root)
            }
        }
    }

    override fun onConsentInfoUpdateSuccess() {
        // The form appears only when consent is required, and taggedView must be an Activity
        // whatever the tag.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(taggedView as Activity, ConsentDismissListener())
    }
}
