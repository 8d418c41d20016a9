/*
 * Builds the app's list-item view holders, screen intents, dialogs and fragments, and checks
 * whether a launcher shortcut is pinned. Data reaches the target screens in three ways: intent
 * extras, fragment argument bundles under keys such as "arguments_args", and values placed in
 * DataHolder under string keys that the receiving screen has to read back. DataHolder writes
 * happen when an intent is built or a screen is opened, so they are in place before that screen
 * starts. The instance side implements NativeAdViewConfig with a fixed layout and empty bind
 * hooks.
 */
package retrofit2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import adconfig.NativeAdViewConfig
import app.databinding.MysteryGiftBinding
import app.databinding.RatioItemBinding
import app.databinding.RatioPreviewBinding
import app.databinding.SectionTitleBinding
import app.databinding.SingleViewBinding
import app.databinding.TwoFrameBinding
import app.databinding.UnlockedNativeAdBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.args.CoinsCheckoutArgs
import com.valvobex.wallpaper.data.model.args.CoinsNotEnoughArgs
import com.valvobex.wallpaper.data.model.args.WallpaperArgs
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.coins.CoinsCenterActivity
import com.valvobex.wallpaper.ui.detail.WallpaperDetailActivity
import com.valvobex.wallpaper.ui.detail.WallpaperDetailTestActivity
import com.valvobex.wallpaper.ui.dialog.LoadingDialog
import com.valvobex.wallpaper.ui.diy.crop.CropActivity
import com.valvobex.wallpaper.ui.feed.BannerViewHolder
import com.valvobex.wallpaper.ui.feed.LoadMoreViewHolder
import com.valvobex.wallpaper.ui.feed.MaxNativeAdViewHolder
import com.valvobex.wallpaper.ui.feed.NativeAdViewHolder
import com.valvobex.wallpaper.ui.feed.RootViewHolder
import com.valvobex.wallpaper.ui.feed.SectionTitleViewHolder
import com.valvobex.wallpaper.ui.feed.WallpaperPreviewFragment
import com.valvobex.wallpaper.ui.feed.WallpaperViewHolder
import com.valvobex.wallpaper.ui.feed.WallpaperViewHolder2
import com.valvobex.wallpaper.ui.rateus.RateUsDialogFragment
import com.valvobex.wallpaper.ui.setas.DialogWallpaperSetAsAbFragment
import com.valvobex.wallpaper.ui.setas.DialogWallpaperSetAsFragment
import com.valvobex.wallpaper.ui.setas.WallpaperSetAsFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeActivity
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.wallpaper.ui.unlock.CoinsCheckoutDialogFragment
import com.valvobex.wallpaper.ui.unlock.CoinsNotEnoughDialogFragment
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import holder.DataHolder
import java.net.URLEncoder
import java.util.Collections
import androidx.transition.startActivitySafely
import com.valvobex.wallpaper.misc.report.extra

/**
 * The app's factories and navigation helpers that the shrunk build merged into one class: feed
 * view holders, detail and coins-center intents, the app-icon shortcut id and pinned check, and
 * the dialogs' builders. Its instances are the native ad view config of the coins center banner.
 * The library code merged into it as well is in LibraryInternals.kt, which stays out of the build.
 */
class a() : NativeAdViewConfig {

    companion object {

        /**
         * Nine of these shared fields are instances of a. The class declares no state, so the
         * instances behave the same and differ only in where callers use them.
         */
        @JvmField
        val a_4: a = a()

        @JvmField
        val b: a = a()

        @JvmField
        val c: a = a()

        @JvmField
        val d_4: a = a()

        @JvmField
        val e: a = a()

        @JvmField
        val f: a = a()

        @JvmField
        val g: a = a()

        /**
         * Empty array with no entries to iterate.
         */
        @JvmField
        val h: Array<String> = arrayOf()

        @JvmField
        val i: a = a()

        @JvmField
        val j: a = a()

        @JvmStatic
        fun createNativeAdViewHolder(parent: ViewGroup): NativeAdViewHolder {
            // The binding's own inflate is given the parent directly, unlike the other factories
            // here, which go through DataBindingUtil or inflate a layout id.
            val binding = UnlockedNativeAdBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
            return NativeAdViewHolder(binding)
        }

        @JvmStatic
        fun createMaxNativeAdViewHolder(parent: ViewGroup): MaxNativeAdViewHolder {
            // The layout is inflated without attaching it to the parent, so the RecyclerView can
            // attach it later. The null check turns a missing root into an exception named
            // "rootView".
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.ad_max_native, parent, false)
                ?: throw NullPointerException("rootView")
            // The cast requires the layout's root to be a FrameLayout, and the same view is passed
            // to the binding twice.
            val layout = view as FrameLayout
            val binding = TwoFrameBinding(layout, layout, 1)
            return MaxNativeAdViewHolder(binding)
        }

        @JvmStatic
        fun createMysteryWallpaperViewHolder(parent: ViewGroup): WallpaperViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The mystery-gift layout is paired with WallpaperViewHolder, while the regular
            // wallpaper item below uses WallpaperViewHolder2.
            val binding = DataBindingUtil.inflate<MysteryGiftBinding>(
                inflater,
                R.layout.wallpaper_item_mystery,
                parent,
                false
            )
            return WallpaperViewHolder(binding)
        }

        @JvmStatic
        fun createSectionTitleViewHolder(parent: ViewGroup): SectionTitleViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<SectionTitleBinding>(
                inflater,
                R.layout.section_title_item,
                parent,
                false
            )
            return SectionTitleViewHolder(binding)
        }

        @JvmStatic
        fun createWallpaperViewHolder(parent: ViewGroup): WallpaperViewHolder2 {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<RatioPreviewBinding>(
                inflater,
                R.layout.wallpaper_item,
                parent,
                false
            )
            return WallpaperViewHolder2(binding)
        }

        @JvmStatic
        fun shortcutId(pkg: String, appName: String): String {
            // The two hash codes are joined as decimal strings with no separator. For example, pkg
            // "a" (hash 97) and appName "b" (hash 98) give "9798". A negative hash keeps its minus
            // sign inside the id.
            return pkg.hashCode().toString() + appName.hashCode().toString()
        }

        @JvmStatic
        fun detailIntent(context: Context, source: String, wallpaper: Wallpaper): Intent {
            val intent: Intent
            // The detail screen is chosen at build time by SubscribeManager, so every intent built
            // here goes to one of the two detail activities.
            if (SubscribeManager.useDefaultDetailPage()) {
                intent = Intent(context, WallpaperDetailActivity::class.java)
            } else {
                intent = Intent(context, WallpaperDetailTestActivity::class.java)
            }

            intent.putExtra("source", source)
            // Puts an explicit null under "wallpaper_key". The wallpaper itself is not sent as an
            // extra.
            intent.putExtra("wallpaper_key", null as String?)

            // The wallpaper is handed over through DataHolder under "wallpaper_details", so the
            // detail activity must read it from there rather than from the intent.
            DataHolder.put(wallpaper, "wallpaper_details")

            return intent
        }

        @JvmStatic
        fun openCoinsCenter(
            context: FragmentActivity,
            source: String,
            extra: Bundle?,
            hasAnimation: Boolean = false
        ) {
            val intent = Intent(context, CoinsCenterActivity::class.java)
            // Unlike openSubscribe, the source and the optional bundle go through DataHolder
            // rather than intent extras. A null extra writes nothing under "extraBundle".
            DataHolder.put(source, "source")
            if (extra != null) {
                DataHolder.put(extra, "extraBundle")
            }
            // The animation flag is stored as well as used below, so the coins center can read
            // whether it was opened with the slide-in.
            DataHolder.put(hasAnimation, "boolean_data")

            val isActivity = context is Activity
            context.startActivitySafely(intent)

            // The slide transition is overridden right after the start call, which is when it
            // affects the new activity's entry. With the default hasAnimation false, the system
            // transition is used.
            if (hasAnimation && isActivity) {
                context.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            }
        }

        @JvmStatic
        fun isShortcutPinned(context: Context, id: String): Boolean {
            val sdkInt = Build.VERSION.SDK_INT
            val shortcuts: List<ShortcutInfo>

            // From API 30 the pinned shortcuts come from getShortcuts on the manager.
            if (sdkInt >= Build.VERSION_CODES.R) {
                shortcuts = context.getSystemService(ShortcutManager::class.java)
                    .getShortcuts(ShortcutManager.FLAG_MATCH_PINNED)
            } else if (sdkInt >= Build.VERSION_CODES.N_MR1) {
                // On API 25 to 29 the manager's pinned list is copied into a new ArrayList before
                // searching.
                val manager = context.getSystemService(ShortcutManager::class.java)
                val shortcutInfos = ArrayList<ShortcutInfo>()
                shortcutInfos.addAll(manager.pinnedShortcuts)
                shortcuts = shortcutInfos
            } else {
                // Below API 25 no shortcuts are read, so the method returns false for any id.
                shortcuts = Collections.emptyList()
            }

            // The match is by exact id, as produced by shortcutId.
            return shortcuts.any { it.id == id }
        }

        @JvmStatic
        fun loadingDialog(loadingText: String): LoadingDialog {
            val dialog = LoadingDialog()
            // The text is set on LoadingDialog itself, not on the returned instance.
            LoadingDialog.message = loadingText
            return dialog
        }

        @JvmStatic
        fun newPreviewFragment(source: String?, wallpaper: Wallpaper): WallpaperPreviewFragment {
            val bundle = Bundle()
            bundle.putParcelable("wallpaper", wallpaper)
            bundle.putString("source", source)

            // With a null source no extra bundle is built, and the show event is logged with a
            // null bundle.
            val logBundle = if (source != null) wallpaper.extra(source) else null
            // Logging happens when the fragment is created, not when it becomes visible.
            AnalyticsLogger.log(logBundle, "w_preview", "show")

            // Only the "push" source logs a second show event, for "push_dialog", with its own
            // extra bundle.
            if (source == "push") {
                val pushBundle = wallpaper.extra("push_dialog")
                AnalyticsLogger.log(pushBundle, "push_dialog", "show")
            }

            val fragment = WallpaperPreviewFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        internal fun newRateUsDialog(extraInt: Int, newArgs: WallpaperArgs): RateUsDialogFragment {
            val dialog = RateUsDialogFragment()
            // The args and the int go into the arguments bundle under "arguments_args" and
            // "int_data".
            dialog.arguments = bundleOf("arguments_args" to newArgs, "int_data" to extraInt)
            return dialog
        }

        @JvmStatic
        fun newCoinsCheckoutDialog(
            newArgs: CoinsCheckoutArgs,
            onUnlock: (() -> Unit)?,
            onCancel: (() -> Unit)?
        ): CoinsCheckoutDialogFragment {
            val dialog = CoinsCheckoutDialogFragment()
            dialog.arguments = bundleOf("arguments_args" to newArgs)
            // The callbacks are kept as plain properties, not in the arguments bundle; only
            // newArgs travels in the bundle.
            dialog.onUnlock = onUnlock
            dialog.onCancel = onCancel
            return dialog
        }

        @JvmStatic
        fun newCoinsNotEnoughDialog(
            newArgs: CoinsNotEnoughArgs,
            onUnlock: (() -> Unit)?,
            onCancel: (() -> Unit)?
        ): CoinsNotEnoughDialogFragment {
            val dialog = CoinsNotEnoughDialogFragment()
            // Same callback and argument setup as the checkout dialog, with the bundle assigned
            // after the callbacks.
            dialog.onUnlock = onUnlock
            dialog.onCancel = onCancel
            dialog.arguments = bundleOf("arguments_args" to newArgs)
            return dialog
        }

        @JvmStatic
        fun cropIntent(
            context: AppCompatActivity,
            source: String,
            actionText: String,
            inUri: Uri,
            outUri: Uri,
            maxWidth: Int?,
            maxHeight: Int?
        ): Intent {
            // Crop settings go through DataHolder rather than intent extras. The returned intent
            // carries only the target class.
            val intent = Intent(context, CropActivity::class.java)
            DataHolder.put(source, "source")
            DataHolder.put(inUri, "input_uri")
            DataHolder.put(outUri, "output_uri")
            // The default aspect index is always reset to 0, so a value left from an earlier crop
            // never carries over.
            DataHolder.put(0, "target_aspect_default_index")

            // An empty actionText writes nothing, so the crop screen falls back to whatever it
            // shows without that key.
            if (actionText.isNotEmpty()) {
                DataHolder.put(actionText, "diy_toolbar_action_text")
            }

            // Both limits are stored only when both are non-null and positive. For example,
            // maxWidth 1080 with maxHeight null stores neither, and 1080 with 0 also stores
            // neither.
            if (maxWidth != null && maxWidth > 0 && maxHeight != null && maxHeight > 0) {
                DataHolder.put(maxWidth, "output_max_width")
                DataHolder.put(maxHeight, "output_max_height")
            }

            return intent
        }

        /**
         * Delegates with both size limits null, so no output size limit is stored.
         */
        @JvmStatic
        fun cropIntent(
            context: BaseActivity<*>,
            source: String,
            actionText: String,
            inUri: Uri,
            outUri: Uri
        ): Intent = cropIntent(context, source, actionText, inUri, outUri, null, null)

        @JvmStatic
        fun openSubscribe(activity: FragmentActivity, source: String) {
            val intent = Intent(activity, SubscribeActivity::class.java)
            // The source goes as an intent extra, and the activity is started directly with
            // startActivity.
            intent.putExtra("source", source)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun newSetAsAbDialog(from: WallpaperArgs): DialogWallpaperSetAsAbFragment {
            val dialog = DialogWallpaperSetAsAbFragment()
            // All three set-as builders wrap the same WallpaperArgs under "arguments_args" and
            // differ only in the fragment class.
            dialog.arguments = bundleOf("arguments_args" to from)
            return dialog
        }

        @JvmStatic
        fun newSetAsDialog(from: WallpaperArgs): DialogWallpaperSetAsFragment {
            val dialog = DialogWallpaperSetAsFragment()
            dialog.arguments = bundleOf("arguments_args" to from)
            return dialog
        }

        @JvmStatic
        fun newSetAsFragment(from: WallpaperArgs): WallpaperSetAsFragment {
            val fragment = WallpaperSetAsFragment()
            fragment.arguments = bundleOf("arguments_args" to from)
            return fragment
        }

        @JvmStatic
        fun createLoadMoreViewHolder(parent: ViewGroup): LoadMoreViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_loading_more, parent, false)
                ?: throw NullPointerException("rootView")
            // The cast requires a FrameLayout root here, while the placeholder below passes the
            // inflated view as is.
            val binding = SingleViewBinding(view as FrameLayout, 2)
            return LoadMoreViewHolder(binding)
        }

        @JvmStatic
        fun createPlaceholderViewHolder(parent: ViewGroup): RootViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_placeholder, parent, false)
                ?: throw NullPointerException("rootView")
            val binding = SingleViewBinding(view, 1)
            return RootViewHolder(binding)
        }

        @JvmStatic
        fun createBannerViewHolder(
            parent: ViewGroup,
            items: ArrayList<Any>,
            source: String,
            lifecycle: Lifecycle
        ): BannerViewHolder {
            // Unlike the other factories, this inflate has no null check; a missing view is caught
            // by the id checks below.
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.theme_layout, parent, false)
            // missingId tracks which required child is absent at the moment of failure. With no
            // banner it stays banner_view; with a banner but no indicator it becomes
            // indicator_view.
            var missingId = R.id.banner_view
            val bannerView = view.findViewById<BannerViewPager<*>?>(R.id.banner_view)
            if (bannerView != null) {
                missingId = R.id.indicator_view
                val indicatorView = view.findViewById<IndicatorView?>(R.id.indicator_view)
                if (indicatorView != null) {
                    // The root must be a RelativeLayout. The items list, source and lifecycle are
                    // handed to the holder unchanged.
                    val binding = RatioItemBinding(view as RelativeLayout, bannerView, indicatorView, 7)
                    return BannerViewHolder(binding, items, source, lifecycle)
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            // Reached only when a required child is missing; the message includes that child's
            // resource name.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun z(info: ApplicationInfo): Intent {
            // Builds a VIEW intent whose URI ends with the app's process name, URL-encoded as
            // UTF-8 so that characters such as ':' survive in the path.
            return Intent(Intent.ACTION_VIEW, Uri.parse("app://theme-icon.example/" + URLEncoder.encode(info.processName, "utf-8")))
        }
    }

    /**
     * Every instance of a supplies this same coins-center banner layout to the ad loader.
     */
    override fun layoutId(): Int = R.layout.coins_center_ad_native_banner_max

    /**
     * Returns -1 rather than a view id from the layout.
     */
    override fun mediaViewId(): Int = -1

    /**
     * The six bind hooks are all empty, so beyond the layout and media id this config does no view
     * binding of its own.
     */
    override fun bindCallToActionView() {}

    override fun bindBodyView() {}

    override fun bindTitleView() {}

    override fun bindAdvertiserView() {}

    override fun bindOptionsView() {}

    override fun bindIconView() {}
}
