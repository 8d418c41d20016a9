/*
 * Hosts the main wallpaper tab screen: a tabbed feed pager, a coins-balance and red-dot action
 * item in the toolbar, and the dialogs, ads, navigation and local-notification alarms driven by
 * MainViewModel events. setupViews and initObservers wire the views and subscribe to view-model
 * LiveData, and most events only act while the navigation controller is on main_fragment. Local
 * broadcasts reach the same event path: the receiver, registered for the fragment's whole
 * lifetime, writes into viewModel.actionIntent, which initObservers handles. onResume re-attaches
 * the destination listener, syncs the menu with the remove-ads purchase state and schedules an
 * idle handler, and onPause and onDestroyView undo those registrations.
 */
package com.valvobex.wallpaper.ui.main

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.isNotificationAllowed
import androidx.transition.createNotificationChannel
import androidx.transition.getViewModelFactory
import androidx.transition.isRemoteConfigEnabled
import androidx.transition.startActivitySafely
import ads.AdManager
import analytics.Analytics
import com.valvobex.wallpaper.misc.util.AppHelpers
import holder.DataHolder
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.args.MyWallpaperArgs
import com.valvobex.wallpaper.misc.ad.MainBottomNativeBannerAd as BannerAd
import com.valvobex.wallpaper.misc.ad.GetCoinsRewardedAd as CoinCenterAd
import com.valvobex.wallpaper.misc.ad.AdPlacement2 as ContinuousCheckInAd
import com.valvobex.wallpaper.misc.ad.DailyCheckInRewardedAd as DailyCheckInAd
import com.valvobex.wallpaper.misc.ad.DetailEnterInterAd as DetailEnterAd
import com.valvobex.wallpaper.misc.ad.DetailExitInterAd as DetailExitAd
import com.valvobex.wallpaper.misc.ad.UnlockRewardedAd as HomeFullAd
import com.valvobex.wallpaper.misc.ad.InterstitialAdManager
import com.valvobex.wallpaper.misc.ad.MoreCoinsRewardedAd as MainInterstitialAd
import com.valvobex.wallpaper.misc.ad.MainBottomNativeBannerAd as MainNativeAd
import com.valvobex.wallpaper.misc.ad.MyHistoryInterstitialAd
import com.valvobex.wallpaper.misc.ad.NativeAdLoader
import com.valvobex.wallpaper.misc.ad.PushEnterInterstitialAd
import com.valvobex.wallpaper.misc.ad.PushExitInterstitialAd
import com.valvobex.wallpaper.misc.ad.LoadNativeAd as WallpaperLoadAd
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.notification.LocalNotificationAlarmReceiver
import com.valvobex.wallpaper.notification.NotificationAlarms
import com.valvobex.wallpaper.ui.base.BaseBindingFragment
import com.valvobex.wallpaper.ui.coins.lucky.LuckyActivity
import com.valvobex.wallpaper.ui.diy.action.DiyActionActivity
import com.valvobex.wallpaper.ui.diy.destroyAds
import com.valvobex.wallpaper.ui.feed.FeedPagerAdapter
import com.valvobex.wallpaper.ui.feed.WallpaperPreviewFragment
import com.valvobex.wallpaper.ui.my.MyWallpaperActivity
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.wallpaper.misc.config.RemoteConfig
import app.databinding.MainTabsBinding
import app.pushdialog.PushWallpaperDialog
import retrofit2.a
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

class MainFragment : BaseBindingFragment<MainTabsBinding>() {

    val viewModel: MainViewModel by viewModels { getViewModelFactory() }
    /**
     * Matched against requestCode in onRequestPermissionsResult, so only the notification request
     * is logged there.
     */
    private val notificationRequestCode = 999
    private var coinsBalanceView: TextView? = null
    private var redDotView: View? = null
    /**
     * Purchase state seen at the last check; starts false, so the first resume after a purchase
     * rebuilds the menu.
     */
    private var lastSubscribedState = false
    var isFirstResume = true
    /**
     * Added in onResume and removed in onPause, so it only fires while the fragment is resumed.
     * Each destination change landing on main_fragment either opens the coin center once for a
     * "destination" extra of "coin_center" or asks the view model to check its dialog conditions.
     */
    val destinationListener =
        NavController.OnDestinationChangedListener { _, _, _ ->
            if (isMainDestination) {
                val intent = requireActivity().intent
                val destinationExtra = intent.getStringExtra("destination")
                if (destinationExtra == "coin_center") {
                    // Removing the extra makes the coin center open once; later destination
                    // changes fall through to the dialog check.
                    intent.removeExtra("destination")
                    a.openCoinsCenter(requireActivity(), "push", null)
                } else {
                    viewModel.checkDialogsShowCondition(requireContext().applicationContext)
                }
            }

        }

    /**
     * Guards navigation and dialogs so they are skipped while another destination is on top, which
     * would otherwise stack screens or navigate from the wrong place.
     */
    private val isMainDestination: Boolean
        get() = findNavController().currentDestination?.id == R.id.main_fragment

    override fun setupViews() {
        binding.viewPager.adapter = FeedPagerAdapter(this)
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // DEFAULT_INDEX is 0, so this customises the second tab (index 1).
        val tabAt = binding.tabLayout.getTabAt(DEFAULT_INDEX + 1)
        tabAt?.setCustomView(R.layout.design_layout_tab)
        // The tab's icon stays hidden once the "theme_guide" preference has been set to true.
        if (!PreferenceHelper.getBoolean("theme_guide", false)) {
            val tabAt2 = binding.tabLayout.getTabAt(DEFAULT_INDEX + 1)
            tabAt2?.customView?.findViewById<ImageView>(R.id.icon)?.visibility = View.VISIBLE
        }
        viewModel.refreshUserState(true)
    }

    /**
     * Subscriptions use viewLifecycleOwner so they end with the view; the preload observer is the
     * exception and is removed by hand in onDestroyView.
     */
    override fun initObservers() {
        viewModel.coinsBalance.observe(viewLifecycleOwner) {
            coinsBalanceView?.text = it
        }
        viewModel.openCoinCenterEvent.observe(viewLifecycleOwner, EventObserver {
            a.openCoinsCenter(requireActivity(), "main", null)
        })

        binding.viewPager.addOnPageChangeListener(MainPageChangeListener(this))
        // "to_page" results arrive on the activity's fragment manager, while the push and detail
        // request codes below arrive on this fragment's child manager, each with its own
        // MainResultListener index.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "to_page",
            this,
            MainResultListener(this, 0)
        )
        with(viewModel) {
            privacyPolicyEvent.observe(viewLifecycleOwner, EventObserver {
                if (isMainDestination) {
                    findNavController().navigate(ActionOnlyNavDirections(R.id.to_privacy_policy))
                }
            })
            notificationPermissionEvent.observe(viewLifecycleOwner, EventObserver {
                Analytics.logEvent("push", "show")
                requestPermissions(
                    Array(1) { Manifest.permission.POST_NOTIFICATIONS },
                    notificationRequestCode
                )
                // Recorded right after the request is issued, whatever the user answers.
                PreferenceHelper.putBoolean("android_notification", true)
            })
            consentFormEvent.observe(viewLifecycleOwner, EventObserver {
                // The consent flow needs a live activity; a detached fragment or finishing
                // activity drops the event.
                if (!(isAdded && !requireActivity().isFinishing)) return@EventObserver

                val activity = requireActivity()
                PreferenceHelper.putBoolean("UMP_SHOW", true)
                val build = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false)
                // On a successful update the form is marked available and is loaded and shown only
                // if the status is REQUIRED; a failed update marks it unavailable and shows
                // nothing.
                UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(
                    activity, build.build(), {
                        UMPConsent.isFormAvailable = true
                        if (ConsentInformation.ConsentStatus.REQUIRED == UserMessagingPlatform.getConsentInformation(
                                activity
                            ).consentStatus
                        ) {
                            UserMessagingPlatform.loadConsentForm(activity, {
                                // The form loads asynchronously, so the activity may have started
                                // finishing in the meantime; showing it then is skipped.
                                if (activity.isFinishing) return@loadConsentForm

                                it.show(activity) { formError ->
                                    formError?.run {
                                        UMPConsent.showErrorLog(this)
                                    }
                                }
                            }, {
                                UMPConsent.showErrorLog(it)
                            })
                        }
                    },
                    {
                        UMPConsent.isFormAvailable = false
                    }
                )
            })

            continuousCheckInEvent.observe(viewLifecycleOwner, EventObserver {
                if (isMainDestination) {
                    findNavController().navigate(ActionOnlyNavDirections(R.id.to_continuous_check_in))
                    // The click time is kept on the view model so it outlives this view.
                    viewModel.lastCheckInClickTime = System.currentTimeMillis()
                }
            })

            adLayoutEvent.observe(viewLifecycleOwner, EventObserver {
                val adLayout = binding.frameLayout
                // A non-empty container already holds a banner, so a repeated event does not
                // insert a second one.
                if (adLayout.childCount > 0) return@EventObserver
                if (BannerAd.isLoaded()) {
                    BannerAd.loadInto(adLayout, viewLifecycleOwner.lifecycle)
                } else {
                    // Without a loaded banner, the old instance is destroyed and an AdBannerBinder
                    // listener on this container is added before show is called.
                    BannerAd.destroy()
                    BannerAd.addListener(
                        AdBannerBinder(
                            this@MainFragment,
                            adLayout,
                            0
                        )
                    )
                    BannerAd.show(requireActivity())
                }
            })
            // observeForever is not tied to a lifecycle, so onDestroyView removes it; otherwise
            // each new view would add another copy.
            preloadAdsLiveData.observeForever(preloadAdsObserver)
            showAdEvent.observe(viewLifecycleOwner, EventObserver {
                MyHistoryInterstitialAd.show(requireActivity())
            })
        }
        parentFragmentManager.setFragmentResultListener(
            "coins_center_shown",
            this
        ) { _, _ ->
            viewModel.coinCenterShown = true
        }
        childFragmentManager.setFragmentResultListener("request_push_code", this, MainResultListener(this, 1))
        childFragmentManager.setFragmentResultListener("request_detail_code", this, MainResultListener(this, 2))
        viewModel.redDotVisible.observe(viewLifecycleOwner) {
            redDotView?.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.pushWallpaperEvent.observe(viewLifecycleOwner, EventObserver {
            if (!isMainDestination) return@EventObserver

            // The preview fragment is used only when remote config enables
            // "wallpaper_preview_show" and remove-ads is not purchased; otherwise the same
            // wallpaper goes to PushWallpaperDialog with source "push".
            if ("wallpaper_preview_show".isRemoteConfigEnabled() && !SubscribeManager.isRemoveAdsPurchased()) {
                val previewFragment = WallpaperPreviewFragment.newPreviewFragment("push", it)
                AppHelpers.showIfAllowed(previewFragment, childFragmentManager, TAG)
            } else {
                val bundle = bundleOf(
                    "source" to "push",
                    "wallpaper" to it
                )
                AppHelpers.showIfAllowed(PushWallpaperDialog().apply { arguments = bundle }, childFragmentManager, TAG)
            }
        })

        viewModel.pushWallpapers.observe(viewLifecycleOwner, EventObserver {
            if (!isMainDestination) return@EventObserver
            if (it.isEmpty()) return@EventObserver
            // Only the first wallpaper of the list is opened; the empty check above already
            // returns early.
            val wallpaper = it.getOrNull(0) ?: return@EventObserver
            openPushWallpaper(wallpaper)
        })

        viewModel.notificationTasks.observe(viewLifecycleOwner) {
            val context = requireContext().applicationContext
            // Alarms are rebuilt only when the new list differs from the stored one. The stored
            // list is cleared first and refilled only if notifications are allowed, so a blocked
            // attempt leaves it empty and the same list is retried on the next emission.
            if (it != NotificationAlarms.tasks) {
                NotificationAlarms.tasks.clear()
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Existing alarms are cancelled before the new ones are scheduled.
                NotificationAlarms.cancelAll(alarmManager)
                val name = context.getString(R.string.local_notification_channel_name)
                val desc = context.getString(R.string.local_notification_channel_desc)
                createNotificationChannel(
                    context,
                    "local_notification",
                    name, desc
                )
                if (context.isNotificationAllowed()) {
                    it.forEach { task ->
                        val taskAction = when (task.type) {
                            200 -> "com.valvobex.wallpaper.notification.DAILY_REWARD"
                            300 -> "com.valvobex.wallpaper.notification.CHECK_IN"
                            400 -> "com.valvobex.wallpaper.notification.LUCKY_SPIN"
                            else -> null
                        } ?: return@forEach
                        val intent = Intent(
                            context,
                            LocalNotificationAlarmReceiver::class.java
                        )
                        intent.action = taskAction
                        intent.putExtra("type", task.type)
                        // The task type doubles as request code, so each type has its own
                        // PendingIntent; the type-300 task uses request code 300 and does not
                        // replace the 200 or 400 alarm.
                        val pendingIntent = PendingIntent.getBroadcast(
                            context,
                            task.type,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                        // Repeats roughly daily from the task's first trigger time, with RTC so it
                        // does not wake the device.
                        alarmManager.setInexactRepeating(
                            AlarmManager.RTC, task.triggerTime(),
                            AlarmManager.INTERVAL_DAY, pendingIntent
                        )
                        // Kept so that NotificationAlarms.cancelAll can cancel these alarms on the
                        // next rebuild.
                        NotificationAlarms.pendingIntents.add(pendingIntent)
                    }
                    NotificationAlarms.tasks.addAll(it)
                }
            }
        }

        viewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver {
            // 0 opens MyWallpaperActivity on the "Diy" pager, 1 LuckyActivity and 2
            // DiyActionActivity, both with DataHolder source "home"; other values do nothing.
            when (it) {
                0 -> {
                    openMyWallpaper("Diy")
                }
                1 -> {
                    val activity = requireActivity()
                    val intent = Intent(activity, LuckyActivity::class.java)
                    DataHolder.put("home", "source")
                    activity.startActivitySafely(intent)
                }
                2 -> {
                    val activity = requireActivity()
                    val intent = Intent(activity, DiyActionActivity::class.java)
                    DataHolder.put("home", "source")
                    activity.startActivitySafely(intent)
                }
            }
        })
        viewModel.checkInResult.observe(viewLifecycleOwner) {
            // True only for a Result.Success whose data holds a type-400 task marked valid.
            // Example: a success without a type-400 task gives false, and so does an error or a
            // null value.
            val checkInTaskValid =
                viewModel.checkInResult.value?.run {
                    if (this is Result.Success) {
                        data.firstOrNull { task ->
                            task.type == 400
                        }?.valid ?: false
                    } else {
                        false
                    }
                } ?: false
            viewModel.checkInTaskValid = checkInTaskValid
            // Purchasers of remove-ads never see the red dot, whatever the check-in state.
            viewModel.redDotState.value =
                if (SubscribeManager.isRemoveAdsPurchased()) false else viewModel.checkInTaskValid
        }
        // Intents come from mainDelegateReceiver. Because LiveData keeps the latest value, a
        // broadcast received while no view exists is handled once a new view's observer becomes
        // active.
        viewModel.actionIntent.observe(viewLifecycleOwner, EventObserver {
            if (it.action == null) return@EventObserver
            when (it.action) {
                "action_main_delegate_event" -> {
                    // Only value 3 is handled; the default -1 and any other value are ignored.
                    val action = it.getIntExtra("action_show_main_ad", -1)
                    when (action) {
                        3 -> {
                            val activity = requireActivity()
                            if (SubscribeManager.isRemoveAdsPurchased()) return@EventObserver
                            // The "diy_page_exit_i" ad is shown only without remove-ads and with a
                            // network connection.
                            if (NetworkUtils.isNetworkAvailable(activity.applicationContext)) {
                                AdManager.showAd(
                                    activity,
                                    "diy_page_exit_i"
                                )
                            }
                        }
                    }
                }
                "action_main_delegate_start_my_wallpaper" -> {
                    // Falls back to the "Saved" pager when the broadcast carries no "select_pager"
                    // extra.
                    openMyWallpaper(it.getStringExtra("select_pager")
                        ?: "Saved")
                }
            }
        })
    }

    /**
     * The intent carries "has_push_wallpaper" set to true in addition to the source "push".
     */
    fun openPushWallpaper(it: Wallpaper) {
        val activity = requireActivity()
        val intent = a.detailIntent(activity, "push", it)
        intent.putExtra("has_push_wallpaper", true)
        requireActivity().startActivity(intent)
    }

    private fun openMyWallpaper(pager: String) {
        val activity = requireActivity()
        val intent = Intent(activity, MyWallpaperActivity::class.java)
        val myWallpaperArgs = MyWallpaperArgs("main", pager)
        // Arguments go through DataHolder instead of intent extras. MyWallpaperActivity must read
        // them under "my_wallpaper_args".
        DataHolder.put(myWallpaperArgs, "my_wallpaper_args")
        requireActivity().startActivitySafely(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so broadcasts are received even
        // while the view is destroyed.
        registerDelegateReceiver(true)
    }

    private val mainDelegateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Null intents are dropped; the others are wrapped in ObjectHolder and handed to the
            // actionIntent observer in initObservers.
            intent ?: return
            viewModel.actionIntent.value = ObjectHolder(intent)
        }
    }

    private fun registerDelegateReceiver(register: Boolean) {
        // With no context attached, neither registration nor unregistration happens.
        context?.run {
            val broadcastManager = LocalBroadcastManager.getInstance(this)
            if (register) {
                broadcastManager.registerReceiver(mainDelegateReceiver,
                    IntentFilter().apply {
                        addAction("action_main_delegate_event")
                        addAction("action_main_delegate_start_my_wallpaper")
                    })
            } else {
                broadcastManager.unregisterReceiver(mainDelegateReceiver)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Each new view gets a fresh RecycledViewPool stored as its root tag.
        view.tag = RecyclerView.RecycledViewPool()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainTabsBinding =
        MainTabsBinding.inflate(inflater, container, false)
            .apply {
                // Setting the lifecycle owner lets the layout's LiveData bindings update while the
                // view is alive.
                this.viewModel = this@MainFragment.viewModel
                lifecycleOwner = viewLifecycleOwner
            }

    /**
     * Runs once per preload emission. It loads every ad, frees the activity's ads, and
     * clears the idle handlers so onResume can schedule another preload.
     */
    private val preloadAdsObserver = Observer<ObjectHolder<Unit>> {
        val activity = requireActivity()
        // These ads load on every emission, whatever the purchase or remote-config state.
        HomeFullAd.load(activity)
        NativeAdLoader.load(activity)
        with(viewModel.repository) {
            // The push wallpaper's enter and exit ads load only when a push wallpaper exists.
            if (hasExistPushWallpaper()) {
                PushEnterInterstitialAd.load(activity)
                PushExitInterstitialAd.load(activity)
            }
            InterstitialAdManager.load(activity)
            CoinCenterAd.load(activity)
            DetailEnterAd.load(activity)
            MainInterstitialAd.load(activity)
            MainNativeAd.load(activity)
            // The detail exit ad needs both no remove-ads purchase and the
            // "wallpaper_preview_show" remote flag.
            if (!SubscribeManager.isRemoveAdsPurchased() &&
                "wallpaper_preview_show".isRemoteConfigEnabled()
            ) {
                DetailExitAd.load(activity)
            }
            if (!SubscribeManager.isRemoveAdsPurchased()) {
                val loadShow = RemoteConfig.getString("wallpaper_load_show")
                // Only the exact value "1" enables the loading ad; an empty or any other value
                // skips it.
                if (loadShow.isNotEmpty() && loadShow == "1") WallpaperLoadAd.load(activity)
            }
            // A missing timestamp counts as 0, which is never today, so the daily check-in ad
            // loads. Once a check-in happens today, the ad is no longer loaded.
            if (!DateUtils.isToday(observeLastDailyCheckInTime().value ?: 0L)) {
                DailyCheckInAd.load(activity)
            }
            if (!DateUtils.isToday(observeLastContinuousCheckInTime().value ?: 0L)) {
                ContinuousCheckInAd.load(activity)
            }
        }
        activity.destroyAds()
        viewModel.idleHandlers.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first keeps a re-created menu from duplicating items; purchasers of remove-ads
        // get an empty menu, so the coins item and its views are absent.
        menu.clear()
        if (!SubscribeManager.isRemoveAdsPurchased()) {
            inflater.inflate(R.menu.wallpapers_fragment_menu, menu)
        }
    }

    override fun onDestroy() {
        registerDelegateReceiver(false)
        super.onDestroy()
    }

    override fun onDestroyView() {
        viewModel.preloadAdsLiveData.removeObserver(preloadAdsObserver)
        // Ad views are released with the view so they are not kept across view re-creation.
        BannerAd.destroy()
        AdManager.ads.find {
            it.getAdId() == "my_history_i"
        }?.apply {
            release()
        }
        // The menu views belong to this view's toolbar; onPrepareOptionsMenu finds them again for
        // the next view.
        coinsBalanceView = null
        redDotView = null
        binding.viewPager.adapter = null
        // Glide cache clearing is best effort; any exception is ignored so the rest of the
        // teardown still runs.
        try {
            com.bumptech.glide.Glide.get(requireContext().applicationContext).clearMemory()
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_get_coins) {
            // Also reached from the action view's click listener set in onPrepareOptionsMenu,
            // because an item with an action view does not get this callback on its own.
            viewModel.getCoinsEvent.value = ObjectHolder(Unit)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        findNavController().removeOnDestinationChangedListener(destinationListener)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The coins item exists only when the menu was inflated, so all lookups tolerate null. The
        // found views are stored in fields that the coinsBalance and redDotVisible observers
        // update later.
        val item = menu.findItem(R.id.menu_get_coins)
        item?.run {
            val actionLayout = actionView
            redDotView = actionLayout?.findViewById(R.id.redDotView)
            redDotView?.run {
                val showRedDot = viewModel.redDotVisible.value ?: false
                visibility = if (showRedDot) View.VISIBLE else View.GONE
            }
            coinsBalanceView = actionLayout?.findViewById(R.id.coinsBalanceTV)
            // Shows "0" until the view model has a balance.
            coinsBalanceView?.text = viewModel.coinsBalance.value ?: "0"
            actionLayout?.setOnClickListener {
                onOptionsItemSelected(this@run)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        if (requestCode == notificationRequestCode) {
            val bundle = Bundle()
            // An empty grantResults array, which a cancelled request can produce, is logged as "0"
            // in the same way as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                bundle.putString("n", "1")
                Analytics.logEvent(bundle, "push", "click")
            } else {
                bundle.putString("n", "0")
                Analytics.logEvent(bundle, "push", "click")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        activity.let { activity ->
            if (activity is AppCompatActivity) {
                activity.supportActionBar?.show()
            } else {
                activity?.actionBar?.show()
            }
        }
        // Runs only when the purchase state changed since the last check. Example: last state
        // false and remove-ads now purchased flips the state to true, rebuilds the menu without
        // the coins item and hides the red dot.
        if (!lastSubscribedState && SubscribeManager.isRemoveAdsPurchased() ||
            (lastSubscribedState && !SubscribeManager.isRemoveAdsPurchased())
        ) {
            lastSubscribedState = !lastSubscribedState
            requireActivity().invalidateOptionsMenu()
            viewModel.redDotState.value =
                if (SubscribeManager.isRemoveAdsPurchased()) false else viewModel.checkInTaskValid
        }
        AnalyticsLogger.logEvent(null, "main", "show")
        // Paired with the removal in onPause, so the listener is never registered twice.
        findNavController().addOnDestinationChangedListener(destinationListener)
        with(binding.viewPager) {
            val pageAdapter = (adapter as? FeedPagerAdapter) ?: return@with
            // The page count is recomputed on each resume, and notifyDataSetChanged runs only when
            // it changed.
            val newPageCount = pageAdapter.computePageCount()
            if (pageAdapter.pageCount != newPageCount) {
                pageAdapter.pageCount = newPageCount
                pageAdapter.notifyDataSetChanged()
            }
        }
        viewModel.idleHandlers.apply {
            // A new idle handler is queued only when none is pending; the preload observer clears
            // the list, which allows another one on a later resume.
            if (isEmpty()) {
                val queueIdle = MainIdleHandler(viewModel)
                add(queueIdle)
                Looper.myQueue().addIdleHandler(queueIdle)
            }
        }

    }

    companion object {
        const val TAG = "MainFragment"
        const val DEFAULT_INDEX = 0
    }
}
