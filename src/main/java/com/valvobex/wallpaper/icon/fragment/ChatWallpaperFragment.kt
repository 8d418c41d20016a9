/*
 * Shows one theme's chat image and lets the user save it to the gallery once the theme is
 * unlocked. The wallpaper comes from the arguments. Its lock type and the view model's unlock
 * record pick the starting ApplyStatus, and the applyStatus observer swaps the unlock card and the
 * download button. Saving loads the image as a bitmap through Glide. saveImageToGallery writes a
 * bitmap to MediaStore and always ends with resetState.
 */
package com.valvobex.wallpaper.icon.fragment

import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.transition.toExtendedUrlOrString
import app.databinding.ChatWallpaperBinding
import analytics.Analytics
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.Glide
import com.valvobex.ad.loader.AdEventHandler
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.data.model.ThemeWallpaper
import com.valvobex.wallpaper.icon.model.ApplyStatus
import com.valvobex.wallpaper.icon.viewmodel.WallpaperViewModel
import com.valvobex.wallpaper.misc.ad.EffectGridUtils as AdPlacement3
import com.valvobex.wallpaper.misc.ad.SubscriptionGatedAd
import com.valvobex.wallpaper.EventObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.valvobex.view.gone
import com.valvobex.view.show

/**
 * The theme's chat-wallpaper tab: the chat image with a preview toggle, a help screen and a save
 * to the gallery. A locked theme opens by rewarded ad, as the lock and home screen tabs do.
 */
class ChatWallpaperFragment : Fragment() {

    var _binding: ChatWallpaperBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * NullPointerException.
     */
    val binding get() = _binding!!

    var wallpaper: ThemeWallpaper? = null
    var wallpaperKey: String? = null
    val viewModel by viewModels<WallpaperViewModel>()

    var previewOn = true
    var previewReady = false

    /**
     * Handed to the rewarded ad placement in unlockWithRewardAd before the ad is shown or loaded.
     */
    private val adLoadListener = AdEventHandler(this, 1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ChatWallpaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a wallpaper argument, both wallpaper and wallpaperKey stay null and Glide is
        // given a null model.
        wallpaper = arguments?.getParcelable("wallpaper")
        wallpaperKey = wallpaper?.key
        binding.process.show()
        Glide.with(this)
            .load(wallpaper?.chat?.toExtendedUrlOrString())
            .placeholder(R.drawable.wallpaper_placeholder_corners_12dp)
            .listener(ImageLoadListener(this, 0))
            .into(binding.previewIV)

        binding.previewImage.setOnClickListener(ChatWallpaperClickListener(this, 0))
        binding.guideView.setOnClickListener(ChatWallpaperClickListener(this, 1))
        binding.helpButton.setOnClickListener(ChatWallpaperClickListener(this, 2))
        binding.downloadButton.setOnClickListener(ChatWallpaperClickListener(this, 3))
        binding.previewToggle.setOnClickListener(ChatWallpaperClickListener(this, 4))
        binding.cardView.setOnClickListener { unlockWithRewardAd() }

        viewModel.applyStatus.observe(viewLifecycleOwner, EventObserver { status ->
            val locked = status == ApplyStatus.UNLOCK
            // A locked status shows the unlock card, background, text and arrow and hides
            // download. Either status hides the unlock spinner that unlockWithRewardAd shows while
            // an ad loads.
            binding.cardView.visibility = if (locked) View.VISIBLE else View.GONE
            binding.bgUnlock.visibility = if (locked) View.VISIBLE else View.GONE
            binding.tvUnlockBar.visibility = if (locked) View.VISIBLE else View.GONE
            binding.ivArrow.visibility = if (locked) View.VISIBLE else View.GONE
            binding.progressUnlockBar.visibility = View.GONE
            binding.downloadButton.visibility = if (locked) View.GONE else View.VISIBLE
        })
        // A free theme (lock type 0) or one already unlocked by ad saves at once.
        val needUnlock = wallpaper?.lock?.type != 0
        viewModel.postApplyStatus(
            if (needUnlock && !viewModel.isUnlocked(wallpaperKey, CHAT)) ApplyStatus.UNLOCK else ApplyStatus.APPLY
        )
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view tree is not held; code that can run after this uses
        // _binding instead of binding.
        _binding = null
        super.onDestroyView()
    }

    /** A reward ad request or a save is in flight. */
    fun isBusy(): Boolean = binding.progressBar.isShown || binding.progressUnlockBar.isShown

    fun setPreviewVisible(visible: Boolean) {
        previewOn = visible
        // The preview goes INVISIBLE and keeps its space while the guide is GONE or shown, so
        // exactly one of the two is visible.
        binding.previewImage.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.guideView.visibility = if (visible) View.GONE else View.VISIBLE
    }

    private fun unlockWithRewardAd() {
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            Analytics.showToast(this, R.string.network_error)
            return
        }
        AdPlacement3.apply {
            this.adLoadListener = this@ChatWallpaperFragment.adLoadListener
            // A loaded ad goes to SubscriptionGatedAd. Otherwise the text and arrow give way to a
            // spinner while the ad loads.
            if (isLoaded()) {
                SubscriptionGatedAd.canShowFor(this, requireActivity())
            } else {
                binding.tvUnlockBar.gone()
                binding.ivArrow.gone()
                binding.progressUnlockBar.show()
                this.load(requireActivity())
            }
        }
    }

    fun saveWallpaper() {
        // Disabled first so that a second tap cannot start another save while the bitmap loads.
        binding.downloadButton.isEnabled = false
        binding.progressBar.show()
        Glide.with(this).asBitmap().load(wallpaper?.chat?.toExtendedUrlOrString()).into(ChatWallpaperImageTarget(this))
    }

    /** Ends a save, whether it worked or not, so the button can be used again. */
    fun resetState() {
        // A save can finish after the view is gone, and then this does nothing instead of
        // throwing.
        _binding?.let {
            it.downloadButton.isEnabled = true
            it.progressBar.gone()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 100 is handled. An empty result, as when the request is cancelled, or
        // a denial ends the save without writing.
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveWallpaper()
            } else {
                resetState()
            }
        }
    }

    companion object {
        /** The unlock record of the chat tab sits beside those of the lock (0) and home (1) tabs. */
        const val CHAT = "chat"
    }
}

/**
 * Writes the chat image into the pictures collection and tells the user.
 */
internal suspend fun saveImageToGallery(fragment: ChatWallpaperFragment, bitmap: Bitmap) {
    // A detached fragment has no context, so the function returns at once without a toast and
    // without resetState.
    val context = fragment.context ?: return
    val saved = withContext(Dispatchers.IO) {
        try {
            val values = ContentValues().apply {
                // Example: key abc saved at 123 ms is named abc_123.jpg, and a null key uses chat
                // instead.
                put(MediaStore.Images.Media.DISPLAY_NAME, "${fragment.wallpaperKey ?: "chat"}_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH exists only from Android Q, so older versions leave it out.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // saved is true only when insert gives a uri, the stream opens and compress reports
            // success at JPEG quality 95. use closes the stream, and any exception counts as a
            // failure.
            uri != null && resolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)
            } == true
        } catch (e: Exception) {
            false
        }
    }
    if (saved) {
        // The save is logged only on success and only when the theme has a title.
        fragment.wallpaper?.title?.let { Analytics.logTitleEvent("w_theme_chat", "save", it) }
    }
    Toast.makeText(context, if (saved) R.string.chat_wallpaper_saved else R.string.wallpaper_set_failed, Toast.LENGTH_SHORT).show()
    // Runs on both outcomes so the download button becomes usable again.
    fragment.resetState()
}
