/*
 * Tracks an active-version integer in SPUtils storage. A stored zero means a new user, and
 * updateVersion writes the current version 3 whenever the stored value differs.
 */
package com.valvobex.wallpaper.misc.manage

import com.valvobex.util.SPUtils

object UserManager {
    private const val KEY_USER_ACTIVE_VERSION = "active_version"
    private const val USER_ACTIVE_VERSION = 3

    fun isNewUser() = isNewUser(activeVersion)

    val activeVersion
        get() = SPUtils.getInt(KEY_USER_ACTIVE_VERSION, 0)

    fun updateVersion() {
        updateVersion(activeVersion)
    }

    /**
     * Any nonzero stored version counts as an existing user, even an older one.
     */
    fun isNewUser(activeVersion: Int) = activeVersion == 0
    fun updateVersion(activeVersion: Int) {
        if (USER_ACTIVE_VERSION != activeVersion) {
            SPUtils.putInt(KEY_USER_ACTIVE_VERSION, USER_ACTIVE_VERSION)
        }
    }
}
