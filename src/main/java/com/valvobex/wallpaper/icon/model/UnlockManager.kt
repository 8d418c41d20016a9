/*
 * Stores per-item unlock flags in preferences under the key title_name; items count as locked
 * until set.
 */
package com.valvobex.wallpaper.icon.model

import com.valvobex.util.PreferenceHelper

object UnlockManager {
    fun getUnlockStatus(title: String, name: String): Boolean {
        // For example, title "pack" and name "cat" read the key "pack_cat", which gives false if
        // it was never set.
        return PreferenceHelper.getBoolean("${title}_${name}", false)
    }

    fun setUnlockStatus(title: String, name: String, isUnlocked: Boolean) {
        PreferenceHelper.putBoolean("${title}_${name}", isUnlocked)
    }
}
