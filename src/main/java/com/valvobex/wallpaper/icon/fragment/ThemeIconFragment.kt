/*
 * Shows a theme's icons in a RecyclerView and handles icon selection, batch install and a
 * time-limited unlock offer for users without the remove-ads purchase. initData builds the adapter
 * from the wallpaper argument and registers LiveData observers; initObserves attaches click
 * handlers and launches one coroutine per flow from the view models and adapter. The unlock
 * offer's state lives in PreferenceHelper keys that several lifecycle callbacks share.
 * checkLimitUnlock opens the offer dialog once, and startCountdown drives a shared
 * CountdownManager. onStop, onSaveInstanceState and onDestroy save the unlock count and remaining
 * time so initData can resume the countdown. onCreate must run before initData, which dereferences
 * wallpaper with !!.
 */
package com.valvobex.wallpaper.icon.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import analytics.Analytics
import com.valvobex.wallpaper.misc.config.RemoteConfig
import app.databinding.ShadowCardBinding
import app.databinding.ThemeIconBinding

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.util.PreferenceHelper
import com.valvobex.util.ScreenUtil
import com.valvobex.wallpaper.icon.adapter.ChangeIconAdapter
import com.valvobex.wallpaper.icon.adapter.unlockAllByCoinsPreference
import com.valvobex.wallpaper.icon.model.Icon
import com.valvobex.wallpaper.icon.model.IconData
import com.valvobex.wallpaper.icon.viewmodel.AppListViewModel
import com.valvobex.wallpaper.icon.viewmodel.ChangeIconViewModel
import com.valvobex.wallpaper.data.model.ThemeWallpaper
import com.valvobex.wallpaper.misc.util.CountdownListener
import com.valvobex.wallpaper.misc.util.CountdownManager
import com.valvobex.wallpaper.misc.util.ThemeIconCountdownTimer
import com.valvobex.wallpaper.ui.base.BaseBindingFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.wallpaper.ui.views.MessageDialogFragment
import kotlinx.coroutines.launch
import com.valvobex.view.show
import androidx.transition.setClickListener

/**
 * Implements CountdownListener so startCountdown can add this fragment to the shared
 * CountdownManager's listeners; onDestroy clears them.
 */
class ThemeIconFragment : BaseBindingFragment<ThemeIconBinding>(), CountdownListener {

    /**
     * Both view models are scoped to this fragment through viewModels().
     */
    val viewModel: ChangeIconViewModel by viewModels()
    val contentViewModel: AppListViewModel by viewModels()
    @JvmField
    var wallpaper: ThemeWallpaper? = null
    var iconAdapter: ChangeIconAdapter? = null
    /**
     * Holds elements of any type; iconList keeps only the Icon entries.
     */
    var iconConfigs: List<*>? = null
    val batchSupported: Boolean = true
    /**
     * onActivityResult only handles results that carry this request code together with RESULT_OK.
     */
    val unlockRequestCode: Int = 5001
    /**
     * When false, onResume, onPause and initObserves return before doing any work.
     */
    val featureEnabled: Boolean = true
    @JvmField
    val unlockLimit: Int = RemoteConfig.getString("theme_icon_unlock").toIntOrNull() ?: 5
    @JvmField
    var limitedDialog: Dialog? = null
    var pendingDialog: Dialog? = null
    var limitView: MessageDialogFragment? = null
    var timerHelper: CountdownManager? = null
    /**
     * Set before the stub is inflated, because a ViewStub can only be inflated once.
     */
    var viewStubInflated = false
    @JvmField
    var limitEventDone = false
    @JvmField
    var unlockCount = 0
    @JvmField
    var limitBinding: ShadowCardBinding? = null
    var selectedIcons: List<*>? = null
    var successDialog: Dialog? = null
    /** Locked icons show their rewarded unlock to users who did not remove ads. */
    val notVipTestMode: Boolean = featureEnabled
    val adapter: ChangeIconAdapter? get() = iconAdapter
    /**
     * Maps each Icon to IconData from its url, target and title; a null config list gives an empty
     * list.
     */
    val iconList: List<IconData>
        get() = iconConfigs.orEmpty().filterIsInstance<Icon>().map { IconData(it.url, it.target, it.title) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ThemeIconBinding =
        ThemeIconBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            wallpaper = it.getParcelable("wallpaper")
        }
    }

    override fun onResume() {
        super.onResume()
        if (!featureEnabled) return
        context?.let {
            viewModel.onResume(it)
        }

        // Runs for remove-ads users while the select button shows one of the batch labels. It
        // refreshes the install label and the select label from the adapter's selection, then
        // returns, so the non-purchaser branch below is skipped.
        if (SubscribeManager.isRemoveAdsPurchased() && (binding.tvSelect.text == getString(R.string.install_in_batches) || binding.tvSelect.text == getString(R.string.cancel_batch))) {
            setInstallTextVisible(false)
            binding.tvInstallAll.text = buildInstallText(iconAdapter!!.selectedIcons.size.toString())
            binding.tvSelect.text =
                if (iconAdapter!!.selectedIcons.size == 0) getString(R.string.select_all) else getString(R.string.unselect_all)
            // Because pref_theme_icon_finish is written here, this block runs only once. It drops
            // the dialog and timer references, hides the offer card and logs the unlock count
            // reached.
            if (!PreferenceHelper.getBoolean("pref_theme_icon_finish", false)) {
                limitedDialog = null
                timerHelper = null
                limitBinding?.shadowLayout?.visibility = View.GONE
                PreferenceHelper.putBoolean("pref_theme_icon_finish", true)
                val bundle = Bundle()
                bundle.putString("type", unlockCount.toString())
                Analytics.logEventWithParams(bundle, "w_theme_icon_activity", "get")
            }
            checkLimitUnlock()
            return
        }
        if (!SubscribeManager.isRemoveAdsPurchased()) {
            // Both select-label states lead to the same call.
            if (binding.tvSelect.text == getString(R.string.select_all)) {
                setInstallTextVisible(true)
            } else if (binding.tvSelect.text == getString(R.string.unselect_all)) {
                setInstallTextVisible(true)
            }
        }
        checkLimitUnlock()
    }

    override fun onPause() {
        super.onPause()
        if (!featureEnabled) return
        val model = viewModel
        if (!model.installFinished) {
            @Suppress("DEPRECATION")
            val manufacturer = Build.MANUFACTURER.lowercase()
            // Xiaomi and vivo only count a pending request when the page was just resumed
            val hasPending: Boolean = if ("xiaomi" != manufacturer && "vivo" != manufacturer) {
                if (model.currentRequest == null) {
                    !model.pendingIcons.isNullOrEmpty()
                } else {
                    true
                }
            } else if (model.justResumed || model.currentRequest == null) {
                !model.pendingIcons.isNullOrEmpty()
            } else {
                true
            }
            model.hasPendingInstall = hasPending
            val needRefresh = model.needRefresh
            // needRefresh flips only when it matches hasPending: true/true becomes false and
            // false/false becomes true. Mixed pairs stay unchanged.
            if (needRefresh && hasPending) {
                model.needRefresh = false
            } else if (!needRefresh && !hasPending) {
                model.needRefresh = true
            }
        } else {
            model.needRefresh = true
            model.hasPendingInstall = false
        }
        // Cleared on every pause, so only the first pause after the view model sets it sees it
        // true.
        model.justResumed = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful return from the unlock screen changes the install label's visibility and
        // redraws every row of the list.
        if (requestCode == unlockRequestCode && resultCode == Activity.RESULT_OK) {
            setInstallTextVisible(false)
            iconAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        limitedDialog = null
        pendingDialog = null
        // While the offer is active but unfinished, stores the current application_create_count
        // under limit_event. The value comes first in putInt and the key second.
        if (PreferenceHelper.getBoolean("pref_theme_icon_limited_unlock", false)
            && PreferenceHelper.getBoolean("pref_theme_icon_finish", false).not()
        ) {
            PreferenceHelper.putInt(
                PreferenceHelper.getInt("application_create_count"), "limit_event"
            )
        }
        timerHelper?.let {
            // Saves the wall-clock time next to the remaining milliseconds so initData can
            // subtract the time that has passed since. A remaining time of zero saves nothing.
            if (it.remainingMillis != 0L) {
                PreferenceHelper.putLong(System.currentTimeMillis(), "pref_system_time")
                PreferenceHelper.putLong(it.remainingMillis, "pref_count_remain_time")
                PreferenceHelper.putInt(unlockCount, "pref_theme_unlock_count")
            }
            // Empties the shared manager's whole listener list, so it keeps no reference to this
            // fragment.
            it.listeners.clear()
        }
    }

    override fun initData() {
        // Throws if wallpaper, its title or its iconContent is null.
        iconAdapter = ChangeIconAdapter(wallpaper?.title!!)
        iconConfigs = wallpaper?.iconContent!!.iconConfigs
        binding.rvIcons.run {
            adapter = iconAdapter
            layoutManager = LinearLayoutManager(context)
        }
        iconAdapter?.viewModel = viewModel
        viewModel.iconName = wallpaper?.title!!
        binding.tvInstallAll.text = buildInstallText("0")
        binding.process.show()
        // Observation is bound to viewLifecycleOwner; the coroutine only hosts the registration.
        lifecycleScope.launch {
            viewModel.selectedIconsLiveData.observe(viewLifecycleOwner) { selectedList ->
                iconAdapter?.selectedIcons?.apply {
                    clear()
                    // Replaces the adapter's selection completely with each emitted list.
                    addAll(selectedList)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.previewLiveData.observe(viewLifecycleOwner) { previewList ->
                iconAdapter?.setPreviewList(previewList)
                // The progress view stays visible while the preview list is empty.
                binding.process.visibility = if (previewList.isEmpty()) View.VISIBLE else View.GONE
            }
        }

        if (PreferenceHelper.getBoolean("pref_theme_icon_limited_unlock", false)) {
            // Resumes an interrupted offer only when the saved theme equals this wallpaper's key
            // exactly (case-sensitive), the offer is unfinished and no purchase was made.
            if (PreferenceHelper.getCurrentTheme().equals(wallpaper?.key, false)
                && !(PreferenceHelper.getBoolean(
                    "pref_theme_icon_finish", false
                ))
                && !SubscribeManager.isRemoveAdsPurchased()
            ) {
                // For example, 600000 ms saved as remaining, with the time saved 120000 ms ago,
                // restarts the countdown at 480000 ms.
                val spentTime = System.currentTimeMillis() - PreferenceHelper.getLong("pref_system_time")
                unlockCount = PreferenceHelper.getInt("pref_theme_unlock_count")
                initLimitEventView()
                startCountdown(PreferenceHelper.getLong("pref_count_remain_time") - spentTime)
            }
        }
    }

    override fun initObserves() {
        if (!featureEnabled) return
        binding.tvSelect.setOnClickListener(ThemeIconClickListener(this, 1))
        binding.ivHelp.setOnClickListener(ThemeIconClickListener(this, 2))
        // Install only proceeds when something is selected; afterwards, updateBatchButton(true,
        // true) sets the button's visibility from the select label.
        binding.tvInstallAll.setClickListener {
            val selected = iconAdapter?.selectedIcons
            if (!selected.isNullOrEmpty()) {
                InstallButtonClick(this)(it)
                updateBatchButton(true, true)
            }
        }
        // Each collection runs in its own coroutine because collect suspends until its flow
        // completes, which would block later collections in the same coroutine.
        lifecycleScope.launch { loadThemeIcons() }
        lifecycleScope.launch { collectInstallFlow() }
        lifecycleScope.launch { collectAdFlow() }
        lifecycleScope.launch { collectResultFlow() }
        lifecycleScope.launch { collectUnlockFlow() }
        lifecycleScope.launch { iconAdapter!!.selectEvents.collect(ThemeIconCollector(this@ThemeIconFragment, 4)) }
        lifecycleScope.launch { iconAdapter!!.installEvents.collect(ThemeIconCollector(this@ThemeIconFragment, 5)) }
        lifecycleScope.launch { contentViewModel.searchFlow.collect(ThemeIconCollector(this@ThemeIconFragment, 8)) }
        // Each unlock event from the adapter is passed to the adapter's unlockAllByCoinsPreference
        // extension.
        lifecycleScope.launch { iconAdapter!!.unlockEvents.collect { iconAdapter!!.unlockAllByCoinsPreference(it) } }
        lifecycleScope.launch { collectSelectAllEvents() }
    }

    /**
     * Opens the offer only if all of these hold: no remove-ads purchase, the offer was never
     * started, no current theme is saved, no dialog exists, and the int stored under the wallpaper
     * key equals application_create_count. For example, key value 4 with create count 4 opens it;
     * the flags written below make the second condition fail afterwards.
     */
    fun checkLimitUnlock() {
        val needUnlock = !SubscribeManager.isRemoveAdsPurchased()
                && !PreferenceHelper.getBoolean("pref_theme_icon_limited_unlock", false)
                && PreferenceHelper.getCurrentTheme()?.isNotEmpty() != true
                && limitedDialog == null
                && if (wallpaper?.key != null) {
            PreferenceHelper.getInt(wallpaper?.key!!) ==
                    PreferenceHelper.getInt("application_create_count")
        } else false

        if (needUnlock) {
            showLimitedDialog()
            PreferenceHelper.putCurrentTheme(wallpaper?.key)
            PreferenceHelper.putBoolean("pref_theme_icon_limited_unlock", true)
        }
    }

    /**
     * If the offer has not started, a success that is not from install stores -1 under the
     * wallpaper key. The key check in checkLimitUnlock then fails unless application_create_count
     * is also -1.
     */
    fun updateBatchButton(success: Boolean, fromInstall: Boolean) {
        if (success) {
            if (!fromInstall) {
                if (!PreferenceHelper.getBoolean("pref_theme_icon_limited_unlock", false)) {
                    wallpaper?.key?.let {
                        PreferenceHelper.putInt(-1, it)
                    }
                }
            } else {
                // After an install, the install button stays visible only while the select label
                // reads cancel_batch.
                if (binding.tvSelect.text == getString(R.string.cancel_batch)) {
                    binding.tvInstallAll.visibility = View.VISIBLE
                } else {
                    binding.tvInstallAll.visibility = View.GONE
                }
            }
        } else {
            binding.tvInstallAll.visibility = View.VISIBLE
        }
    }

    /**
     * Puts the text into the install_n_icons string and colors its first occurrence;
     * buildInstallText("3") colors the first "3" in the result.
     */
    fun buildInstallText(text: String): SpannableString {
        val content = getString(R.string.install_n_icons, text)
        return SpannableString(content).apply {
            val start = content.indexOf(text)
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFEE33")),
                start,
                start + text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Reuses the shared CountdownManager, creating it under its lock with a second null check so
     * only one instance is made.
     */
    fun startCountdown(millis: Long) {
        if (timerHelper == null) {
            timerHelper = CountdownManager.instance ?: synchronized(CountdownManager.lock) {
                CountdownManager.instance ?: CountdownManager().also { CountdownManager.instance = it }
            }
        }
        timerHelper?.let {
            it.listeners.add(this)
            // Shows the manager's previous remaining time before the new value replaces it.
            updateCountdown(it.remainingMillis)
        }
        timerHelper?.let {
            it.remainingMillis = millis
            // Cancels the earlier timer so only one timer updates the shared manager.
            it.timer?.cancel()
            val timer = ThemeIconCountdownTimer(millis, it)
            it.timer = timer
            timer.start()
        }
    }

    fun initLimitEventView() {
        if (!viewStubInflated && !limitEventDone) {
            viewStubInflated = true
            binding.limitEventViewStub.run {
                // The listener is attached before inflate() so it receives the inflated view and
                // sets limitBinding.
                setOnInflateListener { _, inflated ->
                    limitBinding = ShadowCardBinding.bind(inflated)
                    limitBinding?.shadowLayout?.setOnClickListener {
                        showLimitedDialog()
                    }
                }
                inflate()
            }
        }
    }

    fun showLimitedDialog() {
        // Logged on every call, including reshows of an existing dialog.
        Analytics.logEvent("w_theme_icon_activity", "show")
        limitedDialog?.let {
            it.show()
            return
        }
        // With no context, limitedDialog stays null and the setup and show calls below do nothing.
        limitedDialog = context?.let { context ->
            Dialog(context, R.style.GuideDialogWindow)
        }
        limitedDialog?.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(true)
            setOnCancelListener {
                limitedDialog?.dismiss()
            }

            setContentView(R.layout.watch_ads_dialog)
            val watchFiveMoreVideos = findViewById<TextView>(R.id.tv_watch_five_more_ads)
            // Replaces every "5" in the localized text with unlockLimit, then bolds the first
            // occurrence; with a limit of 3, "3" is bolded.
            val textWatchFiveMoreVideos = getString(R.string.watch_five_more_videos)
                .replace(
                    "5", unlockLimit.toString()
                )
            val spannableStringWatchFiveMoreVideos = SpannableString(
                textWatchFiveMoreVideos
            ).apply {
                val start = textWatchFiveMoreVideos.indexOf(unlockLimit.toString())
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + unlockLimit.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            watchFiveMoreVideos.text = spannableStringWatchFiveMoreVideos

            findViewById<View>(R.id.iv_close).setOnClickListener {
                limitedDialog?.dismiss()
            }

            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // The decor's system UI flags are set twice on this window; the block below sets them
            // a last time, with a white status bar, and those final values apply.
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.statusBarColor = Color.TRANSPARENT
            window?.decorView?.systemUiVisibility = 0
            limitedDialog?.window?.let {
                it.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                it.statusBarColor = Color.WHITE
            }

            if (limitBinding == null) {
                // The first offer, before the card exists, starts a 1800000 ms (30-minute)
                // countdown.
                startCountdown(1800000L)
            }
            val tvCount = findViewById<TextView>(R.id.tv_count).apply {
                // Shows progress such as "(2/5)" with unlockCount and unlockLimit.
                text =
                    "${getString(R.string.get_now)}(${unlockCount}/${unlockLimit})"
            }
            // Each tap plays one rewarded ad; the count moves on when its reward arrives.
            findViewById<View>(R.id.count_layout).setOnClickListener(
                LimitedDialogUnlockClick(this@ThemeIconFragment, this, tvCount)
            )
        }
        limitedDialog?.show()
        // The size is set after show() so the dialog fills the screen.
        limitedDialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Computes where the layout's top would sit if centred on screen, minus 84dp and the status
     * bar, and compares that position to an 80dp margin. With density 2, a 2000px screen, a 1000px
     * layout and a 50px status bar: 500−168−50 = 282 > 160, so the layout moves up 282−160−56 =
     * 66px while scaling toward its top-right corner.
     */
    fun dismissAnimation(dialog: Dialog) {
        val limitedLayout = dialog.findViewById<View>(R.id.limited_layout)
        val viewHeight = limitedLayout?.height
        val decorHeight = ScreenUtil.getScreenHeight(dialog.context)
        // Throws if the dialog has no limited_layout view.
        val viewTopPosition = (decorHeight - viewHeight!!) / 2 -
                84.0f * Resources.getSystem().displayMetrics.density

        val context = dialog.context
        val statusBarIdentifier = context.resources.getIdentifier(
            "status_bar_height", "dimen", "android"
        )
        val statusBarHeight =
            if (statusBarIdentifier > 0) context.resources.getDimensionPixelSize(statusBarIdentifier) else 0

        val currentTopPosition = viewTopPosition - statusBarHeight
        val topMarginPixels = 80.0f * Resources.getSystem().displayMetrics.density
        val listToTopDistance =
            currentTopPosition - topMarginPixels - Resources.getSystem().displayMetrics.density * 28.0f
        val scaleAnim: Animation =
            if (currentTopPosition < topMarginPixels) ScaleAnimation(
                1f,
                0f,
                1f,
                0f,
                Animation.RELATIVE_TO_SELF,
                1f,
                Animation.RELATIVE_TO_SELF,
                (28.0f * Resources.getSystem().displayMetrics.density + topMarginPixels - currentTopPosition) / viewHeight
            ) else ScaleAnimation(
                1f,
                0f,
                1f,
                0f,
                Animation.RELATIVE_TO_SELF,
                1f,
                Animation.RELATIVE_TO_SELF,
                0f
            )
        val translateAnim = if (currentTopPosition > topMarginPixels) {
            TranslateAnimation(0f, 0f, 0f, -listToTopDistance)
        } else {
            null
        }
        // Both branches fade and scale over 300 ms; only this branch adds the upward move. At the
        // end, each branch dismisses the dialog and inflates the offer card.
        translateAnim?.let {
            val animationSet = AnimationSet(true)
            scaleAnim.duration = 300
            animationSet.addAnimation(scaleAnim)
            val fadeAnim = AlphaAnimation(1f, 0f)
            fadeAnim.duration = 300
            it.duration = 300
            animationSet.addAnimation(it)
            animationSet.addAnimation(fadeAnim)
            limitedLayout.startAnimation(animationSet)
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    dialog.dismiss()
                    initLimitEventView()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        } ?: run {
            val animationSet = AnimationSet(true)
            scaleAnim.duration = 300
            animationSet.addAnimation(scaleAnim)
            val fadeAnim = AlphaAnimation(1f, 0f)
            fadeAnim.duration = 300
            animationSet.addAnimation(fadeAnim)
            limitedLayout.startAnimation(animationSet)
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    dialog.dismiss()
                    initLimitEventView()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
    }

    override fun onStop() {
        super.onStop()
        // Saves unlockCount only while the offer is active, unfinished and belongs to this
        // wallpaper's theme.
        if (PreferenceHelper.getBoolean("pref_theme_icon_limited_unlock", false)
            && PreferenceHelper.getBoolean("pref_theme_icon_finish", false).not()
            && PreferenceHelper.getCurrentTheme().equals(wallpaper?.key, false)
        ) {
            PreferenceHelper.putInt(unlockCount, "pref_theme_unlock_count")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Makes the same limit_event write as onDestroy, since onDestroy may not run after state
        // is saved.
        if (PreferenceHelper.getBoolean("pref_theme_icon_limited_unlock", false)
            && PreferenceHelper.getBoolean("pref_theme_icon_finish", false).not()
        ) {
            PreferenceHelper.putInt(
                PreferenceHelper.getInt("application_create_count"), "limit_event"
            )
        }
    }

    /**
     * Formats as hours:minutes:seconds; 3725000 ms gives 3725 s and 62 min, which show as
     * "01:02:05". The same text goes to both the dialog and the card.
     */
    fun updateCountdown(millisUntilFinished: Long) {
        val totalSeconds = millisUntilFinished / 1000
        val totalMinutes = totalSeconds / 60
        val hours = totalMinutes / 60
        val timeText = String.format("%02d:%02d:%02d", hours, totalMinutes % 60, totalSeconds % 60)
        limitedDialog?.let {
            it.findViewById<TextView>(R.id.tv_time).text = timeText
        }
        limitBinding?.tvTime?.text = timeText
    }

    /**
     * Passing true hides the install button and passing false shows it.
     */
    fun setInstallTextVisible(needShow: Boolean) {
        binding.tvInstallAll.run {
            if (needShow) visibility = View.GONE
            else visibility = View.VISIBLE
        }
    }
}
