package com.valvobex.wallpaper.ui.diy

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.databinding.DiyListBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.kk.parallax.threed.wallpaper.ParallaxWallpaperService
import com.kk.parallax.threed.wallpaper.ParallaxWallpaperSettings
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.data.model.diy.DiyParallaxWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.data.model.diy.ParallaxLayer
import com.valvobex.wallpaper.data.model.diy.DiyActionItem
import com.valvobex.wallpaper.ui.diy.action.DiyActionActivity
import com.valvobex.wallpaper.ui.diy.action.DiyActionAdapter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valvobex.wallpaper.ui.diy.background.DiyChoseBgActivity
import com.valvobex.wallpaper.ui.diy.complete.DiyCompleteActivity
import com.valvobex.wallpaper.ui.diy.crop.CropActivity
import com.valvobex.wallpaper.ui.diy.preview.DiyPreviewActivity
import com.valvobex.wallpaper.ui.diy.resource.DiyResourceImpl
import com.valvobex.wallpaper.ui.diy.resource.DiyResources
import com.valvobex.wallpaper.ui.diy.upload.DiyUploadActivity
import com.valvobex.wallpaper.waitFor
import holder.DataHolder
import java.awt.image.BufferedImage
import java.io.File
import java.io.RandomAccessFile
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.ApiStubServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiyMakerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** A real PNG on disk, as a file uri. */
    private fun image(name: String, width: Int = 60, height: Int = 90): Uri {
        val file = File(app.filesDir, name)
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file)
        return Uri.fromFile(file)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun saved() = runBlocking { DiyResources.queryAll() }

    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent))
            .setup().get().also { idle() }

    @Test
    fun theHubShows4dAndGravityOnlyWhenTheirFlagsAreOn() {
        fun types(): List<Int> {
            DataHolder.put("navi", "source")
            val list = launch(DiyActionActivity::class.java).binding.recyclerList
            waitFor(10) { list.childCount > 0 }
            return (list.adapter as DiyActionAdapter).currentList.filterIsInstance<DiyActionItem>().map { it.type }
        }
        assertEquals(listOf(1, 2), types())
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf("diy_parallax_action" to "1", "diy_gravity_action" to "1"))
        try {
            assertEquals(listOf(1, 2, 3, 4), types())
        } finally {
            config.setDefaultsAsync(emptyMap())
        }
    }

    @Test
    fun aPickedImageIsCroppedPreviewedAndSaved() {
        DataHolder.put("diy_action", "source")
        DataHolder.put(1, "diy_type")
        val chose = launch(DiyChoseBgActivity::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val list = (chose.binding as DiyListBinding).recyclerList
        waitFor(10) { list.childCount > 0 }
        // The first cell is the gallery.
        list.getChildAt(0).performClick()
        val pick = shadowOf(chose).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(chose).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image("picked.png")))
        waitFor(10) { shadowOf(chose).peekNextStartedActivityForResult() != null }

        val cropRequest = shadowOf(chose).nextStartedActivityForResult
        val crop = launch(CropActivity::class.java, cropRequest.intent)
        waitFor(10) { crop.gestureCropImageView.viewBitmap != null }
        crop.findViewById<View>(R.id.tv_diy_control).performClick()
        waitFor(10) { crop.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        val cropped = CropActivity.getOutputUri(shadowOf(crop).resultIntent)!!
        assertTrue(File(cropped.path!!).length() > 0)

        shadowOf(chose).receiveResult(cropRequest.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        waitFor(10) { shadowOf(chose).peekNextStartedActivityForResult() != null }
        val preview = launch(DiyPreviewActivity::class.java, shadowOf(chose).nextStartedActivityForResult.intent)
        preview.findViewById<View>(R.id.tvPositive).performClick()
        // Once saved, the preview opens the result screen.
        waitFor(10) { shadowOf(preview).peekNextStartedActivity()?.component?.className == DiyCompleteActivity::class.java.name }

        val wallpaper = saved().first()
        val file = File(Uri.parse(wallpaper.imgUrl).path!!)
        assertTrue(file.path.contains("/diy/photo/"))
        assertTrue(file.exists())
    }

    @Test
    fun aParallaxDiyWithTwoLayersIsSavedAndAppliedThroughTheParallaxService() {
        val wallpaper = DiyParallaxWallpaper().apply {
            bgColor = "#000000"
            imgUrl = image("bg.png").toString()
            layers = listOf("layer1.png", "layer2.png").mapIndexed { i, name ->
                ParallaxLayer().also {
                    it.index = i + 1
                    it.url = image(name).toString()
                }
            }
        }
        DataHolder.put(wallpaper, "diy_wallpaper")
        DataHolder.put(3, "diy_type")
        DataHolder.put(0, "diy_preview_mode")
        val editPreview = launch(DiyPreviewActivity::class.java)
        editPreview.findViewById<View>(R.id.tvPositive).performClick()
        waitFor(10) { shadowOf(editPreview).peekNextStartedActivity() != null }
        val diy = saved().first() as DiyParallaxWallpaper
        assertTrue(diy.folderPath.contains("/diy/parallax/"))

        // My wallpapers opens a saved DIY in preview mode 2, where only Apply is offered.
        DataHolder.put(diy, "diy_wallpaper")
        DataHolder.put(2, "diy_preview_mode")
        val preview = launch(DiyPreviewActivity::class.java)
        preview.findViewById<View>(R.id.tvApply).performClick()
        idle()
        val dialog = preview.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.setAsWallpaperTV).performClick()
        idle()

        val image = ParallaxWallpaperSettings.getParallaxImage(app)!!
        assertEquals(2, image.layers.size)
        assertTrue(image.layers.all { File(Uri.parse(it.url).path!!).path.startsWith(diy.folderPath) })
        val picker = shadowOf(preview).nextStartedActivityForResult.intent
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        assertEquals(
            ComponentName(app, ParallaxWallpaperService::class.java),
            picker.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
    }

    @Test
    fun anUploadReachesTheServer() {
        val server = ApiStubServer.start().pointAppHere()
        try {
            ServiceLocator.clear()
            DataHolder.put(DiyWallpaper().apply { imgUrl = image("upload.png").toString() }, "diy_wallpaper")
            val upload = launch(DiyUploadActivity::class.java)
            upload.binding.titleET.setText("Sunset")
            upload.binding.designerET.setText("Mika")
            upload.binding.uploadBtn.performClick()
            waitFor(10) { server.uploads.isNotEmpty() }
            val sent = server.uploads.single()
            assertEquals("Sunset", sent.name)
            assertEquals("Mika", sent.author)
            assertEquals(1, sent.type)
        } finally {
            ServiceLocator.clear()
            server.close()
        }
    }

    @Test
    fun aVideoOverTwentyMegabytesIsRefused() {
        val video = File(app.filesDir, "long.mp4")
        RandomAccessFile(video, "rw").use { it.setLength(20L * 1024 * 1024 + 1) }
        DataHolder.put("navi", "source")
        val hub = launch(DiyActionActivity::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val list = hub.binding.recyclerList
        waitFor(10) { list.childCount > 2 }
        // Title, photo, then the video card.
        list.getChildAt(2).performClick()
        val pick = shadowOf(hub).nextStartedActivityForResult
        assertEquals("video/*", pick.intent.type)
        shadowOf(hub).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        waitFor(10) { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(app.getString(R.string.diy_action_select_video_size_fail, 20), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(hub).nextStartedActivityForResult)
    }

    @Test
    fun savedDiysKeepTheirKindAndASecondSaveOfTheSameImageReplacesTheFirst() = runBlocking {
        val parallax = DiyParallaxWallpaper().apply {
            imgUrl = image("kept.png").toString()
            layers = listOf(ParallaxLayer().also { it.url = imgUrl!! })
        }
        assertEquals(1, DiyResources.insert(1, parallax))
        assertEquals(1, DiyResources.insert(1, parallax.clone()))
        // A new store reads the list back from disk.
        val kept = DiyResourceImpl().queryAll().filter { it.imgUrl == parallax.imgUrl }
        assertEquals(1, kept.size)
        assertTrue(kept.single() is DiyParallaxWallpaper)
        assertEquals(1, (kept.single() as DiyParallaxWallpaper).layers.size)
    }
}
