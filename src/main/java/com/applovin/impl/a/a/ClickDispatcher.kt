/*
 * Routes one View click to one of many targets. Each ClickDispatcher is built with a target object
 * and an integer selector, and onClick casts the target to the type that selector expects before
 * running that type's click step. Those steps include finishing an activity, calling a view model,
 * invoking a stored callback, reporting an event or toggling a bottom sheet. Some branches read
 * callbacks kept on companion objects, which are shared by every instance of that class. Selector
 * and target must agree, because a mismatched pair fails its cast with a ClassCastException only
 * when the view is clicked.
 */
package com.applovin.impl.a.a

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.icon.ui.ChatWallpaperHelpActivity
import com.valvobex.wallpaper.icon.ui.IconHelpActivity
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.coins.lucky.LuckySpinLayout
import com.valvobex.wallpaper.ui.detail.child.AnimDetailFragment
import com.valvobex.wallpaper.ui.detail.child.GravityDetailFragment
import com.valvobex.wallpaper.ui.detail.child.ParallaxDetailFragment
import com.valvobex.wallpaper.ui.detail.child.ParallaxDetailTestFragment
import com.valvobex.wallpaper.ui.detail.child.PhotoDetailFragment
import com.valvobex.wallpaper.ui.detail.child.UnityDetailFragment
import com.valvobex.wallpaper.ui.detail.child.VideoDetailFragment
import com.valvobex.wallpaper.ui.detail.child.VideoDetailTestFragment
import com.valvobex.wallpaper.ui.dialog.GeneralAdDialogFragment
import com.valvobex.wallpaper.ui.dialog.MessageDialog
import com.valvobex.wallpaper.ui.diy.action.DiyActionActivity
import com.valvobex.wallpaper.ui.diy.background.DiyChoseBgActivity
import com.valvobex.wallpaper.ui.diy.photo.DiyPhotoActivity
import com.valvobex.wallpaper.ui.my.MyWallpaperActivity
import com.valvobex.wallpaper.ui.puzzle.complete.PuzzleCompleteDialogFragment
import com.valvobex.wallpaper.ui.setas.SetWpSuccessActivity
import com.valvobex.wallpaper.ui.views.ActionTextLayout
import com.valvobex.wallpaper.ui.views.ActionTextStateView
import com.valvobex.wallpaper.ui.views.ComerMarkLayout
import com.valvobex.wallpaper.ui.views.EmptyPageLayout
import analytics.Analytics
import com.valvobex.wallpaper.ui.coins.holder.LuckySpinViewHolder
import promotion.TabButtonHolder
import androidx.fragment.app.setFragmentResult

/**
 * Click listener that forwards a click to one of several handlers chosen by [selector];
 * [target] is the object the chosen handler acts on.
 */
class ClickDispatcher(val target: Any, val selector: Int) :
    View.OnClickListener {

    /**
     * Runs on every click of the view this listener is attached to. Only selector 20, which passes
     * it to the callback, and selector 22, which compares it with the promotion button and takes
     * its context, use v. Branches whose callback is nullable do nothing further when it is null.
     */
    override fun onClick(v: View) {
        // Selectors above 27, or below 3, fall into the else branch and expect an EmptyPageLayout
        // target; selectors 0 to 2, AppLovin's own native-ad clicks, are in LibraryInternals.kt.
        when (selector) {
            // Selectors 3, 4 and 21 close their screen by finishing the activity and do nothing
            // else.
            3 -> {
                val activity = target as ChatWallpaperHelpActivity
                ChatWallpaperHelpActivity.Companion
                activity.finish()
            }

            4 -> {
                val activity = target as IconHelpActivity
                IconHelpActivity.Companion
                activity.finish()
            }

            5 -> {
                val view = target as LuckySpinLayout
                LuckySpinLayout.Companion
                // A null onSpinClick means no listener is set, so the click is ignored. Otherwise
                // the listener gets the spinState the layout holds at click time.
                val onClick = view.onSpinClick ?: return
                onClick.invoke(view.spinState)
            }

            6 -> {
                val viewHolder = target as LuckySpinViewHolder
                LuckySpinViewHolder.Companion
                // Runs only when rotate is non-null. A new ObjectHolder instance is set on event
                // for each click, so a new value is posted even though the payload is always Unit.
                // A coin event is then reported with code 400 and the current balance, or 0 when
                // the balance has no value yet.
                viewHolder.rotate?.also {
                    it.event.value = ObjectHolder(Unit)
                    Analytics.reportCoinEvent(
                        it.source,
                        400,
                        it.coinsBalance.value ?: 0,
                        null
                    )
                }
            }

            // Selectors 7 through 14 all forward to onViewClicked on the matching detail
            // fragment's view model. Only the fragment type differs between them.
            7 -> {
                val fragment = target as AnimDetailFragment
                val pos = AnimDetailFragment.Companion.DEFAULT_INDEX
                fragment.viewModel.onViewClicked()
            }

            8 -> {
                val fragment = target as GravityDetailFragment
                val pos = GravityDetailFragment.Companion.DEFAULT_INT
                fragment.viewModel.onViewClicked()
            }

            9 -> {
                val fragment = target as ParallaxDetailFragment
                fragment.viewModel.onViewClicked()
            }

            10 -> {
                val fragment = target as ParallaxDetailTestFragment
                val pos = ParallaxDetailTestFragment.Companion.initialPosition
                fragment.viewModel.onViewClicked()
            }

            11 -> {
                val fragment = target as PhotoDetailFragment
                fragment.viewModel.onViewClicked()
            }

            12 -> {
                val fragment = target as UnityDetailFragment
                val pos = UnityDetailFragment.Companion.initialIndex
                fragment.viewModel.onViewClicked()
            }

            13 -> {
                val fragment = target as VideoDetailFragment
                val pos = VideoDetailFragment.Companion.DEFAULT_INDEX
                fragment.viewModel.onViewClicked()
            }

            14 -> {
                val fragment = target as VideoDetailTestFragment
                fragment.viewModel.onViewClicked()
            }

            15 -> {
                val fragment = target as GeneralAdDialogFragment
                GeneralAdDialogFragment.Companion
                // The dialog is passed to AppHelpers.dismissIfAdded only when the shared unlock action exists and
                // returns true; null or false leaves it as is.
                if (GeneralAdDialogFragment.Companion.unLockAction?.invoke() == true) {
                    AppHelpers.dismissIfAdded(fragment)
                }
            }

            16 -> {
                val dialog = target as MessageDialog
                MessageDialog.Companion
                // The confirm callback lives on the companion, so it is shared by every
                // MessageDialog instance; a null callback ignores the click, otherwise it runs and
                // the dialog closes.
                val confirmCallback = MessageDialog.Companion.confirmCallback ?: return
                confirmCallback.invoke()
                AppHelpers.dismissIfAdded(dialog)
            }

            17 -> {
                val activity = target as DiyActionActivity
                DiyActionActivity.Companion
                // handleBackEvent is called with false, and the activity is not finished here.
                activity.handleBackEvent(false)
            }

            18 -> {
                val activity = target as DiyChoseBgActivity
                DiyChoseBgActivity.Companion
                // The back click is reported with the view model's bundle before finish is called.
                Analytics.reportEvent(
                    activity.viewModel.bundle,
                    "diy_background",
                    "back_click"
                )
                activity.finish()
            }

            19 -> {
                val activity = target as DiyPhotoActivity
                DiyPhotoActivity.Companion
                // Toggles the sheet: only a collapsed sheet becomes expanded, and every other
                // state becomes collapsed. For example, a sheet that is dragging or settling when
                // tapped is sent to collapsed, not expanded.
                val mBottomSheetBehavior = activity.sheetBehavior
                val state = mBottomSheetBehavior.state
                mBottomSheetBehavior.state =
                    if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                        BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        BottomSheetBehavior.STATE_COLLAPSED
                    }
            }

            20 -> {
                // Here the target is itself the click callback and receives the clicked view. The
                // cast checks only that it is a one-argument function, so a function with the
                // wrong parameter type fails when it is invoked, not at the cast.
                val onClick = target as (View) -> Unit
                onClick.invoke(v)
            }

            21 -> {
                val activity = target as MyWallpaperActivity
                MyWallpaperActivity.Companion
                activity.finish()
            }

            22 -> {
                val holder = target as TabButtonHolder
                // The clicked view picks the tracking parameter. The promotion CTA gets the button
                // variant, and any other view bound to this holder gets the picture variant. The
                // same comparison later picks the logged event name.
                val bottomId = if (v == holder.binding.promotionCta) {
                    "utm_source%3Dwallpaper%26utm_medium%3DAnimeWallpaper_tab_button"
                } else {
                    "utm_source%3Dwallpaper%26utm_medium%3DAnimeWallpaper_tab_pic"
                }
                // Opens the store listing for the fixed package with the chosen tracking
                // parameter, using the application context taken from the clicked view.
                Analytics.openStoreListing(
                    v.context.applicationContext,
                    "com.girly.cute.kawaii.wallpapers.backgrounds.uhd4k.valvobex",
                    bottomId
                )
                if (v == holder.binding.promotionCta) {
                    AnalyticsLogger.logEvent(null, "girly", "button_click")
                } else {
                    AnalyticsLogger.logEvent(null, "girly", "pic_click")
                }
            }

            23 -> {
                val fragment = target as PuzzleCompleteDialogFragment
                PuzzleCompleteDialogFragment.Companion
                // When args or its puzzleExtra is null, the event is still reported, with an empty
                // bundle instead.
                val puzzleExtra = fragment.args?.puzzleExtra
                    ?: Bundle.EMPTY
                Analytics.reportEvent(
                    puzzleExtra,
                    "puzzle_reward",
                    "continue_click"
                )
                // The result is posted before AppHelpers.dismissIfAdded is called with the fragment, so the listener
                // for this request code receives the continue code either way.
                fragment.setFragmentResult(
                    "puzzle_request_code",
                    bundleOf(Pair("puzzle_result_code", "result_continue"))
                )
                AppHelpers.dismissIfAdded(fragment)
            }

            24 -> {
                val activity = target as SetWpSuccessActivity
                SetWpSuccessActivity.Companion
                AnalyticsLogger.logEvent(
                    Bundle.EMPTY,
                    "set_success",
                    "close"
                )
                // AppHelpers.requestMainInterstitial is called with the activity before finish, while the activity is still
                // running.
                AppHelpers.requestMainInterstitial(activity)
                activity.finish()
            }

            25 -> {
                val layout = target as ActionTextLayout
                ActionTextLayout.Companion
                // A null actionLayoutClick makes the click do nothing.
                layout.actionLayoutClick?.invoke()
            }

            26 -> {
                val view = target as ActionTextStateView
                ActionTextStateView.Companion
                // Like selector 5, the stored listener receives the view's current state at click
                // time, and a null listener drops the click.
                val onClick = view.onButtonClickListener ?: return
                onClick.invoke(view.currentState)
            }

            27 -> {
                val view = target as ComerMarkLayout
                ComerMarkLayout.Companion
                // Same pattern as selector 26, with getCurrentState read at the moment of the
                // click.
                val onClick = view.onComerMakeClickListener ?: return
                onClick.invoke(view.getCurrentState())
            }

            else -> {
                val empty = target as EmptyPageLayout
                EmptyPageLayout.Companion
                // A layout without startClick ignores the click through the null-safe call.
                empty.startClick?.invoke()
            }
        }
    }

}

/** The name the app's callers give this listener. */
typealias c_2 = ClickDispatcher
