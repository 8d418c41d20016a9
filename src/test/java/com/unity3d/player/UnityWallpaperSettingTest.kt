/*
 * Checks the two wallpaper-asset preferences the Unity service reads: each keeps its own value,
 * and a blank current asset reads back as null.
 */
package com.unity3d.player

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UnityWallpaperSettingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theServiceReadsTheAssetsSetAsSavedAndABlankOneClears() {
        // What the set-as flow saves: the preview asset first, the current one once set.
        UnityWallpaperSetting.setPreviewWallpaperAsset(app, "7")
        UnityWallpaperSetting.setCurrentWallpaperAsset(app, "7")
        assertEquals("7", UnityWallpaperSetting.getPreviewWallpaperAsset(app))
        assertEquals("7", UnityWallpaperSetting.getCurrentWallpaperAsset(app))

        // A value of only a space counts as blank, so the current asset is cleared rather than
        // stored, while the preview asset, a separate key, keeps "7".
        UnityWallpaperSetting.setCurrentWallpaperAsset(app, " ")
        assertNull(UnityWallpaperSetting.getCurrentWallpaperAsset(app))
        assertEquals("7", UnityWallpaperSetting.getPreviewWallpaperAsset(app))
    }
}
