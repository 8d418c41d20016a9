/*
 * Receives the result of an activity launched from the set-as fragment and passes its result code
 * to fragment.resultFunc. For any index other than 0, a RESULT_OK result first persists
 * WallpaperConfigStore with the application context. resultFunc runs only after that.
 */
package com.valvobex.wallpaper.ui.setas

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.json.WallpaperConfigStore

class WallpaperSetAsResultListener(
    val fragment: WallpaperSetAsFragment,
    val index: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
        when (index) {
            0 -> fragment.resultFunc(resultCode)
            else -> {
                if (resultCode == Activity.RESULT_OK) {
                    WallpaperConfigStore.persistConfig(fragment.requireContext().applicationContext)
                }
                fragment.resultFunc(resultCode)
            }
        }
    }
}
