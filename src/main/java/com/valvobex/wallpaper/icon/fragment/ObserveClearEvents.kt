/*
 * Collects adapter clear events and shows a failure dialog with the type's download icon path on
 * Fail. Other events are ignored.
 */
package com.valvobex.wallpaper.icon.fragment

suspend fun ThemeIconFragment.observeClearEvents() {
    adapter!!.clearEvents.collect {
        when (it) {
            is ThemeClearEvent.Fail -> {
                showClearFailDialog(type.downloadIconPath)
            }
            else -> Unit
        }
    }
}
