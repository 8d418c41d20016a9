/*
 * Shows one wallpaper from an activity-scoped DetailViewModel and drives its unlock overlay.
 * onCreateView looks up the image, progress bar and MysteryWallpaperView and wraps them in a
 * SwitchableLayoutBinding. onViewCreated then observes the view model. Each wallpaper value shows
 * thirdView, loads the image with Glide into secondView, hides thirdView when the load ends either
 * way, and shows or hides fourthView by hasMysteryAndUnlock. Unlock progress and unlock events
 * update and close fourthView, and the overlay's listener calls back into the view model, so
 * onCreateView must run before any binding access.
 */
package com.valvobex.wallpaper.ui.detail

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import androidx.transition.g0_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valvobex.util.ScreenUtil
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.UnityWallpaper
import com.valvobex.wallpaper.ui.base.BaseFragment2
import com.valvobex.wallpaper.ui.detail.view.MysteryWallpaperView
import app.databinding.SwitchableLayoutBinding
import com.valvobex.util.isLowRamDevice
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show

class UnityDetailTestFragment : BaseFragment2() {

    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, so every observer below depends on onCreateView having
     * run first.
     */
    lateinit var binding: SwitchableLayoutBinding
    /**
     * Scoped to the host activity, so this fragment shares one DetailViewModel instance with
     * anything else in that activity that requests it the same way.
     */
    private val viewModel by activityViewModels<DetailViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds the views of fragment_unity_detail_test by hand
        val view = inflater.inflate(R.layout.fragment_unity_detail_test, container, false)
        // The inflated root must be a FrameLayout; any other root type makes this cast throw
        // ClassCastException.
        val rootLayout = view as FrameLayout
        // missingId is moved forward just before each lookup, so when a lookup returns null it
        // already names that view; for example, if imageView is found but loadingBar is not, the
        // exception reports the loadingBar resource name.
        var missingId = R.id.imageView
        val imageView = view.findViewById<ImageView>(R.id.imageView)
        if (imageView != null) {
            missingId = R.id.loadingBar
            val loadingBar = view.findViewById<ProgressBar>(R.id.loadingBar)
            if (loadingBar != null) {
                missingId = R.id.mysteryView
                val mysteryView = view.findViewById<MysteryWallpaperView>(R.id.mysteryView)
                if (mysteryView != null) {
                    // The root FrameLayout is passed twice, followed by the three views in lookup
                    // order.
                    binding = SwitchableLayoutBinding(rootLayout, rootLayout, imageView, loadingBar, mysteryView, 1)
                    return binding.root
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed, not when the
        // fragment is; a value that is not a UnityWallpaper still shows thirdView but starts no
        // load.
        viewModel.wallpaper.observe(viewLifecycleOwner) { wallpaper ->
            binding.thirdView.show()
            if (wallpaper is UnityWallpaper) {
                val context = requireContext()
                // isWideSpace holds the low-RAM result; when true, the load uses no transition and
                // skips Glide's memory cache.
                val isWideSpace = context.isLowRamDevice()
                val imageUrl =
                    if (wallpaper.imageUrlGif.isNullOrBlank()) wallpaper.imageUrl else wallpaper.imageUrlGif
                val requestBuilderTransform =
                    if (isWideSpace) DrawableTransitionOptions().dontTransition() else DrawableTransitionOptions.withCrossFade()
                // imageUrl is imageUrlGif unless that is null or blank, then the plain imageUrl;
                // only the exact lowercase suffix "webp" picks this branch, so "x.webp" lands here
                // while "x.WEBP" or a null URL goes to the CenterCrop branch.
                if (imageUrl?.endsWith("webp") == true) {
                    // Rounded corners are applied through optionalTransform only when the decoded
                    // resource is a WebpDrawable, and no CenterCrop is applied in this branch.
                    Glide.with(requireActivity())
                        .load(g0_2.B(imageUrl ?: ""))
                        .placeholder(R.drawable.wallpaper_placeholder_corners_12dp)
                        .transition(requestBuilderTransform)
                        .optionalTransform(
                            WebpDrawable::class.java,
                            WebpDrawableTransformation(RoundedCorners(ScreenUtil.dpToPx(12).toInt()))
                        )
                        .skipMemoryCache(isWideSpace)
                        .listener(object : RequestListener<Drawable> {
                            // Both callbacks hide thirdView, so it disappears whether the load
                            // fails or succeeds; returning false leaves Glide to put the error or
                            // loaded drawable into the target itself.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.thirdView.hide()
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.thirdView.hide()
                                return false
                            }
                        })
                        .into(binding.secondView as ImageView)
                } else {
                    // Other URLs get CenterCrop and then 12 dp RoundedCorners, in that order, so
                    // the corners are rounded on the already cropped image.
                    Glide.with(requireActivity())
                        .load(g0_2.B(imageUrl ?: ""))
                        .placeholder(R.drawable.wallpaper_placeholder_corners_12dp)
                        .transition(requestBuilderTransform)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(ScreenUtil.dpToPx(12).toInt())
                        )
                        .skipMemoryCache(isWideSpace)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.thirdView.hide()
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.thirdView.hide()
                                return false
                            }
                        })
                        .into(binding.secondView as ImageView)
                }
                // Runs right after the asynchronous load is started, not after it finishes, so
                // fourthView's visibility follows hasMysteryAndUnlock at once.
                if (wallpaper.hasMysteryAndUnlock) {
                    binding.fourthView.show()
                } else {
                    binding.fourthView.hide()
                }
            }
        }
        // Each unlockProgress value is passed straight to the overlay's updateState.
        viewModel.unlockProgress.observe(viewLifecycleOwner, EventObserver {
            (binding.fourthView as MysteryWallpaperView).updateState(it)
        })
        // fourthView is set gone and onMysteryUnlocked is called only inside the callback handed
        // to startCloseAnim, not right after the animation is started.
        viewModel.unlockEvent.observe(viewLifecycleOwner, EventObserver {
            (binding.fourthView as MysteryWallpaperView).startCloseAnim {
                binding.fourthView.gone()
                viewModel.onMysteryUnlocked()
            }
        })
        (binding.fourthView as MysteryWallpaperView).onTryUnlockListener = {
            viewModel.tryUnlock()
        }
        binding.firstView.setOnClickListener {

        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
