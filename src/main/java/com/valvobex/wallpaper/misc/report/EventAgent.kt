/*
 * Turns user actions on the app's screens into analytics events. Each function pairs a screen
 * constant with an action constant and hands both to report, which joins them into the event name.
 * Parameters travel in a Bundle. Wallpaper events start from the Bundle returned by
 * wallpaper.extra, and coin events start from the one returned by coinExtra; each function then
 * adds its own keys. Because Bundle.putString replaces an existing value, keys added in the apply
 * blocks win over the same key already in the starting Bundle. The functions hold no state and can
 * be called in any order.
 */
package com.valvobex.wallpaper.misc.report

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valvobex.wallpaper.data.model.Wallpaper

fun reportSplashShow() = report(LAYOUT_SPLASH, ITEM_SHOW)
/**
 * A new user sends is_launch with EXTRA_EU_NO's value "1". Any other start sends app_start with a
 * null Bundle, so only the presence of that key separates the two cases.
 */
fun reportAppStart(newUser: Boolean) =
    report(LAYOUT_APP, ITEM_START, if (newUser) Bundle().apply { putString(EXTRA_IS_LAUNCH, EXTRA_EU_NO) } else null)
/**
 * bundleOf builds a one-entry Bundle, so page_tab_fragment carries the page under key "n".
 */
fun reportPageTabChange(page: String) = report(LAYOUT_PAGE, ITEM_TAB_FRAGMENT, bundleOf(EXTRA_N to page))
/**
 * The item is the caller's string, not a constant, so the event name is "navi_" plus whatever is
 * passed.
 */
fun reportNavClick(item: String) = report(LAYOUT_NAV, item)
fun reportMainPageShow() = report(LAYOUT_MAIN_PAGE, ITEM_SHOW)
/**
 * section is put after wallpaper.extra builds its Bundle, so it replaces any section value that
 * Bundle already held.
 */
fun reportMainPageWallpaperClick(wallpaper: Wallpaper, source: String) =
    report(LAYOUT_MAIN_PAGE, ITEM_W_CLICK, wallpaper.extra(source).apply { putString(EXTRA_SECTION, wallpaper.sectionItem.key) })
fun reportNewUserRewardPageShow(source: String) =
    report(LAYOUT_NEW_REWARD_DIALOG, ITEM_SHOW, bundleOf(EXTRA_SOURCE to source))
fun reportNewUserRewardButtonClick(source: String) =
    report(LAYOUT_NEW_REWARD_DIALOG, ITEM_BUTTON_CLICK, bundleOf(EXTRA_SOURCE to source))

/**
 * The count is logged as text: 5 becomes "5" under key cnt in event history_show.
 */
fun reportHistoryShow(cnt: Int) = report(LAYOUT_HISTORY, ITEM_SHOW, Bundle().apply { putString(EXTRA_CNT, cnt.toString()) })
/**
 * The screen name itself is the source, so extra receives "history".
 */
fun reportHistoryWallpaperClick(wallpaper: Wallpaper) = report(LAYOUT_HISTORY, ITEM_W_CLICK, wallpaper.extra(LAYOUT_HISTORY))
fun reportHistoryStartButtonClick() = report(LAYOUT_HISTORY, ITEM_START_BUTTON_CLICK)
/**
 * The show, finish and cancel reports of this dialog all carry watched and cnt as strings, e.g.
 * watched 2 and cnt 3 give "2" and "3". Only finish adds countdown.
 */
fun reportRewardInterDialogShow(watched: Int, cnt: Int) =
    report(LAYOUT_REWARD_INTER_DIALOG, ITEM_SHOW, Bundle().apply {
        putString(EXTRA_WATCHED, watched.toString())
        putString(EXTRA_CNT, cnt.toString())
    })

fun reportRewardInterDialogFinish(watched: Int, cnt: Int, countdown: Int) =
    report(LAYOUT_REWARD_INTER_DIALOG, ITEM_FINISH, Bundle().apply {
        putString(EXTRA_WATCHED, watched.toString())
        putString(EXTRA_CNT, cnt.toString())
        putString(EXTRA_COUNTDOWN, countdown.toString())
    })

fun reportRewardInterDialogCancelClick(watched: Int, cnt: Int) =
    report(LAYOUT_REWARD_INTER_DIALOG, ITEM_CANCEL_CLICK, Bundle().apply {
        putString(EXTRA_WATCHED, watched.toString())
        putString(EXTRA_CNT, cnt.toString())
    })

fun reportRateDialogShow(source: String) =
    report(LAYOUT_RATE, ITEM_SHOW, Bundle().apply { putString(EXTRA_SOURCE, source) })

fun reportRateButtonClick(source: String, cnt: Int) =
    report(LAYOUT_RATE, ITEM_BUTTON_CLICK, Bundle().apply {
        putString(EXTRA_SOURCE, source)
        putString(EXTRA_CNT, cnt.toString())
    })

/**
 * This and the next four coin dialog reports pass the caller's Bundle through unchanged, so the
 * caller decides every parameter and that same object reaches logEvent.
 */
fun reportCoinNotEnoughDialogShow(extra: Bundle) =
    report(LAYOUT_COIN_NOT_ENOUGH_DIALOG, ITEM_SHOW, extra)

fun reportCoinNotEnoughDialogGetMoreClick(extra: Bundle) =
    report(LAYOUT_COIN_NOT_ENOUGH_DIALOG, ITEM_GET_MORE_CLICK, extra)

fun reportCoinCheckoutDialogShow(extra: Bundle) =
    report(LAYOUT_COIN_CHECKOUT_DIALOG, ITEM_SHOW, extra)

fun reportCoinCheckoutDialogOkClick(extra: Bundle) =
    report(LAYOUT_COIN_CHECKOUT_DIALOG, ITEM_OK_CLICK, extra)

fun reportCoinCheckoutDialogCancelClick(extra: Bundle) =
    report(LAYOUT_COIN_CHECKOUT_DIALOG, ITEM_CANCEL_CLICK, extra)

/**
 * Only the total goes to coinExtra, with no base Bundle.
 */
fun reportContinuousCheckInDialogShow(total: Int) =
    report(LAYOUT_CONTINUOUS_CHECK_IN_DIALOG, ITEM_SHOW, coinExtra(total))

/**
 * source, type and cnt are put after coinExtra returns, so they replace the same keys if
 * extraBundle carried them. For example, type 1 and cnt 2 are stored as "1" and "2".
 */
fun reportMoreAdDialogShow(
    source: String,
    type: Int,
    cnt: Int,
    total: Int,
    extraBundle: Bundle? = null
) =
    report(LAYOUT_MORE_COIN_REWARD_DIALOG, ITEM_SHOW, coinExtra(total, extra = extraBundle).apply {
        putString(EXTRA_SOURCE, source)
        putString(EXTRA_TYPE, type.toString())
        putString(EXTRA_CNT, cnt.toString())
    })

/**
 * Same parameters as the show report. Only the item differs, giving
 * more_coin_reward_dialog_ok_click.
 */
fun reportMoreAdDialogClick(
    source: String,
    type: Int,
    cnt: Int,
    total: Int,
    extraBundle: Bundle? = null
) =
    report(LAYOUT_MORE_COIN_REWARD_DIALOG, ITEM_OK_CLICK, coinExtra(total, extra = extraBundle).apply {
        putString(EXTRA_SOURCE, source)
        putString(EXTRA_TYPE, type.toString())
        putString(EXTRA_CNT, cnt.toString())
    })

/**
 * source is put after coinExtra returns, so it replaces a source key from extraBundle.
 */
fun reportCoinsPageShow(
    source: String,
    total: Int,
    extraBundle: Bundle? = null
) =
    report(LAYOUT_COIN_CENTER, ITEM_SHOW, coinExtra(total, extra = extraBundle).apply {
        putString(EXTRA_SOURCE, source)
    })

fun reportCoinTaskClick(
    source: String,
    type: Int,
    total: Int,
    extraBundle: Bundle? = null
) =
    report(LAYOUT_COIN_CENTER, ITEM_TASK_CLICK, coinExtra(total, extra = extraBundle).apply {
        putString(EXTRA_SOURCE, source)
        putString(EXTRA_TYPE, type.toString())
    })

fun reportWallpaperDetailPageShow(wallpaper: Wallpaper, source: String) =
    report(LAYOUT_WALLPAPER_DETAIL, ITEM_SHOW, wallpaper.extra(source))

fun reportWallpaperDetailPageSetAsClick(wallpaper: Wallpaper, source: String) =
    report(LAYOUT_WALLPAPER_DETAIL, ITEM_SET_AS_CLICK, wallpaper.extra(source))

fun reportWallpaperDetailRewardUnlockClick(
    wallpaper: Wallpaper,
    source: String,
    watched: Int,
    cnt: Int
) =
    report(LAYOUT_WALLPAPER_DETAIL, ITEM_REWARD_UNLOCK_CLICK, wallpaper.extra(source).apply {
        putString(EXTRA_WATCHED, watched.toString())
        putString(EXTRA_CNT, cnt.toString())
    })

/**
 * cnt comes from the wallpaper's lock.coinCount, not from a caller argument. The wallpaper's extra
 * Bundle is handed to coinExtra as its base.
 */
fun reportWallpaperDetailCoinUnlockClick(wallpaper: Wallpaper, source: String, total: Int) =
    report(LAYOUT_WALLPAPER_DETAIL, ITEM_COIN_UNLOCK_CLICK, coinExtra(total, extra = wallpaper.extra(source)).apply {
        putString(EXTRA_CNT, wallpaper.lock.coinCount.toString())
    })

fun reportWallpaperDetailRewardUnlock(wallpaper: Wallpaper, source: String, watched: Int, cnt: Int) =
    report(LAYOUT_WALLPAPER_DETAIL, ITEM_REWARD_UNLOCK, wallpaper.extra(source).apply {
        putString(EXTRA_WATCHED, watched.toString())
        putString(EXTRA_CNT, cnt.toString())
    })

/**
 * which is stored under key "as" (EXTRA_WHICH). which and reason are logged exactly as the caller
 * passes them.
 */
fun reportWallpaperDetailPageSetAs(wallpaper: Wallpaper, source: String, which: String, reason: String) =
    report(LAYOUT_WALLPAPER_DETAIL, ITEM_SET_AS, wallpaper.extra(source).apply {
        putString(EXTRA_WHICH, which)
        putString(EXTRA_REASON, reason)
    })

/**
 * The girly reports send no parameters, only the event name.
 */
fun reportGirlyTabShow() = report(LAYOUT_GIRLY, ITEM_TAB_SHOW)
fun reportGirlyPicClick() = report(LAYOUT_GIRLY, ITEM_PIC_CLICK)
fun reportGirlyButtonClick() = report(LAYOUT_GIRLY, ITEM_BUTTON_CLICK)
fun reportGirlyNavClick() = report(LAYOUT_GIRLY, ITEM_NAVI_CLICK)
/**
 * extra is forwarded to wallpaper.extra along with source. cnt is written only when non-null, so
 * reports without it have no cnt key at all.
 */
fun reportWallpaperUnlock(wallpaper: Wallpaper, source: String, reason: String, cnt: Int? = null, extra: Bundle? = null) =
    report(LAYOUT_WALLPAPER, ITEM_UNLOCK, wallpaper.extra(source, extra).apply {
        putString(EXTRA_REASON, reason)
        cnt?.let { putString(EXTRA_CNT, it.toString()) }
    })

/**
 * eu true maps to "0" and false to "1". The three privacy click reports below repeat this mapping,
 * so changing the encoding means editing all four.
 */
fun reportPrivacyPopShow(eu: Boolean) =
    report(LAYOUT_PRIVACY_POP, ITEM_POP_SHOW, Bundle().apply { putString(EXTRA_EU, if (eu) EXTRA_EU_YES else EXTRA_EU_NO) })

fun reportPrivacyPositiveClick(eu: Boolean) =
    report(LAYOUT_PRIVACY_POP, ITEM_BUTTON_CLICK, Bundle().apply { putString(EXTRA_EU, if (eu) EXTRA_EU_YES else EXTRA_EU_NO) })

fun reportPrivacyNegativeClick(eu: Boolean) =
    report(LAYOUT_PRIVACY_POP, ITEM_NO_BUTTON_CLICK, Bundle().apply { putString(EXTRA_EU, if (eu) EXTRA_EU_YES else EXTRA_EU_NO) })

fun reportPrivacyBackClick(eu: Boolean) =
    report(LAYOUT_PRIVACY_POP, ITEM_BACK_CLICK, Bundle().apply { putString(EXTRA_EU, if (eu) EXTRA_EU_YES else EXTRA_EU_NO) })
