package com.valvobex.wallpaper.ui.privacy

import android.content.Context
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.util.SPUtils

const val PRIVACY_POLICY_ACCEPTED = "privacy_policy_accepted"

/**
 * An unset flag reads as false, so a fresh install counts as not accepted.
 */
fun privacyPolicyNotAccepted() = !SPUtils.getBoolean(PRIVACY_POLICY_ACCEPTED, false)

fun setPrivacyPolicyAccepted() = SPUtils.putBoolean(PRIVACY_POLICY_ACCEPTED, true)

/** Whether the user is in a region whose users are asked for consent. */
fun Context.isEu() = AppHelpers.isConsentRegion(this)
