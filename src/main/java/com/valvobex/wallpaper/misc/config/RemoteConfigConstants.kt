/*
 * Names the Remote Config parameter keys the app reads, along with local default values and the
 * string that marks a flag as enabled.
 */
package com.valvobex.wallpaper.misc.config

const val KEY_LOCAL_NOTIFICATION = "local_notification"
const val KEY_AD_CONFIG = "ad_config"
const val KEY_PARALLAX_TAB_TITLE = "parallax_tab_title"
const val KEY_COIN_CONFIG = "coin_config"
const val KEY_SET_AS_NATIVE_SHOW_DELAY = "set_as_native_show_delay"
const val KEY_REWARD_INTER_COUNTDOWN = "reward_inter_countdown"
const val KEY_SET_AS_RATE_DIALOG = "set_as_rate_dialog"
const val UNLOCK_COIN_CHECKOUT_DIALOG = "unlock_coin_checkout_dialog"
const val DAILY_WALLPAPER_RESOURCE = "daily_wallpaper_resource"
/**
 * The constant's name differs from its key: the parameter is named daily_wallpaper.
 */
const val DAILY_WALLPAPER_SWITCH = "daily_wallpaper"
const val CONTINUOUS_CHECK_IN_DIALOG = "continuous_check_in_dialog"
const val UNLOCK_COIN_NOT_ENOUGH_DIALOG = "unlock_coin_not_enough_dialog"
const val GIRLY_INSTALL_TAB_KEY = "girly_install_tab"
/**
 * The default equals the enable value, so falling back to this default matches the enabled state.
 */
const val GIRLY_INSTALL_TAB_DEFAULT = "1"
const val GIRLY_INSTALL_TAB_ENABLE = "1"
const val GIRLY_INSTALL_NAVI_KEY = "girly_install_navi"
const val GIRLY_INSTALL_NAVI_DEFAULT = "1"
const val GIRLY_INSTALL_NAVI_ENABLE = "1"

const val ENABLED = "1"

const val COIN_NEW_USER_REWARD_KEY = "coin_new_user_reward"
const val COIN_NEW_USER_REWARD_DEFAULT = 200

const val DEFAULT_SET_AS_NATIVE_SHOW_DELAY = 0L

const val DEFAULT_REWARD_INTER_COUNTDOWN = 5
