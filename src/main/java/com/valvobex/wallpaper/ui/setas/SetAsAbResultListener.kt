/*
 * Forwards the result of a launched set-as activity to
 * DialogWallpaperSetAsAbFragment.onSetAsActivityResult with its result code, for every type.
 */
package com.valvobex.wallpaper.ui.setas

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.json.WallpaperConfigStore

class SetAsAbResultListener(
    private val fragment: DialogWallpaperSetAsAbFragment,
    private val type: Int
) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                fragment.onSetAsActivityResult(result.resultCode)
            }
            else -> {
                // For any type other than 0, an OK result first runs
                // WallpaperConfigStore.persistConfig with the application context, and only then
                // notifies the fragment.
                if (result.resultCode == Activity.RESULT_OK) {
                    WallpaperConfigStore.persistConfig(
                        fragment.requireContext().applicationContext
                    )
                }
                fragment.onSetAsActivityResult(result.resultCode)
            }
        }
    }

}
