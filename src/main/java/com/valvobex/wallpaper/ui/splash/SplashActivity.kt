/*
 * Runs the app's launch screen: it lays out a loading message, may show a privacy dialog first,
 * then asks SplashViewModel to start. The splash sequence begins once both AdReadyState reports
 * ready and the view model's canStart is true, and the splashStarted flag limits it to one run.
 * That sequence either waits briefly and opens MainActivity, or loads a splash ad through
 * DrawerListBindingBase and shows it once loaded or after an 8-second fallback. Ad outcomes come
 * back through proceed and proceedNow. navigateToMain either just finishes when other tracked
 * activities already exist or starts MainActivity with the forwarded destination.
 */
package com.valvobex.wallpaper.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.databinding.LoadingBinding
import attribution.Attribution
import attribution.AttributionConfig
import ads.AdManager
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.ad.loader.AdEventHandler
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.util.PreferenceHelper
import com.valvobex.util.ScreenUtil
import com.valvobex.wallpaper.ActivityTracker
import com.valvobex.wallpaper.misc.ad.AdReadyState
import com.valvobex.wallpaper.misc.ad.SplashAd as DrawerListBindingBase
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.main.MainActivity
import com.valvobex.wallpaper.ui.privacy.PrivacyDialogFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.f0_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import androidx.transition.getViewModelFactory

class SplashActivity : BaseActivity<LoadingBinding>() {

    /**
     * The view model is built by getViewModelFactory(); its canStart LiveData and start() gate the
     * splash sequence.
     */
    private val _viewModel by viewModels<SplashViewModel> { getViewModelFactory() }

    companion object {
        private const val TAG = "SingularReporter"

        /**
         * Builds an AttributionConfig carrying the facebook_app_id string and calls
         * Attribution.init; any exception is only logged, so a failed init never stops startup.
         */
        fun initializeSDK(context: Context) {
            try {
                val config = AttributionConfig().apply {
                    facebookAppId =
                        context.getString(R.string.facebook_app_id)
                }
                Attribution.init(context, config)
                if (f0_2.c) Log.d(TAG, "init $config")
            } catch (e: Exception) {
                if (f0_2.c) Log.e(TAG, "Singular init failed: ${e.message ?: e.javaClass.simpleName}")
            }
        }
    }

    /**
     * Set once, before the first getSplashStart launch; both observers that check it run on the
     * main thread, so only the first one to see the ready condition starts the sequence.
     */
    @Volatile
    private var splashStarted = false
    /**
     * Holds the 8-second fallback coroutine launched in loadSplashAd.
     */
    var splashJob: Job? = null
    /**
     * Registered with the splash ad before loading and removed again in onDestroy.
     */
    private val adListener = AdEventHandler(this, 12)

    /**
     * An ad that is already loaded is shown at once. If AdReadyState is not ready, this returns
     * without navigating and the loading screen stays. Offline, it waits 2 seconds, then
     * navigates. Any exception falls back to tryShowSplashAd, which navigates when no ad can be
     * shown.
     */
    private suspend fun loadSplashAd() {
        if (AdManager.isLoaded("splash")) {
            tryShowSplashAd()
            return
        }
        if (!AdReadyState.isReady()) return

        try {
            withContext(Dispatchers.Main) {
                if (NetworkUtils.isNetworkConnected(this@SplashActivity)) {
                    DrawerListBindingBase.addAdListener(adListener)
                    DrawerListBindingBase.loadAd(this@SplashActivity)

                    // 最多等待 8 秒后尝试展示开屏广告
                    splashJob = lifecycleScope.launch(Dispatchers.Main) {
                        delay(8000L)
                        tryShowSplashAd()
                    }
                } else {
                    delay(2000L)
                    navigateToMain()
                }
            }
        } catch (e: Exception) {
            tryShowSplashAd()
        }
    }

    /**
     * Users who bought remove-ads skip ad loading and reach MainActivity after a 1-second pause.
     */
    private suspend fun getSplashStart() {
        if (!SubscribeManager.isRemoveAdsPurchased()) {
            loadSplashAd()
        } else {
            delay(1000L)
            navigateToMain()
        }
    }

    override fun createBinding() = LoadingBinding.inflate(layoutInflater)

    /**
     * Whichever of the two sources becomes true last starts the sequence. If ads are ready first,
     * the canStart observer starts it later; if canStart is true first, the flow collector does.
     */
    override fun initViews() {
        // A StateFlow gives each distinct value once.
        AdReadyState.adReadyFlow
            .onEach { isReady ->
                if (isReady && _viewModel.canStart.value == true) {
                    if (!splashStarted) {
                        splashStarted = true
                        lifecycleScope.launch {
                            getSplashStart()
                        }
                    }
                }
            }
            .launchIn(lifecycleScope)
        // LiveData also delivers its current value when observation begins, so an already-true
        // canStart is seen here.
        _viewModel.canStart.observe(this) {
            if (AdReadyState.isReady() && it) {
                if (!splashStarted) {
                    splashStarted = true
                    lifecycleScope.launch { getSplashStart() }
                }
            }
        }
    }

    override fun initData() {
        // 没有附加参数且是被带到前台的启动时直接结束
        if (intent.extras == null && intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        // A missing message icon is treated as an incomplete install: a toast is shown and the
        // activity finishes.
        val msgDrawable = try {
            ContextCompat.getDrawable(applicationContext, R.mipmap.msg_icon)
        } catch (e: Exception) {
            Toast.makeText(applicationContext, "The app is incomplete. Please download the app from Google Play.", Toast.LENGTH_LONG).show()
            null
        }
        if (msgDrawable == null) {
            finish()
            return
        }

        with(binding.messageView) {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Places the message at 23% of screen height; for example, 2400 px gives a top
                // margin of 552 px.
                topMargin = (ScreenUtil.getScreenHeight(activityContext) * 0.23f).toInt()
            }
        }
        binding.messageView.setCompoundDrawablesWithIntrinsicBounds(null, msgDrawable, null, null)

        // In a consent region without prior acceptance, start() waits until the dialog posts the
        // "privacyPolicy" fragment result; the listener is bound to this activity's lifecycle.
        if (AppHelpers.isConsentRegion(activityContext) && !PreferenceHelper.getBoolean("privacy_policy_accepted", false)) {
            supportFragmentManager.setFragmentResultListener(
                "privacyPolicy",
                this
            ) { _, _ ->
                _viewModel.start(intent?.extras)
            }

            AppHelpers.showIfAllowed(PrivacyDialogFragment(), supportFragmentManager, TAG)
        } else {
            _viewModel.start(intent?.extras)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupActivity(savedInstanceState)

        // Attribution is initialised only when ActivityTracker lists exactly one activity.
        if (ActivityTracker.activities.size == 1) {
            SplashActivity.initializeSDK((applicationContext))
        }
    }

    override fun onDestroy() {
        destroy()
        // Clearing the callback and the ad listener stops the view model and the ad manager from
        // calling back into a destroyed activity.
        _viewModel.callback = null
        AdManager.removeListener("splash", adListener)
    }

    override fun onResume() {
        resume()
        AnalyticsLogger.logEvent(
            null, "splash",
            "show"
        )
    }

    /**
     * Back presses are ignored for the whole splash.
     */
    override fun onBackPressed() {
        // do nothing
    }

    fun splashViewModel() = _viewModel

    /** The splash ad closed (true) or failed to load (false). */
    fun proceed(fromSplashAd: Boolean) = navigateToMain(fromSplashAd)

    /** The splash ad loaded before the wait ended. */
    fun proceedNow() = tryShowSplashAd()

    private fun tryShowSplashAd() {
        // adShown is true only when an ad is loaded, no ad activity is tracked, the user is not
        // premium, the network is up and AdManager.show returns true. Every other case goes to
        // navigateToMain.
        val adShown = if (AdManager.isLoaded("splash") && !ActivityTracker.hasAdActivity()) {
            try {
                // The progress bar is hidden before the show attempt, even if the ad then is not
                // shown.
                binding.progressBar.visibility = View.GONE

                // 已购买去广告时不显示广告
                val isPremiumUser = SubscribeManager.isRemoveAdsPurchased()
                if (!isPremiumUser && NetworkUtils.isNetworkConnected(applicationContext)) {
                    AdManager.show(this, "splash")
                } else {
                    false
                }
            } catch (e: Exception) {
                navigateToMain()
                return
            }
        } else {
            false
        }

        if (!adShown) {
            navigateToMain()
        }
    }

    /**
     * With fromSplashAd, the activity finishes without starting MainActivity at 3 or more tracked
     * activities; otherwise it does so at 2 or more. For example, a lone splash (1 activity) opens
     * MainActivity.
     */
    private fun navigateToMain(fromSplashAd: Boolean = false) {
        if ((fromSplashAd && ActivityTracker.activities.size >= 3) || 
            (!fromSplashAd && ActivityTracker.activities.size >= 2)) {
            // 如果已经有其他Activity在栈中，直接finish
            finish()
            return
        }
        // The isFinishing check keeps a second call, such as the fallback timer after an ad
        // callback, from starting MainActivity twice.
        if (!isFinishing) {
            val destination = intent.getStringExtra("destination")
            startActivity(Intent(this, MainActivity::class.java).apply {
                // Always asks MainActivity for show_inter and forwards the incoming destination
                // extra, which may be null.
                putExtra("show_inter", true)
                putExtra("destination", destination)
            })
            finish()
        }

    }
}
