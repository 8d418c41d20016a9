/*
 * Handles clicks for LuckyActivity: code 0 finishes the activity, and any other code reloads the
 * lucky config through its view model.
 */
package com.valvobex.wallpaper.ui.coins.lucky

import android.view.View

internal class LuckyActivityClickListener(
    private val activity: LuckyActivity,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> activity.finish()
            else -> activity.viewModel.loadLuckyConfig()
        }
    }
}
