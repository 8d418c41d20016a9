/*
 * Reacts to results sent back to a FeedTab. An activity result can trigger a feed refresh, and a
 * fragment result can open the tab's selected wallpaper. Both paths act on the FeedTab passed in.
 */
package com.valvobex.wallpaper.ui.feed

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener

class FeedResultCallback(val fragment: FeedTab) : ActivityResultCallback<ActivityResult>,
    FragmentResultListener {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Null data or a missing extra gives nothing or false, so only an explicit true
            // refreshes the feed.
            result.data?.getBooleanExtra("refresh_data", false)?.let {
                if (it) {
                    fragment.viewModel.hasMore = true
                    fragment.viewModel.refreshWallpaperState()
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (bundle.getString("result_detail_code")) {
            "to_wallpaper_detail" -> {
                fragment.selectedWallpaper?.let { fragment.openWallpaperDetail(it) }
            }

        }
    }
}
