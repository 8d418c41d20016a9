/*
 * Holds the string vocabulary for analytics events. LAYOUT_ values name a screen or dialog and
 * ITEM_ values name an action; report joins the two with an underscore into the event name. EXTRA_
 * values are either parameter keys or parameter values inside the event Bundle. For example,
 * LAYOUT_WALLPAPER_DETAIL with ITEM_SET_AS_CLICK yields "w_detail_set_as_click". Changing a value
 * renames the matching events or keys in the collected data.
 */
package com.valvobex.wallpaper.misc.report

const val EXTRA_HOME = "home"
const val EXTRA_LOCKSCREEN = "lockscreen"
const val EXTRA_BOTH = "both"
const val EXTRA_PARALLAX = "parallax"
const val EXTRA_SOURCE = "source"
/**
 * EXTRA_UNLOCK has the same string as EXTRA_SOURCE_UNLOCK, so the collected data cannot tell which
 * constant produced "unlock".
 */
const val EXTRA_UNLOCK = "unlock"
const val EXTRA_REASON = "reason"
const val EXTRA_SECTION = "section"

const val EXTRA_SOURCE_UNLOCK = "unlock"
const val EXTRA_SOURCE_NAVI = "navi"

const val EXTRA_COIN = "coin"
const val EXTRA_VIDEO = "video"

const val EXTRA_EU = "eu"
/**
 * The yes value is "0" and the no value is "1". EXTRA_EU_NO also serves as the is_launch value for
 * new users.
 */
const val EXTRA_EU_YES = "0"
const val EXTRA_EU_NO = "1"

const val EXTRA_LOCK_TYPE = "lock_type"
const val EXTRA_REWARD = "reward"
const val EXTRA_CNT = "cnt"
const val EXTRA_COUNTDOWN = "countdown"
const val EXTRA_WATCHED = "watched"
const val EXTRA_WALLPAPER = "wallpaper"
const val EXTRA_KEY = "key"
const val EXTRA_TOTAL = "total"
const val EXTRA_FAIL = "fail"
const val EXTRA_OK = "ok"
/**
 * The key written to the Bundle is "as", not "which".
 */
const val EXTRA_WHICH = "as"
const val EXTRA_N = "n"
const val EXTRA_VERSION = "version"
const val EXTRA_NAME = "name"
const val EXTRA_TYPE = "type"
const val EXTRA_IS_LAUNCH = "is_launch"

/**
 * Item strings follow the underscore in event names, e.g. "show" in "splash_show".
 */
const val ITEM_SHOW = "show"
const val ITEM_START = "start"
const val ITEM_BUTTON_CLICK = "button_click"
const val ITEM_UNLOCK = "unlock"
const val ITEM_OK_CLICK = "ok_click"
const val ITEM_GET_COINS_CLICK = "get_coins_click"
const val ITEM_REWARD_UNLOCK_CLICK = "reward_unlock_click"
const val ITEM_REWARD_UNLOCK = "reward_unlock"
const val ITEM_COIN_UNLOCK_CLICK = "coin_unlock_click"
const val ITEM_FINISH = "finish"
const val ITEM_CANCEL_CLICK = "cancel_click"
const val ITEM_RATE_CLICK = "rate_click"
const val ITEM_GET_MORE_CLICK = "get_more_click"
const val ITEM_SUCCESS = "success"
const val ITEM_HISTORY_CLICK = "history_click"
const val ITEM_START_BUTTON_CLICK = "start_button_click"
const val ITEM_W_CLICK = "w_click"
const val ITEM_UPLOAD_CLICK = "upload_click"
const val ITEM_TAB_FRAGMENT = "tab_fragment"
const val ITEM_TASK_CLICK = "task_click"
const val ITEM_SET_AS_CLICK = "set_as_click"
const val ITEM_SET_AS = "set_as"
const val ITEM_TAB_SHOW = "tab_show"
const val ITEM_PIC_CLICK = "pic_click"
const val ITEM_NAVI_CLICK = "navi_click"
const val ITEM_POP_SHOW = "pop_show"
const val ITEM_NO_BUTTON_CLICK = "no_button_click"
const val ITEM_BACK_CLICK = "back_click"

/**
 * Same string as ITEM_W_CLICK, so events built with either constant share one name and cannot be
 * told apart.
 */
const val ITEM_WALLPAPER_CLICK = "w_click"

const val LAYOUT_WALLPAPER = "wallpaper"
const val LAYOUT_SPLASH = "splash"
const val LAYOUT_PAGE = "page"
const val LAYOUT_APP = "app"
const val LAYOUT_MAIN_PAGE = "main"
const val LAYOUT_HISTORY = "history"
const val LAYOUT_REWARD_INTER_DIALOG = "reward_inter_dialog"
const val LAYOUT_RATE = "rate"
const val LAYOUT_COIN_NOT_ENOUGH_DIALOG = "coin_not_enough_dialog"
const val LAYOUT_COIN_CHECKOUT_DIALOG = "coin_checkout_dialog"
const val LAYOUT_CONTINUOUS_CHECK_IN_DIALOG = "continuous_dialog"
const val LAYOUT_MORE_COIN_REWARD_DIALOG = "more_coin_reward_dialog"
const val LAYOUT_UPLOAD = "upload"
const val LAYOUT_COIN_CENTER = "coin_center"
const val LAYOUT_WALLPAPER_DETAIL = "w_detail"
const val LAYOUT_DAILY_WALLPAPER = "daily_dialog"
const val LAYOUT_GIRLY = "girly"
const val LAYOUT_NAV = "navi"
const val LAYOUT_PRIVACY_POP = "privacy_pop"
const val LAYOUT_NEW_REWARD_DIALOG = "new_reward_dialog"

/**
 * These are percent-encoded query strings: %3D stands for "=" and %26 for "&". Each one can
 * therefore sit inside another URL as a single value.
 */
const val REFERRER_GIRLY_TAB_PIC = "utm_source%3Dgirly_tab_pic%26utm_medium%3Danime"
const val REFERRER_GIRLY_TAB_BUTTON = "utm_source%3Dgirly_tab_button%26utm_medium%3Danime"
const val REFERRER_GIRLY_NAVI = "utm_source%3Dgirly_navi%26utm_medium%3Danime"
