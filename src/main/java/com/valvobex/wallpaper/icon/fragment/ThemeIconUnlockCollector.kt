/*
 * Handles unlock events that carry a Boolean as a Pair's first element. A true value, while
 * pref_theme_icon_limited_unlock is unset, saves the wallpaper key under the
 * application_create_count value and calls onLimitedUnlock. Then, for users without remove-ads who
 * have icons enabled, it calls setUnlockState.
 */
package com.valvobex.wallpaper.icon.fragment

import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import kotlinx.coroutines.flow.FlowCollector

class ThemeIconUnlockCollector(
    val fragment: ThemeIconFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val unlock = (value as Pair<*, *>).first as Boolean
        if (unlock && !PreferenceHelper.getBoolean(
                "pref_theme_icon_limited_unlock", false)) {
            val key = fragment.wallpaper?.key
            if (key != null) {
                PreferenceHelper.saveLimitedUnlockKey(
                    PreferenceHelper.getInt("application_create_count"), key
                )
            }
            fragment.onLimitedUnlock()
        }
        if (unlock && fragment.iconsEnabled && !SubscribeManager.isRemoveAdsPurchased()) {
            // Three icons that are all unlocked give true, so false is passed on. An empty list
            // gives false, so true is passed on.
            val unlockAll = fragment.adapter!!.iconList.let { list ->
                list.isNotEmpty() && list.all { it.unlock }
            }
            fragment.setUnlockState(true, !unlockAll)
        }
    }
}
