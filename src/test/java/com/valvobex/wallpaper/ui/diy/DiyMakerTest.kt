/*
 * Drives the DIY wallpaper flows end to end under Robolectric against a stub API server: from the
 * main screen's drawer to the hub, then the editors, preview, save, upload and apply. Each test
 * moves between screens as Android would. Helpers pop the intents the app queued, check their
 * target and build that activity. Results are fed back by pairing each for-result request with the
 * result the child screen set. Feature cards are switched on through Remote Config defaults, which
 * stop clears again, and saved designs are read back from DiyResources to check their files and
 * values.
 */
package com.valvobex.wallpaper.ui.diy

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DiyListBinding
import app.layer.Layer2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.kk.parallax.threed.wallpaper.ParallaxWallpaperService
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.data.model.diy.DiyActionItem
import com.valvobex.wallpaper.data.model.diy.DiyGravityWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyParallaxWallpaper
import com.valvobex.wallpaper.fullScreenAdShows
import com.valvobex.wallpaper.icon.findText
import com.valvobex.wallpaper.icon.layOut
import com.valvobex.wallpaper.startApp
import com.valvobex.wallpaper.ui.diy.action.DiyActionActivity
import com.valvobex.wallpaper.ui.diy.action.DiyActionAdapter
import com.valvobex.wallpaper.ui.diy.apply.DialogDiyWallpaperSetAsAbFragment
import com.valvobex.wallpaper.ui.diy.background.DiyChoseBgActivity
import com.valvobex.wallpaper.ui.diy.complete.DiyCompleteActivity
import com.valvobex.wallpaper.ui.diy.crop.CropActivity
import com.valvobex.wallpaper.ui.diy.gravity.DiyGravityActivity
import com.valvobex.wallpaper.ui.diy.make.DiyMakeView
import com.valvobex.wallpaper.ui.diy.parallax.DiyParallaxActivity
import com.valvobex.wallpaper.ui.diy.preview.DiyPreviewActivity
import com.valvobex.wallpaper.ui.diy.resource.DiyResources
import com.valvobex.wallpaper.ui.diy.upload.DiyUploadActivity
import com.valvobex.wallpaper.ui.drawer.DrawerFragment
import com.valvobex.wallpaper.ui.main.MainActivity
import com.valvobex.wallpaper.ui.my.MyWallpaperActivity
import com.valvobex.wallpaper.ui.my.diy.MyDiyListFragment
import com.valvobex.wallpaper.waitFor
import java.awt.image.BufferedImage
import java.io.File
import java.io.RandomAccessFile
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.ApiStubServer

/**
 * Native graphics mode lets the PNGs written by image() decode into real pixels, and the fixed
 * 360x760dp screen keeps view sizes and tap coordinates the same on every run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class DiyMakerTest {
    /**
     * Its filesDir holds the test images and its shadow holds the queue of started activities that
     * launchNext drains.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A fresh stub server for each test, started in start and closed in stop.
     */
    private lateinit var server: ApiStubServer

    @Before
    fun start() {
        // Points the app's API at a new stub server, then clears ServiceLocator so nothing it held
        // from a previous test carries over.
        server = ApiStubServer.start().pointAppHere()
        ServiceLocator.clear()
        // Granted up front, so picking images and videos runs as if the user had already allowed
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // A phone with a gyroscope, which the 4D card needs.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE, true)
    }

    @After
    fun stop() {
        // Empties the defaults set by config(), so a flag turned on in one test is off again in
        // the next.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        ServiceLocator.clear()
        server.close()
    }

    /** A real PNG on disk, as a file uri. */
    private fun image(name: String, width: Int = 60, height: Int = 90): Uri {
        // A second call with the same name overwrites the file.
        val file = File(app.filesDir, name)
        // A fresh BufferedImage is all black, so PNGs from different calls differ only in size.
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file)
        return Uri.fromFile(file)
    }

    /**
     * Runs every task queued on the main looper now, so posted UI work finishes before the next
     * step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Blocks the test thread until the stored DIY designs have been read back.
     */
    private fun saved() = runBlocking { DiyResources.queryAll() }

    private fun <T : Activity> launch(type: Class<T>, intent: Intent): T {
        // Fails here if the app started a different screen, rather than building the wrong
        // activity from this intent.
        assertEquals(type.name, intent.component?.className)
        // setup() takes the activity through create, start and resume, then the looper is drained
        // so work posted in those callbacks has run.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** The next screen the app starts as [type], launched as Android would. */
    private fun <T : Activity> launchNext(type: Class<T>): T {
        var intent: Intent? = null
        waitFor(10) {
            // Pops the application's queue until an intent for type turns up. takeIf turns any
            // other intent into null, which keeps the loop going and drops that intent, and an
            // empty queue ends the loop through break. With MyWallpaperActivity then
            // DiyCompleteActivity queued, asking for DiyCompleteActivity discards the first and
            // keeps the second.
            while (intent == null) intent = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name } ?: break
            intent != null
        }
        return launch(type, intent!!)
    }

    /** The next request for a result that [matches]. */
    private fun requestOf(from: Activity, matches: (Intent) -> Boolean): Intent {
        var request: Intent? = null
        waitFor(10) {
            // Same draining as launchNext, but on the given activity's own for-result queue; the
            // intent kept is the one later passed to receiveResult.
            while (request == null) request = (shadowOf(from).nextStartedActivityForResult ?: break).intent.takeIf(matches)
            request != null
        }
        return request!!
    }

    /**
     * The app reads flags such as diy_parallax_action and diy_gravity_action from these defaults;
     * stop resets them.
     */
    private fun config(vararg values: Pair<String, String>) = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(*values))

    /** The DIY hub, opened by the main screen's drawer entry. */
    private fun openHub(main: MainActivity = startApp().get()): DiyActionActivity {
        // Walks into child fragment managers too, because the drawer need not be a top-level
        // fragment of the main screen.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        val drawer = all(main.supportFragmentManager.fragments).filterIsInstance<DrawerFragment>().first()
        val list = drawer.requireView() as RecyclerView
        // The rows must be bound and laid out before they can be searched for their label.
        waitFor { list.layOut(); list.adapter!!.itemCount > 0 }
        (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ViewGroup>()
            .first { it.findText(main.getString(R.string.drawer_diy)) != null }.performClick()
        // Drains the looper so the click's startActivity is queued before launchNext looks for the
        // hub.
        idle()
        return launchNext(DiyActionActivity::class.java)
    }

    /** The hub's cards, by type (1 photo, 2 video, 3 4D, 4 gravity). */
    private fun DiyActionActivity.types(): List<Int> {
        val list = binding.recyclerList
        // Laying the list out binds the cards, so tapCard can find their view holders right after.
        waitFor(10) { list.layOut(); list.childCount > 0 }
        // Entries that are not DiyActionItems count as 0; the first test expects [0, 1, 2] with
        // the flags off, so the list starts with one such entry.
        return (list.adapter as DiyActionAdapter).currentList.map { (it as? DiyActionItem)?.type ?: 0 }
    }

    private fun DiyActionActivity.tapCard(type: Int) {
        val list = binding.recyclerList
        // The card's adapter position is its index in types(), which also waits for the list to
        // lay out.
        list.findViewHolderForAdapterPosition(types().indexOf(type))!!.itemView.performClick()
        idle()
    }

    /** The hub's card [type], then the first bundled background, which opens what edits that type. */
    private fun pickFirstPreset(hub: DiyActionActivity, type: Int) {
        hub.tapCard(type)
        val chose = launchNext(DiyChoseBgActivity::class.java)
        val list = (chose.binding as DiyListBinding).recyclerList
        // More than one child means the gallery cell and at least the first background are laid
        // out, so position 1 has a holder.
        waitFor(10) { list.layOut(); list.childCount > 1 }
        // The gallery cell comes first, then the bundled backgrounds.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
    }

    /** Adds a picked and cropped image through the editor's add button, as the user does. */
    private fun addImage(editor: Activity, addButton: View, makeView: DiyMakeView, name: String) {
        // The count before adding, so the last wait can tell when exactly one new layer has
        // arrived.
        val layers = makeView.getLayerCount()
        addButton.performClick()
        // Answering the add button's content request with a freshly written PNG stands in for the
        // user's pick.
        shadowOf(editor).receiveResult(requestOf(editor) { it.action == Intent.ACTION_GET_CONTENT }, Activity.RESULT_OK, Intent().setData(image(name)))
        // The editor then starts CropActivity for a result; this same request intent later carries
        // the crop's result back.
        val request = requestOf(editor) { it.component?.className == CropActivity::class.java.name }
        val crop = launch(CropActivity::class.java, request)
        waitFor(10) { crop.gestureCropImageView.viewBitmap != null }
        crop.findViewById<View>(R.id.tv_diy_control).performClick()
        waitFor(10) { crop.isFinishing }
        // The crop's result code and intent are handed to the editor by hand, through the request
        // it made.
        shadowOf(editor).receiveResult(request, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // The layer appears only once the editor has handled the crop result, which can take
        // further looper work.
        waitFor(10) { makeView.getLayerCount() == layers + 1 }
    }

    private fun tap(view: View, x: Float, y: Float) {
        // Both events share one downTime, as one gesture must; the up comes 50 ms later, well
        // under the long-press timeout, so it reads as a tap.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Idling between down and up lets whatever the down posted run before the gesture ends.
        idle()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** Taps the middle of the top layer, which selects it. */
    private fun tapTopLayer(makeView: DiyMakeView) {
        // mappedCorners is a flat x,y array, so indices 0,1 and 4,5 are two opposite corners;
        // averaging them gives the centre, e.g. corners (10, 20) and (110, 220) give (60, 120).
        val corners = (makeView.layers.last() as Layer2).mappedCorners
        tap(makeView, (corners[0] + corners[4]) / 2, (corners[1] + corners[5]) / 2)
    }

    /** Previews the editor's design and saves it; returns the screen shown after the save. */
    private fun previewAndSave(editor: Activity): DiyCompleteActivity {
        // Starts the preview for a result; the request is kept to route the preview's answer back.
        editor.findViewById<View>(R.id.tv_diy_control).performClick()
        val request = requestOf(editor) { it.component?.className == DiyPreviewActivity::class.java.name }
        val preview = launch(DiyPreviewActivity::class.java, request)
        preview.findViewById<View>(R.id.tvPositive).performClick()
        waitFor(10) { preview.isFinishing }
        // The editor gets the preview's confirmation here, and the completion screen is expected
        // to start from it.
        shadowOf(editor).receiveResult(request, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        idle()
        return launchNext(DiyCompleteActivity::class.java)
    }

    @Test
    fun theHubShows4dAndGravityOnlyWhenTheirFlagsAreOn() {
        val main = startApp().get()
        // With no flags set, the hub shows only the leading non-card entry plus the photo and
        // video cards.
        assertEquals(listOf(0, 1, 2), openHub(main).types())
        config("diy_parallax_action" to "1", "diy_gravity_action" to "1")
        // A new hub opened from the same main screen after both flags are on shows cards 3 and 4.
        assertEquals(listOf(0, 1, 2, 3, 4), openHub(main).types())
    }

    @Test
    fun aBundledBackgroundOpensThePreviewIsSavedAndUploaded() {
        // With the photo card, picking a bundled background goes straight to the preview, with no
        // editor in between.
        val preview = pickFirstPreset(openHub(), 1).let { launchNext(DiyPreviewActivity::class.java) }
        preview.findViewById<View>(R.id.tvPositive).performClick()
        waitFor(10) { preview.isFinishing }
        val wallpaper = saved().first()
        val file = File(Uri.parse(wallpaper.imgUrl).path!!)
        // Photo designs are stored under a diy/photo folder, and the file must not be empty.
        assertTrue(file.path.contains("/diy/photo/"))
        assertTrue(file.length() > 0)

        val complete = launchNext(DiyCompleteActivity::class.java)
        complete.findViewById<View>(R.id.tvPositive).performClick()
        val upload = launchNext(DiyUploadActivity::class.java)
        upload.binding.titleET.setText("Sunset")
        upload.binding.designerET.setText("Mika")
        upload.binding.uploadBtn.performClick()
        // The upload completes asynchronously, so the test waits for the stub server to record it.
        waitFor(10) { server.uploads.isNotEmpty() }
        val sent = server.uploads.single()
        // The type sent is 1, the same number as the photo card on the hub.
        assertEquals(listOf("Sunset", "Mika", "1"), listOf(sent.name, sent.author, sent.type.toString()))
        assertTrue(sent.bytes.contentEquals(file.readBytes()))
    }

    @Test
    fun the4dEditorPowersTheTappedLayerFreesADeletedLayersSlotAndClosesOnceSaved() {
        config("diy_parallax_action" to "1")
        val editor = pickFirstPreset(openHub(), 3).let { launchNext(DiyParallaxActivity::class.java) }
        val binding = editor.binding
        // The chosen background must be loaded into the icon view before layers are added.
        waitFor(10) { binding.iconView.drawable is BitmapDrawable }
        // The background and seven layers fill the eight slots.
        var added = 0
        // The add button stops being clickable once the slots are full, which ends the loop; added
        // counts the layers that arrived.
        while (binding.titleView.isClickable) addImage(editor, binding.titleView, binding.makeView, "layer${++added}.png")
        assertEquals(7, added)

        // The delete handle on the top layer's first corner removes it and frees its slot.
        val makeView = binding.makeView
        tapTopLayer(makeView)
        val corners = (makeView.layers.last() as Layer2).mappedCorners
        // Two pixels inside the selected layer's first corner lands on its delete handle, taking
        // the count from 7 to 6.
        tap(makeView, corners[0] + 2, corners[1] + 2)
        waitFor(10) { makeView.getLayerCount() == 6 }
        assertTrue(binding.titleView.isClickable)

        // The sliders follow the tapped layer; a tap away from every layer shows the background's.
        tapTopLayer(makeView)
        // Set while the top layer is selected, so the value belongs to that layer.
        binding.firstSeekBar.progress = 70
        // Point (1, 1) hits no layer, so the background's slider values show, and its label reads
        // 0.
        tap(makeView, 1f, 1f)
        assertEquals("0", binding.firstLabel.text.toString())
        tapTopLayer(makeView)
        // 40 matches the 0.4 powerX checked after the save.
        assertEquals("40", binding.firstLabel.text.toString())

        previewAndSave(editor)
        // The editor closes with the save, so its cleared files cannot be saved again.
        assertTrue(editor.isFinishing)
        val diy = saved().first() as DiyParallaxWallpaper
        assertTrue(diy.folderPath.contains("/diy/parallax/"))
        // Only the last entry, the layer tuned above, has a non-zero powerX.
        assertEquals(listOf(0f, 0f, 0f, 0f, 0f, 0f, 0.4f), diy.layers.map { it.power.powerX })
        // Every layer's image file still exists inside the design's own folder.
        assertTrue(diy.layers.all { File(Uri.parse(it.url).path!!).run { exists() && path.startsWith(diy.folderPath) } })
    }

    @Test
    fun aSaved4dDesignIsHandedToTheParallaxServiceThroughThePickerByDialog2() {
        // Turns on the 4D card and sets wallpaper_set_native to 2 for the apply step below.
        config("diy_parallax_action" to "1", "wallpaper_set_native" to "2")
        val editor = pickFirstPreset(openHub(), 3).let { launchNext(DiyParallaxActivity::class.java) }
        waitFor(10) { editor.binding.iconView.drawable is BitmapDrawable }
        addImage(editor, editor.binding.titleView, editor.binding.makeView, "layer.png")
        val complete = previewAndSave(editor)

        // Back from the result screen lists the design in My wallpapers, which opens it to apply.
        complete.binding.ivBack.performClick()
        val my = launchNext(MyWallpaperActivity::class.java)
        // The DIY list is a fragment of My wallpapers; its view must exist before its list can be
        // read.
        waitFor(10) { my.supportFragmentManager.fragments.any { it is MyDiyListFragment && it.view != null } }
        val list = my.supportFragmentManager.fragments.filterIsInstance<MyDiyListFragment>().single().binding.recyclerList
        waitFor(10) { list.layOut(); list.childCount > 0 }
        // The first row, the only saved design, opens its preview.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val preview = launchNext(DiyPreviewActivity::class.java)
        preview.findViewById<View>(R.id.tvApply).performClick()
        idle()
        // Apply opens the set-as dialog in the preview's fragment manager, not a new screen.
        val dialog = preview.supportFragmentManager.fragments.filterIsInstance<DialogDiyWallpaperSetAsAbFragment>().single()
        dialog.binding.setAsWallpaperText.performClick()
        idle()

        // Setting the wallpaper asks for the system live-wallpaper picker for a result, with the
        // app's ParallaxWallpaperService named as the component to preselect.
        val picker = requestOf(preview) { it.action == WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER }
        assertEquals(
            ComponentName(app, ParallaxWallpaperService::class.java),
            picker.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
    }

    @Test
    fun theDensityBarFollowsTheTappedGravityElementAndHidesAwayFromThem() {
        config("diy_gravity_action" to "1")
        val editor = pickFirstPreset(openHub(), 4).let { launchNext(DiyGravityActivity::class.java) }
        val binding = editor.binding
        // Two elements, so the tapped top one can be told apart from the untouched one.
        addImage(editor, binding.titleText, binding.makeView, "ball.png")
        addImage(editor, binding.titleText, binding.makeView, "star.png")

        tapTopLayer(binding.makeView)
        // Selecting an element shows the density controls with the bar at 90.
        assertEquals(View.VISIBLE, binding.group.visibility)
        assertEquals(90, binding.seekBar.progress)
        // A drag ends on the bar: the tapped element takes the density the bar shows inverted.
        binding.seekBar.progress = 30
        // Setting progress in code never calls onStopTrackingTouch, so the end of a drag is sent
        // by hand.
        shadowOf(binding.seekBar).onSeekBarChangeListener.onStopTrackingTouch(binding.seekBar)
        tap(binding.makeView, 1f, 1f)
        // A tap on empty canvas hides the controls again.
        assertEquals(View.GONE, binding.group.visibility)

        previewAndSave(editor)
        assertTrue(editor.isFinishing)
        // The untouched first element keeps the density shown as 90, that is 10, and the tapped
        // one takes 70 from the bar's 30.
        assertEquals(listOf(10f, 70f), (saved().first() as DiyGravityWallpaper).elements.map { it.density })
    }

    @Test
    fun backFromTheHubShowsTheExitInterstitialOnTheMainScreen() {
        val main = startApp()
        val hub = openHub(main.get())
        // Main goes to the background while the hub is on top, as on a device.
        main.pause().stop()
        hub.onBackPressed()
        // The exit interstitial is expected once main comes forward again.
        main.restart().start().resume()
        waitFor(10) { fullScreenAdShows("diy_page_exit_i") == 1 }
    }

    @Test
    fun aVideoOverTwentyMegabytesIsRefused() {
        val video = File(app.filesDir, "long.mp4")
        // setLength makes the file one byte over the limit without writing content: 20 * 1024 *
        // 1024 + 1 = 20971521 bytes.
        RandomAccessFile(video, "rw").use { it.setLength(20L * 1024 * 1024 + 1) }
        val hub = openHub()
        hub.tapCard(2)
        val pick = requestOf(hub) { it.action == Intent.ACTION_GET_CONTENT }
        assertEquals("video/*", pick.type)
        shadowOf(hub).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        waitFor(10) { ShadowToast.getTextOfLatestToast() != null }

        // The refusal toast carries the 20 MB limit as its argument.
        assertEquals(app.getString(R.string.diy_action_select_video_size_fail, 20), ShadowToast.getTextOfLatestToast())
        // Draining the whole started-activity queue finds no preview, so the oversized video went
        // no further.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == DiyPreviewActivity::class.java.name })
    }
}
