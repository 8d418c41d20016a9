/*
 * Shows one wallpaper from the view model shared with the host activity. onCreateView inflates the
 * layout by hand and builds the binding, throwing if a required child view is absent.
 * onViewCreated then observes the current wallpaper, the unlock progress and the unlock events.
 * When the item is a UnityWallpaper, Glide loads its image into the image view and its unlock flag
 * shows or hides the mystery overlay. Overlay unlock attempts and clicks are passed back to the
 * view model, which holds the state while the fragment renders it.
 */
package com.valvobex.wallpaper.ui.detail.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.core.net.toUri
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.UnityWallpaper
import com.valvobex.wallpaper.ui.base.BaseFragment2
import com.valvobex.wallpaper.ui.detail.DetailViewModel
import com.valvobex.wallpaper.ui.detail.view.MysteryWallpaperView
import app.databinding.SwitchableLayoutBinding
import com.valvobex.util.isLowRamDevice

class UnityDetailFragment : BaseFragment2() {
    lateinit var binding: SwitchableLayoutBinding

    /**
     * activityViewModels scopes the model to the activity, so this fragment shares its instance
     * with others in the same activity.
     */
    val viewModel: DetailViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_unity_detail, container, false)
        // The cast throws ClassCastException unless the layout root is a ConstraintLayout; that
        // root is passed twice to the binding.
        val layout = view as ConstraintLayout
        // missingId is moved forward before each lookup, so the exception names the view that was
        // not found; for example, if imageView is found but loadingBar is not, it reports
        // R.id.loadingBar.
        var missingId = R.id.imageView
        val imageView = view.findViewById<ImageView>(R.id.imageView)
        if (imageView != null) {
            missingId = R.id.loadingBar
            val loadingBar = view.findViewById<ProgressBar>(R.id.loadingBar)
            if (loadingBar != null) {
                missingId = R.id.mysteryView
                val mysteryView = view.findViewById<MysteryWallpaperView>(R.id.mysteryView)
                if (mysteryView != null) {
                    binding =
                        SwitchableLayoutBinding(layout, layout, imageView, loadingBar, mysteryView, 0)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned the lateinit binding. thirdView is shown for every
        // emitted item, even one that is not a UnityWallpaper.
        viewModel.wallpaper.observe(viewLifecycleOwner) { item ->
            binding.thirdView.show()
            (item as? UnityWallpaper)?.let {
                // One low-RAM flag both removes the cross-fade and skips Glide's memory cache.
                val noTransition = requireContext().isLowRamDevice()
                val transition = if (noTransition) {
                    DrawableTransitionOptions().dontTransition()
                } else {
                    DrawableTransitionOptions.withCrossFade()
                }
                // The GIF URL wins unless it is null or blank; for example, imageUrlGif = " "
                // falls back to imageUrl.
                val url = if (it.imageUrlGif.isNullOrBlank()) {
                    it.imageUrl
                } else {
                    it.imageUrlGif
                }
                // Only URLs ending in "webp" get the WebpDrawable transformation wrapping
                // CenterCrop. A null url takes the else branch with a null Uri.
                if (url?.endsWith("webp") == true) {
                    // The request is tied to the activity's lifecycle, not to the fragment's view
                    // lifecycle.
                    Glide.with(requireActivity())
                        .load(url.toUri())
                        .placeholder(R.color.place_holder_color)
                        .transition(transition)
                        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(CenterCrop()))
                        .skipMemoryCache(noTransition)
                        .listener(UnityLoadingListener(this, 0))
                        .into(binding.secondView as ImageView)
                } else {
                    Glide.with(requireActivity())
                        .load(url?.toUri())
                        .placeholder(R.color.place_holder_color)
                        .transition(transition)
                        .skipMemoryCache(noTransition)
                        .listener(UnityLoadingListener(this, 1))
                        .into(binding.secondView as ImageView)
                }
                // Non-Unity items skip this block, so the overlay keeps whatever visibility it had
                // before.
                if (it.hasMysteryAndUnlock) {
                    binding.fourthView.show()
                } else {
                    binding.fourthView.hide()
                }
            }
        }
        // Each progress value is passed straight to the overlay's updateState.
        viewModel.unlockProgress.observe(viewLifecycleOwner, EventObserver {
            (binding.fourthView as MysteryWallpaperView).updateState(it)
        })
        // The overlay is hidden and onMysteryUnlocked is called only inside the close-animation
        // callback, so the view model hears of the unlock after the animation runs.
        viewModel.unlockEvent.observe(viewLifecycleOwner, EventObserver {
            (binding.fourthView as MysteryWallpaperView).startCloseAnim {
                binding.fourthView.gone()
                viewModel.onMysteryUnlocked()
            }
        })
        (binding.fourthView as MysteryWallpaperView).onTryUnlockListener = {
            viewModel.tryUnlock()
        }
        // Clicks on firstView are passed to the view model without any handling here.
        binding.firstView.setOnClickListener {
            viewModel.onViewClicked()
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
