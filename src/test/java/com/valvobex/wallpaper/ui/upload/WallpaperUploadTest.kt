/*
 * Robolectric test of uploading a wallpaper through the navigation-graph screen, checked against
 * what the stub server receives. The test swaps the nav graph's start to the upload screen and
 * answers its image picker with a small PNG written to the cache. It then fills in a title and a
 * designer and taps upload. The server must receive those fields and the exact file bytes, and the
 * app must move to the message destination with success set. waitFor advances the looper in steps
 * of 25 ms and sleeps between them, so both delayed coroutines and the server thread make
 * progress.
 */
package com.valvobex.wallpaper.ui.upload

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import androidx.navigation.findNavController
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.ui.MainActivity
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiStubServer

@RunWith(RobolectricTestRunner::class)
class WallpaperUploadTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs the main looper, its clock moving with the wall clock (the upload keeps its loading
     * dialog up for a minimum time with delay()), until [done] or 10 s have passed.
     */
    private fun waitFor(done: () -> Boolean) {
        // 400 rounds of 25 ms give the 10 s bound. The real sleep lets other threads, such as the
        // server's, move on while the looper waits.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun uploadSendsThePickedImageWithItsTitleAndDesignerToTheServer() {
        // use closes the server when the block ends, on failure as well.
        ApiStubServer.start().pointAppHere().use { server ->
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val nav = activity.findNavController(R.id.host)
            // Setting a graph whose start destination is the upload screen opens that screen in
            // place of the app's usual first screen.
            nav.graph = nav.navInflater.inflate(R.navigation.nav_graph).apply {
                startDestination = R.id.wallpaper_upload_dest
            }
            waitFor { nav.currentDestination?.id == R.id.wallpaper_upload_dest }

            // The screen opens the picker at once; it answers with an image.
            val image = File(app.cacheDir, "art.png")
            // A 4 x 4 PNG is the picked image, and its bytes are later compared with the uploaded
            // ones.
            ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image)
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            // The picker's answer is delivered by hand, carrying the file's URI as its data.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))

            // The upload fragment is the primary navigation fragment of the nav host's child
            // manager.
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.host)!!
                .childFragmentManager.primaryNavigationFragment as WallpaperUploadFragment
            // The form is filled in only once the view model holds the picked file.
            waitFor { fragment.viewModel.file != null }
            activity.findViewById<EditText>(R.id.titleET).setText("Sakura")
            activity.findViewById<EditText>(R.id.designerET).setText("Ann")
            activity.findViewById<android.view.View>(R.id.uploadBtn).performClick()

            // Both the server's record and the move to the message screen are awaited, since
            // either may come first.
            waitFor { server.uploads.isNotEmpty() && nav.currentDestination?.id == R.id.message_dest }
            val upload = server.uploads.single()
            assertEquals("Sakura", upload.name)
            assertEquals("Ann", upload.author)
            assertArrayEquals(image.readBytes(), upload.bytes)
            // The result dialog reports the success.
            assertEquals(true, nav.currentBackStackEntry!!.arguments!!.getBoolean("success"))
        }
    }
}
