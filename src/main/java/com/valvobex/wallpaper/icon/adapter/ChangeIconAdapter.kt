/*
 * Feeds a RecyclerView of icon rows, each pairing an icon image with an app activity chosen for
 * it, and holds the selection and install state those rows display. setList fills iconList and
 * preselects rows. Binding draws one of two row layouts, chosen by whether ad removal is
 * purchased, and wires the row's clicks. Clicks either edit the selection lists directly or emit
 * on the shared flows for whoever collects them. Rows look themselves up in installedIcons,
 * selectedIcons and selectedUnlockedIcons by IconData equality, so those three collections decide
 * each checkbox and install button; coroutine paths switch to the main dispatcher before notifying
 * the adapter.
 */
package com.valvobex.wallpaper.icon.adapter

import analytics.Analytics
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.valvobex.util.ScreenUtil
import com.valvobex.wallpaper.icon.manager.AppIconCache
import com.valvobex.wallpaper.icon.model.IconData
import com.valvobex.wallpaper.icon.viewmodel.ChangeIconViewModel
import com.valvobex.wallpaper.misc.util.AppDispatchers2
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import app.databinding.BannerItemBinding
import app.databinding.CardItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import adapter.BannerViewHolder
import adapter.CardViewHolder

/**
 * iconName is used only as the "name" value in the install analytics bundle.
 */
class ChangeIconAdapter(private val iconName: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Icons already installed; their rows show the installed state and ignore selection and
     * install taps. Nothing in this class adds to the set; it is filled from outside through this
     * public field.
     */
    val installedIcons = HashSet<IconData>()
    /**
     * Each flow below is a MutableSharedFlow with no replay, so an emit made while nothing is
     * collecting is dropped rather than kept for a later collector.
     */
    val selectEvents = MutableSharedFlow<IconData>()
    val iconList: ArrayList<IconData> = ArrayList()
    /**
     * Selection read by banner rows; card row clicks also add to and remove from it.
     */
    val selectedIcons: ArrayList<IconData> = ArrayList()
    val installEvents = MutableSharedFlow<IconData>()
    val clearEvents = MutableSharedFlow<Unit>()
    val selectAllEvents = MutableSharedFlow<Unit>()
    val unlockEvents = MutableSharedFlow<IconData>()

    /**
     * Adapter position of the one card row currently showing the video prompt; -1 (the same value
     * as RecyclerView.NO_POSITION) means no row shows it.
     */
    var testPosition = -1
    /**
     * Lock and unlock UI on card rows appears only while this is true.
     */
    var notVipTestMode = false
    /**
     * Selection read by card rows: icons that have an app, are unlocked and are not installed.
     */
    val selectedUnlockedIcons: ArrayList<IconData> = ArrayList()
    /**
     * Edit mode shows the checkboxes, shifts the card content and masks locked card rows;
     * rebinding is needed for a change to show.
     */
    var editing = false
    var viewModel: ChangeIconViewModel? = null
    private val notVipViewType = 1

    override fun getItemCount(): Int = iconList.size

    companion object {
        /** The row checkboxes' clicks, as the click dispatchers hand them on. */
        fun handleVipClick(adapter: ChangeIconAdapter, iconData: IconData, binding: BannerItemBinding) =
            adapter.handleVipClick(iconData, binding)

        /**
         * Same forwarding for card rows; the installed and mask checks happen in the instance
         * method.
         */
        fun handleNotVipClick(adapter: ChangeIconAdapter, iconData: IconData, binding: CardItemBinding) =
            adapter.handleNotVipClick(iconData, binding)
    }

    /**
     * Every row gets the same type, so one purchase state decides the layout for the whole list: 0
     * for banner rows once ad removal is bought, 1 for card rows otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        return if (SubscribeManager.isRemoveAdsPurchased()) 0 else notVipViewType
    }

    /**
     * Rebuilds everything from the given items and preselects them. Example: A (app set,
     * unlocked), B (app set, locked), C (no app) gives iconList [A, B, C], selectedIcons [A, B]
     * and selectedUnlockedIcons [A]. A null collection leaves all three lists empty.
     */
    fun setList(iconDataList: Collection<IconData>?) {
        selectedIcons.clear()
        selectedUnlockedIcons.clear()
        iconList.clear()
        iconDataList?.forEach {
            if (it.appInfo != null && !installedIcons.contains(it)) {
                selectedIcons.add(it)
                notifyDataSetChanged()
            }
            if (it.appInfo != null && it.unlock == true && !installedIcons.contains(it)) {
                selectedUnlockedIcons.add(it)
                notifyDataSetChanged()
            }
            iconList.add(it)
        }
        // The selectAllEvents emission and the main-thread refresh run as two separate coroutines,
        // so their order is not fixed.
        AppDispatchers2.INSTANCE.launch {
            setListSelected()
        }
        AppDispatchers2.INSTANCE.launch {
            setListInstalled()
        }
    }

    /**
     * Delegates fully to setList, so a preview also resets both selection lists.
     */
    fun setPreviewList(iconDataList: Collection<IconData>?) = setList(iconDataList)

    /**
     * Clears only selectedIcons; card rows read selectedUnlockedIcons, so their checkboxes keep
     * their state.
     */
    fun clearSelectedIcons() {
        AppDispatchers2.INSTANCE.launch {
            clearSelectIconList()
        }
    }

    /**
     * Clears only selectedUnlockedIcons; both clear methods emit the same clearEvents value, so a
     * collector cannot tell which list was cleared.
     */
    fun clearSelectedNotVip() {
        AppDispatchers2.INSTANCE.launch {
            clearSelectNotVipList()
        }
    }

    /**
     * Selects every row that has an app and is not installed, whatever its unlock state.
     */
    fun selectAllIcons() {
        AppDispatchers2.INSTANCE.launch {
            selectAllIcon()
        }
    }

    /**
     * The list is emptied right away on the calling thread, then emptied again and refilled inside
     * the coroutine.
     */
    fun selectNotVipIcons() {
        selectedUnlockedIcons.clear()
        AppDispatchers2.INSTANCE.launch {
            selectNotVipIconList()
        }
    }

    /**
     * The result of async is not kept, so failures inside the coroutine are not reported here. The
     * adapter changes no state itself; it only forwards the icon on unlockEvents.
     */
    fun unlockAllByCoins(iconData: IconData) {
        AppDispatchers2.INSTANCE.async {
            unlockAllCoins(iconData)
        }
    }

    private suspend fun setListSelected() {
        selectAllEvents.emit(Unit)
    }

    /**
     * The adapter's notify calls belong on the main thread, hence the switch away from the
     * launching scope.
     */
    private suspend fun setListInstalled() {
        withContext(Dispatchers.Main) {
            notifyDataSetChanged()
        }
    }

    private suspend fun clearSelectIconList() {
        selectedIcons.clear()
        clearEvents.emit(Unit)
        withContext(Dispatchers.Main) {
            notifyDataSetChanged()
        }
    }

    private suspend fun clearSelectNotVipList() {
        selectedUnlockedIcons.clear()
        clearEvents.emit(Unit)
        withContext(Dispatchers.Main) {
            notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds from iconList rather than adding to the list, so repeated calls never pile up
     * entries.
     */
    private suspend fun selectAllIcon() {
        selectedIcons.clear()
        iconList.forEach {
            if (it.appInfo != null && !installedIcons.contains(it)) {
                selectedIcons.add(it)
            }
        }
        selectAllEvents.emit(Unit)
        withContext(Dispatchers.Main) {
            notifyDataSetChanged()
        }
    }

    /**
     * Same as selectAllIcon but also requires unlock == true, matching the filter setList uses for
     * this list.
     */
    private suspend fun selectNotVipIconList() {
        selectedUnlockedIcons.clear()
        iconList.forEach {
            if (it.unlock == true && it.appInfo != null && !installedIcons.contains(it)) {
                selectedUnlockedIcons.add(it)
            }
        }
        selectAllEvents.emit(Unit)
        withContext(Dispatchers.Main) {
            notifyDataSetChanged()
        }
    }

    private suspend fun unlockAllCoins(iconData: IconData) {
        unlockEvents.emit(iconData)
    }

    /**
     * Emits first and then refreshes only the tapped row. The row turns to "installed" only if
     * installedIcons already holds the icon when it rebinds.
     */
    private suspend fun installIcon(iconData: IconData, position: Int) {
        installEvents.emit(iconData)
        withContext(Dispatchers.Main) {
            notifyItemChanged(position)
        }
    }

    /**
     * Both save methods emit selectAllEvents as a signal that the selection lists changed; they
     * carry no data.
     */
    private suspend fun saveNotVipSelection() {
        selectAllEvents.emit(Unit)
    }

    private suspend fun saveVipSelection() {
        selectAllEvents.emit(Unit)
    }

    /**
     * Type 0 gives a banner holder and type 1 inflates the card layout; any other value falls back
     * to a banner holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> {
            BannerViewHolder.create(parent)
        }
        notVipViewType -> {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<CardItemBinding>(
                inflater,
                R.layout.item_change_icon_not_vip_test,
                parent, false
            )
            CardViewHolder(binding)
        }
        else -> {
            BannerViewHolder.create(parent)
        }
    }

    /**
     * Each branch redraws every part of the row, because recycled holders keep the previous item's
     * views and listeners.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardViewHolder -> {
                val notVipHolder = holder as CardViewHolder
                val iconData = iconList[position]
                with(notVipHolder.binding) {
                    val context = ivIcon.context

                    // The checkbox shows only in edit mode; GONE removes it from layout, so the
                    // content constraints below are rebuilt to match.
                    cbSelect.visibility = if (editing) View.VISIBLE else View.GONE
                    val layout = root as ConstraintLayout
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(layout)
                    // The content block's old end constraint is cleared first because recycled
                    // holders carry whichever layout the previous edit mode produced.
                    constraintSet.clear(llContent.id, ConstraintSet.END)
                    // While editing, the content sits between the checkbox and the action block.
                    // Otherwise its end is pinned to the parent with a 30 dp margin.
                    if (editing) {
                        constraintSet.connect(llContent.id, ConstraintSet.START, cbSelect.id, ConstraintSet.END)
                        constraintSet.connect(llContent.id, ConstraintSet.END, llAction.id, ConstraintSet.START)
                    } else {
                        constraintSet.connect(
                            llContent.id,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END,
                            ScreenUtil.dpToPx(30).toInt()
                        )
                    }
                    constraintSet.applyTo(layout)
                    layout.setConstraintSet(null)
                    layout.requestLayout()

                    // Loads with a 300 ms cross-fade and bypasses Glide's memory cache; the
                    // placeholder shows until the image arrives. A null img skips loading
                    // entirely.
                    iconData.img?.let { imageUrl ->
                        Glide.with(context)
                            .load(androidx.transition.g0_2.B(imageUrl))
                            .transition(
                                DrawableTransitionOptions.withCrossFade(
                                    DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
                                )
                            )
                            .skipMemoryCache(true)
                            .placeholder(R.drawable.img_placeholder_corners_10dp)
                            .into(ivIcon)
                    }

                    // The app icon comes from AppIconCache by package name. On a miss it is loaded
                    // through the PackageManager, converted to a bitmap and stored, so later binds
                    // of the same package skip the load.
                    val appInfo = iconData.appInfo
                    if (appInfo != null) {
                        // Any failure leaves ivApp as it was; ExceptionInInitializerError is an
                        // Error, not an Exception, so it needs its own catch.
                        try {
                            val packageName = appInfo.activityInfo.packageName
                            var bitmap = AppIconCache.instance.getIcon(packageName)
                            if (bitmap == null) {
                                val drawable = appInfo.activityInfo
                                    .loadIcon(context.applicationContext.packageManager)
                                bitmap = AppIconCache.instance.drawableToBitmap(drawable)
                                if (bitmap != null) {
                                    AppIconCache.instance.putIcon(packageName!!, bitmap)
                                }
                            }
                            if (bitmap != null) {
                                ivApp.setImageBitmap(bitmap)
                            }
                        } catch (e: Exception) {
                        } catch (e: ExceptionInInitializerError) {
                        }
                    } else {
                        // With no app chosen, the row shows the add icon that invites picking one.
                        ivApp.setImageResource(R.drawable.icon_add)
                    }

                    // Picks one of three install button states. App set and not installed gives a
                    // themed "install"; installed gives "installed" on the installed background;
                    // no app and not installed gives a grey "install".
                    val canInstall = appInfo != null && !installedIcons.contains(iconData)
                    tvInstall.isSelected = canInstall
                    // Clearing the paint shader keeps a shader left on a recycled view from
                    // overriding the text colors set below.
                    tvInstall.paint.shader = null
                    when {
                        tvInstall.isSelected -> {
                            tvInstall.text = context.getString(R.string.install)
                            tvInstall.setTextColor(ContextCompat.getColor(tvInstall.context, R.color.icon_install))
                            tvInstall.setBackgroundResource(R.drawable.bg_button_global_theme_style_2)
                        }
                        installedIcons.contains(iconData) -> {
                            tvInstall.text = context.getString(R.string.installed)
                            tvInstall.setBackgroundResource(R.drawable.bg_icon_installed)
                            tvInstall.setTextColor(ContextCompat.getColor(tvInstall.context, R.color.white))
                        }
                        else -> {
                            tvInstall.text = context.getString(R.string.install)
                            tvInstall.text = context.getString(R.string.install)
                            tvInstall.setBackgroundResource(R.drawable.bg_install_grey)
                            tvInstall.setTextColor(ContextCompat.getColor(tvInstall.context, R.color.icon_grey_install))
                        }
                    }

                    // Lock UI shows only in test mode, for a locked icon, when ad removal is not
                    // bought. The row at testPosition shows the video prompt, and every other
                    // locked row shows the lock. INVISIBLE keeps the install button's space so the
                    // row does not reflow.
                    if(notVipTestMode && !iconData.unlock && !SubscribeManager.isRemoveAdsPurchased()){
                        if(notVipHolder.layoutPosition == testPosition){
                            llVideo.visibility = View.VISIBLE
                            ivLock.visibility = View.GONE
                        }else{
                            llVideo.visibility = View.GONE
                            ivLock.visibility = View.VISIBLE
                        }
                        llUnlock.visibility = View.VISIBLE
                        tvInstall.visibility = View.INVISIBLE
                    } else{
                        llUnlock.visibility = View.GONE
                        tvInstall.visibility = View.VISIBLE
                    }

                    // The listener closes over this bind's iconData, so it is replaced on every
                    // bind.
                    cbSelect.setOnClickListener { handleNotVipClick(iconData, this) }

                    initNotVipTestListener(iconData, this, notVipHolder, position)

                    // While the mask is showing, app picking is blocked, and the position is read
                    // at click time so a moved row still picks its own item.
                    llApp.setOnClickListener {
                        if (mask.visibility != View.VISIBLE) {
                            requestAppPick(notVipHolder.layoutPosition)
                        }
                    }
                    btnChangeApp.setOnClickListener {
                        if (mask.visibility != View.VISIBLE) {
                            requestAppPick(notVipHolder.layoutPosition)
                        }
                    }

                    // While editing, locked icons are covered by the mask, which also makes
                    // handleNotVipClick ignore checkbox taps.
                    if (editing) {
                        if (iconData.unlock == false) {
                            mask.visibility = View.VISIBLE
                        } else {
                            mask.visibility = View.GONE
                        }
                    } else {
                        mask.visibility = View.GONE
                    }

                    // Card checkboxes follow selectedUnlockedIcons, and an installed icon never
                    // shows as selected even if it is still in the list.
                    cbSelect.isSelected = selectedUnlockedIcons.contains(iconData) && !installedIcons.contains(iconData)
                }
            }


            is BannerViewHolder -> {
                val bannerViewHolder = holder as BannerViewHolder
                val iconData = iconList[position]

                with(bannerViewHolder.binding) {
                    val context = ivIcon.context

                    iconData.img?.let { imageUrl ->
                        Glide.with(context)
                            .load(androidx.transition.g0_2.B(imageUrl))
                            .transition(
                                DrawableTransitionOptions.withCrossFade(
                                    DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
                                )
                            )
                            .skipMemoryCache(true)
                            .placeholder(R.drawable.img_placeholder_corners_10dp)
                            .into(ivIcon)
                    }

                    val appInfo = iconData.appInfo
                    if (appInfo != null) {
                        try {
                            val packageName = appInfo.activityInfo.packageName
                            var bitmap = AppIconCache.instance.getIcon(packageName)
                            if (bitmap == null) {
                                val drawable = appInfo.activityInfo
                                    .loadIcon(context.applicationContext.packageManager)
                                bitmap = AppIconCache.instance.drawableToBitmap(drawable)
                                if (bitmap != null) {
                                    AppIconCache.instance.putIcon(packageName!!, bitmap)
                                }
                            }
                            if (bitmap != null) {
                                ivApp.setImageBitmap(bitmap)
                            }
                        } catch (e: Exception) {
                        }
                    } else {
                        ivApp.setImageResource(R.drawable.icon_add)
                    }

                    // Banner rows read selectedIcons instead; a row counts as selected only with
                    // an app set and not installed.
                    val selected =
                        appInfo != null && selectedIcons.contains(iconData) && !installedIcons.contains(iconData)
                    val canInstall = appInfo != null && !installedIcons.contains(iconData)
                    tvInstall.isSelected = canInstall
                    tvInstall.paint.shader = null
                    when {
                        tvInstall.isSelected -> {
                            tvInstall.text = context.getString(R.string.install)
                            tvInstall.setTextColor(
                                ContextCompat.getColor(
                                    tvInstall.context,
                                    R.color.icon_install
                                )
                            )
                            tvInstall.setBackgroundResource(R.drawable.bg_button_global_theme_style_2)
                        }
                        installedIcons.contains(iconData) -> {
                            tvInstall.text = context.getString(R.string.installed)
                            tvInstall.setBackgroundResource(R.drawable.bg_icon_installed)
                            tvInstall.setTextColor(ContextCompat.getColor(tvInstall.context, R.color.white))
                        }
                        else -> {
                            tvInstall.text = context.getString(R.string.install)
                            tvInstall.setBackgroundResource(R.drawable.bg_install_grey)
                            tvInstall.setTextColor(ContextCompat.getColor(tvInstall.context, R.color.icon_grey_install))
                        }
                    }

                    // Both flags are set because bind reads selection through isChecked while the
                    // click handler toggles isSelected.
                    cbSelect.isChecked = selected
                    cbSelect.isSelected = selected

                    // Banner rows have no unlock area, so the install button is always shown.
                    tvInstall.visibility = View.VISIBLE

                    cbSelect.setOnClickListener { handleVipClick(iconData, this) }

                    initVipListener(iconData, this, position)

                    // Unlike card rows, banner rows have no mask check, so app picking is always
                    // allowed.
                    llApp.setOnClickListener { requestAppPick(bannerViewHolder.layoutPosition) }
                    btnChangeApp.setOnClickListener { requestAppPick(bannerViewHolder.layoutPosition) }
                }
            }

            else -> throw IllegalArgumentException("Invalid ViewHolder")
        }
    }

    /**
     * A tap is ignored for installed or masked rows. With no app it shows a toast. Otherwise it
     * toggles the checkbox and adds the icon to or removes it from both selection lists. The row
     * is not rebound, so the toggled view state is what the user sees until the next refresh.
     */
    internal fun handleNotVipClick(
        iconData: IconData,
        notVipIconPackItemBinding: CardItemBinding
    ) {
        notVipIconPackItemBinding.apply {
            if (installedIcons.contains(iconData)) return
            // locked icons are covered by the mask while editing
            if (mask.visibility == View.VISIBLE) return
            if (iconData.appInfo == null) {
                showToast(tvInstall.context, tvInstall.context.getString(R.string.select_app))
            } else {
                cbSelect.isSelected = !cbSelect.isSelected
                val select = cbSelect.isSelected
                if (select) {
                    // Marks the install button selected right away; its colors are only restyled
                    // on the next bind.
                    tvInstall.isSelected = true
                    selectedUnlockedIcons.add(iconData)
                    selectedIcons.add(iconData)
                } else {
                    selectedUnlockedIcons.remove(iconData)
                    selectedIcons.remove(iconData)
                }
                AppDispatchers2.INSTANCE.launch {
                    saveNotVipSelection()
                }
            }
        }
    }

    /**
     * Same toggle for banner rows, without the mask check, since banner rows have no mask.
     */
    internal fun handleVipClick(
        iconData: IconData,
        notVipIconPackItemBinding: BannerItemBinding
    ) {
        notVipIconPackItemBinding.apply {
            if (installedIcons.contains(iconData)) return
            if (iconData.appInfo == null) {
                showToast(tvInstall.context, tvInstall.context.getString(R.string.select_app))
            } else {
                cbSelect.isSelected = !cbSelect.isSelected
                val select = cbSelect.isSelected
                if (select) {
                    tvInstall.isSelected = true
                    selectedUnlockedIcons.add(iconData)
                    selectedIcons.add(iconData)
                } else {
                    selectedUnlockedIcons.remove(iconData)
                    selectedIcons.remove(iconData)
                }
                AppDispatchers2.INSTANCE.launch {
                    saveVipSelection()
                }
            }
        }
    }

    /**
     * getOrNull covers stale positions: a click on a row being removed reports -1, which gives
     * null and sends nothing.
     */
    private fun requestAppPick(position: Int) {
        val iconData = iconList.getOrNull(position) ?: return
        AppDispatchers2.INSTANCE.launch {
            selectEvents.emit(iconData)
        }
    }

    /**
     * canInstall is just "an app is chosen". Without one, the user gets the pick-an-app toast and
     * no event is sent. Otherwise the analytics event goes out before the install event.
     */
    private fun tryInstall(canInstall: Boolean, context: Context, iconData: IconData, position: Int) {
        if (canInstall) {
            Bundle().apply {
                putString("name", iconName)
            }.let { bundle ->
                Analytics.sendStart(bundle, "w_theme_icon_single", "install")
            }

            AppDispatchers2.INSTANCE.launch {
                installIcon(iconData, position)
            }
        } else {
            showToast(context, context.getString(R.string.select_app))
        }
    }

    /**
     * Inflates the custom toast layout without a parent and shows it with the default short
     * duration.
     */
    private fun showToast(context: Context, message: String) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customToast = inflater.inflate(R.layout.custom_toast, null)
        val toastText = customToast.findViewById<TextView>(R.id.custom_toast_text)
        toastText.text = message
        val toast = Toast(context)
        toast.view = customToast
        toast.show()
    }

    /**
     * The install tap passes the position captured at bind time, which is the row that installIcon
     * later refreshes.
     */
    private fun initNotVipTestListener(
        info: IconData,
        binding: CardItemBinding,
        holder: CardViewHolder,
        position: Int
    ) {
        binding.tvInstall.setOnClickListener {
            if (!installedIcons.contains(info)) {
                tryInstall(info.appInfo != null, binding.tvInstall.context, info, position)
            }
        }
        binding.llUnlock.setOnClickListener {
            // first tap shows the video prompt, second tap unlocks
            if (binding.llVideo.visibility == View.VISIBLE) {
                // Only reached on the second tap, once this row's video prompt is already visible:
                // the row is unlocked by a rewarded ad.
                testPosition = RecyclerView.NO_POSITION
                notVipUnlockListener(info, binding, holder)(it)
            } else {
                // The first tap points testPosition at this row, and a full refresh moves the
                // prompt here and returns any previously prompted row to its lock icon.
                testPosition = holder.layoutPosition
                notifyDataSetChanged()
            }
        }
    }

    private fun initVipListener(
        info: IconData,
        binding: BannerItemBinding,
        position: Int
    ) {
        // Banner rows only wire the install button; they have no unlock flow.
        binding.tvInstall.setOnClickListener {
            if (!installedIcons.contains(info)) {
                tryInstall(info.appInfo != null, binding.tvInstall.context, info, position)
            }
        }
    }

}

// The row views under the names this adapter uses: the binding's own fields where it has them,
// the rest looked up in the row.
internal val CardItemBinding.ivIcon get() = changeIcon
/**
 * On card rows the binding field changeIcon plays ivIcon while appIcon plays ivApp; on banner rows
 * changeIcon plays ivApp instead.
 */
internal val CardItemBinding.ivApp get() = appIcon
internal val CardItemBinding.cbSelect get() = selectCheckBox
internal val CardItemBinding.tvInstall get() = installAllText
internal val CardItemBinding.llUnlock get() = unlockButton
internal val CardItemBinding.btnUnlock get() = unlockText
internal val CardItemBinding.progressBar get() = loadingView
/**
 * mask resolves to the binding's rootView field, which is the view the card bind and click checks
 * read and hide.
 */
internal val CardItemBinding.mask get() = rootView
/**
 * These getters call findViewById on every access, so each use searches the row's view tree again;
 * onBindViewHolder reads llContent three times per bind.
 */
internal val CardItemBinding.llContent: View get() = root.findViewById(R.id.llContent)
internal val CardItemBinding.llAction: View get() = root.findViewById(R.id.llAction)
internal val CardItemBinding.llVideo: View get() = root.findViewById(R.id.llVideo)
internal val CardItemBinding.ivLock: View get() = root.findViewById(R.id.ivLock)
internal val CardItemBinding.llApp: View get() = root.findViewById(R.id.llApp)
internal val CardItemBinding.btnChangeApp: View get() = root.findViewById(R.id.btnChangeApp)
/**
 * itemLayout is simply the binding's root view.
 */
internal val CardItemBinding.itemLayout: View get() = root
/**
 * Banner rows map the image to convertIcon and the app icon to changeIcon.
 */
internal val BannerItemBinding.ivIcon get() = convertIcon
internal val BannerItemBinding.ivApp get() = changeIcon
internal val BannerItemBinding.cbSelect get() = selectCheckBox
internal val BannerItemBinding.tvInstall get() = installAllText
/**
 * Banner rows look up the app pick areas by the same ids as card rows.
 */
internal val BannerItemBinding.llApp: View get() = root.findViewById(R.id.llApp)
internal val BannerItemBinding.btnChangeApp: View get() = root.findViewById(R.id.btnChangeApp)
