/*
 * Shows a full-screen dialog that previews the wallpaper passed in its arguments, with the title
 * and author filled in. The apply and close buttons are handled by PushDialogClickListener, which
 * reports the choice as a fragment result. A pulsing scale animation runs on the apply button and
 * is tied to the fragment lifecycle through LifecycleAnimator. Each time the view is created, a
 * "push_dialog" "show" event is logged.
 */
package app.pushdialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.databinding.DialogPushWallpaperBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.util.LifecycleAnimator
import com.valvobex.util.ScreenUtil
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.BaseDialogFragment
import com.valvobex.wallpaper.misc.util.autoCleared
import com.valvobex.wallpaper.misc.report.extra

class PushWallpaperDialog : BaseDialogFragment() {
    /**
     * Set in onCreateView, and only valid between onCreateView and view destruction.
     */
    var binding: DialogPushWallpaperBinding by autoCleared()
        private set

    var wallpaper: Wallpaper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.TransparentFullscreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DialogPushWallpaperBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            // The dialog cannot be cancelled by back or an outside touch, so it closes only
            // through the two buttons.
            setCancelable(false)
            window?.apply {
                AppHelpers.setStatusBarColor(this, 0)
                attributes.windowAnimations = R.style.CenterDialogAnimationStyle
            }
        }
        // With no "wallpaper" argument this is null: the preview stays unset, the title is empty
        // and the author falls back to the app name.
        wallpaper = arguments?.getParcelable<Wallpaper>("wallpaper")
        // The preview container's ratio follows the screen ratio, so the preview keeps the
        // device's shape.
        binding.radioView.ratio = ScreenUtil.getScreenRatio(requireContext())
        wallpaper?.let {
            binding.previewView.setWallpaper(lifecycle, it)
        }
        binding.tvTitle.text = wallpaper?.sectionItem?.title ?: ""
        binding.tvAuthor.text =
            getString(R.string.watermark_author, wallpaper?.author?.name ?: getString(R.string.app_name))
        // Mode 0 is apply, which leads to the wallpaper detail, and mode 1 is close.
        binding.tvApply.setOnClickListener(PushDialogClickListener(this, 0))
        binding.ivClose.setOnClickListener(PushDialogClickListener(this, 1))

        // Each axis goes 1 → 0.9 → 1 over 1300 ms at a linear pace, so the button shrinks for 650
        // ms, grows back for 650 ms and repeats without end.
        val animatorX = ObjectAnimator.ofFloat(
            binding.tvApply, "scaleX", 1f, 0.9f, 1f
        )
        val animatorY = ObjectAnimator.ofFloat(
            binding.tvApply, "scaleY", 1f, 0.9f, 1f
        )
        animatorX.setRepeatCount(ValueAnimator.INFINITE)
        animatorY.setRepeatCount(ValueAnimator.INFINITE)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorX, animatorY)
        animatorSet.setDuration(1300)
        animatorSet.setInterpolator(LinearInterpolator())
        // LifecycleAnimator receives the set and is registered as a lifecycle observer, so the
        // set's running follows lifecycle events and is not started directly here.
        lifecycle.addObserver(LifecycleAnimator(animatorSet))
        val current = wallpaper
        // With no wallpaper an empty bundle is logged, so the event is still recorded without
        // wallpaper extras.
        AnalyticsLogger.logEvent(
            if (current != null){
                current.extra("push_dialog")
            }else{
                Bundle.EMPTY
            },
            "push_dialog",
            "show"
        )
    }

    companion object
}
