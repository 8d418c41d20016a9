/*
 * Turns values from ThemeIconFragment flows into changes to that fragment's icon adapter, buttons
 * and dialogs. A mode fixed per collector picks the branch and decides how the untyped value is
 * cast. The adapter's selectedIcons and selectedUnlockedIcons lists are the shared state. Handlers
 * add or remove icons there, then rewrite the install-all counter from one list or the other
 * depending on whether remove-ads has been purchased. Modes 2 and 3 share one handler, and so do
 * modes 6 and 7, each reading mode again to choose its branch.
 */
package com.valvobex.wallpaper.icon.fragment

import analytics.Analytics
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.icon.model.AppInfo
import com.valvobex.wallpaper.icon.model.IconData
import com.valvobex.wallpaper.icon.ui.IconSuccessActivity
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.wallpaper.ui.views.MessageDialogFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * A value of the wrong type for the mode throws ClassCastException in emit before any handler
 * runs.
 */
class ThemeIconCollector(
    val fragment: ThemeIconFragment,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {              // remember an installed icon
                // Requires iconAdapter to exist, since the !! throws NullPointerException
                // otherwise.
                fragment.iconAdapter!!.installedIcons.add(value as IconData)
            }

            1 -> {              // icon applied: reset the selection
                onIconSelected(value as IconData?)
            }

            2, 3 -> {           // 2: permission rationale, 3: rewarded ad progress
                onAdsUnlockResult(value as Boolean)
            }

            4 -> {              // show the app list for the given position
                // The position passed is the emitted icon's index in iconList, or -1 if the icon
                // is not there. Nothing is shown while the fragment has no activity.
                fragment.activity?.let { activity ->
                    fragment.contentViewModel.showAppListDialog(activity, fragment.iconAdapter!!.iconList.indexOf(value as IconData))
                }
            }

            5 -> {              // install the chosen icon
                // The second slot of the pair is null and onIconItemChanged never reads it.
                onIconItemChanged(Pair(value as IconData, null))
            }

            6, 7 -> {           // refresh the selection counter
                updateSelectionCount(value as List<*>?)
            }

            else -> {           // an app was picked for an icon
                // Expects a Pair of the chosen AppInfo, where null is ignored, and the icon's
                // position as a Number.
                onAppSelected(value as Pair<*, *>)
            }
        }
    }

    /**
     * When fragment.selectedIcons has entries, the whole selection is dropped and the counter
     * reset to "0". Otherwise only the given icon is removed from both adapter lists and the
     * counter recounted. In either case a non-null icon opens IconSuccessActivity if the fragment
     * has an activity.
     */
    private fun onIconSelected(data: IconData?) {
        if (fragment.selectedIcons?.isNotEmpty() == true) {
            if (SubscribeManager.isRemoveAdsPurchased()) {
                // Only remove-ads users get the toggle text reset, matching mode 6, which changes
                // it only for them.
                fragment.binding.tvSelect.text = fragment.getString(R.string.select_all)
            }
            fragment.iconAdapter!!.selectedIcons.clear()
            fragment.iconAdapter!!.selectedUnlockedIcons.clear()
            fragment.binding.tvInstallAll.text = fragment.buildInstallText("0")
            fragment.iconAdapter!!.notifyDataSetChanged()
            // Once this is null, later emissions take the single-icon branch until selectedIcons
            // is set again.
            fragment.selectedIcons = null
        } else {
            val adapter = fragment.iconAdapter!!
            adapter.selectedIcons.remove(data)
            adapter.selectedUnlockedIcons.remove(data)
            if (SubscribeManager.isRemoveAdsPurchased()) {
                // Which list feeds the counter depends on remove-ads. With 5 selected icons, 3 of
                // them unlocked, remove-ads users see 5 and others see 3.
                fragment.binding.tvInstallAll.text = fragment.buildInstallText(adapter.selectedIcons.size.toString())
            } else {
                fragment.binding.tvInstallAll.text = fragment.buildInstallText(adapter.selectedUnlockedIcons.size.toString())
            }
            adapter.notifyDataSetChanged()
        }

        if (data != null) {
            val activity = fragment.activity
            if (activity != null) {
                fragment.startActivity(Intent(activity, IconSuccessActivity::class.java))
            }
        }
    }

    /**
     * Mode 2 shows the permission message dialog for a true value, unless limitView's dialog is
     * already showing. Mode 3 updates the rewarded-unlock dialog and completes the unlock once the
     * count reaches the limit.
     */
    private fun onAdsUnlockResult(z: Boolean) {
        if (mode == 2) {
            if (z) {
                val dialog = fragment.limitView
                if (dialog != null) {
                    val dialog2 = dialog.dialog
                    if (dialog2 != null && dialog2.isShowing) {
                        return
                    }
                }
                val activity = fragment.activity
                if (activity != null) {
                    val message = activity.getString(R.string.check_icon_permissions)
                    val positiveText = activity.getString(R.string.icon_permission_ok)
                    val listener = AlertListener(fragment)
                    val supportFragmentManager = activity.supportFragmentManager
                    val messageDialog = MessageDialogFragment()
                    messageDialog.arguments = Bundle().apply {
                        putString("message", message)
                        putString("positive_text", positiveText)
                    }
                    messageDialog.listener = listener
                    // showing after onSaveInstanceState would throw
                    if (!supportFragmentManager.isStateSaved) {
                        try {
                            messageDialog.show(supportFragmentManager, "permission_rationale")
                        } catch (e: Exception) {
                        }
                    }
                    // limitView is assigned even when show was skipped or failed, so the check at
                    // the top only relies on its dialog being null or hidden.
                    fragment.limitView = messageDialog
                    val dialogInterface = messageDialog.dialog
                    if (dialogInterface != null) {
                        // Clearing limitView on dismiss lets a later true value open the rationale
                        // again.
                        dialogInterface.setOnDismissListener {
                            fragment.limitView = null
                        }
                    }
                }
            }
            return
        }
        val dialog2 = fragment.limitedDialog
        // Mode 3 acts only while limitedDialog exists. The spinner is hidden and the count label
        // shown whether or not the value is true.
        if (dialog2 != null) {
            (dialog2.findViewById<View?>(R.id.lvLoading) as ProgressBar).visibility = View.GONE
            val textView = dialog2.findViewById<View?>(R.id.tv_count) as TextView
            textView.visibility = View.VISIBLE
            if (z) {
                // For example, unlockCount 2 with unlockLimit 3 becomes 3, so both labels read 3/3
                // and the completion branch below runs.
                fragment.unlockCount++
                textView.text = "${fragment.getString(R.string.get_now)}(${fragment.unlockCount}/${fragment.unlockLimit})"
                (fragment.limitBinding?.viewB as TextView?)?.text =
                    "${fragment.unlockCount}/${fragment.unlockLimit}"

                // The test is equality, so completion runs only on the emission that lands exactly
                // on the limit.
                if (fragment.unlockCount == fragment.unlockLimit) {
                    // On completion it stores the finished flag, logs the count, unlocks every
                    // icon, selects non-VIP icons and closes the ad dialog.
                    PreferenceHelper.putBoolean("pref_theme_icon_finish", true)
                    val param = Bundle().apply {
                        putString("type", fragment.unlockCount.toString())
                    }
                    Analytics.logEvent(param, "w_theme_icon_activity", "get")

                    fragment.iconAdapter?.iconList?.forEach {
                        fragment.iconAdapter?.unlockAllByCoins(it)
                        it.unlock = true
                    }
                    fragment.iconAdapter?.selectNotVipIcons()
                    fragment.iconAdapter?.notifyDataSetChanged()
                    dialog2.dismiss()
                    fragment.limitBinding?.shadowLayout?.visibility = View.GONE
                    // The success dialog is built and shown at most once per fragment. If it
                    // already exists, nothing is shown again.
                    if (fragment.successDialog == null) {
                        // context?.let gives null when the fragment is detached, so every call in
                        // the apply block is a safe call and nothing is shown.
                        fragment.successDialog = fragment.context?.let {
                            Dialog(it, R.style.GuideDialogWindow)
                        }.apply {
                            this?.setCanceledOnTouchOutside(false)
                            this?.setCancelable(true)
                            this?.setOnCancelListener {
                                this?.dismiss()
                            }
                            this?.setContentView(R.layout.watch_ads_successful)
                            this?.findViewById<View>(R.id.iv_close)?.setOnClickListener {
                                this?.dismiss()
                            }
                            this?.findViewById<View>(R.id.tv_ok)?.setOnClickListener {
                                this?.dismiss()
                            }
                        }
                        fragment.successDialog?.show()
                        fragment.successDialog?.window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                }
            }
        }
    }

    /**
     * Installing is skipped whenever viewModel.pendingPackage is non-empty. The false argument
     * goes to tryInstallIcon unchanged.
     */
    private fun onIconItemChanged(pair: Pair<*, *>) {
        if (TextUtils.isEmpty(fragment.viewModel.pendingPackage)) {
            val context = fragment.context
            if (context != null) {
                (pair.first as IconData).img
                fragment.viewModel.tryInstallIcon(context, pair.first as IconData, false)
            }
        }
    }

    /**
     * Binds the picked AppInfo to the icon at the given position and moves that icon into the
     * selection. A null app is ignored, and any exception, such as a position outside iconList, is
     * swallowed.
     */
    private fun onAppSelected(pair: Pair<*, *>) {
        if (pair.first != null) {
            try {
                val adapter = fragment.iconAdapter!!
                val data = adapter.iconList[(pair.second as Number).toInt()]
                val appName = data.appInfo?.appName
                // the same app is already bound to this icon
                if (appName != null && appName == (pair.first!! as AppInfo).appName) {
                    return
                }
                // Removing the entry first keeps the icon from appearing twice once it is added
                // back below.
                if (adapter.selectedIcons.contains(data)) {
                    val size = adapter.selectedIcons.size
                    for (i in 0 until size) {
                        if (adapter.selectedIcons[i] == data) {
                            adapter.selectedIcons.removeAt(i)
                            break
                        }
                    }
                }
                if (adapter.selectedUnlockedIcons.contains(data)) {
                    val size = adapter.selectedUnlockedIcons.size
                    for (i in 0 until size) {
                        if (adapter.selectedUnlockedIcons[i] == data) {
                            adapter.selectedUnlockedIcons.removeAt(i)
                            break
                        }
                    }
                }
                // Without remove-ads an unlocked icon also goes into selectedUnlockedIcons, which
                // drives the counter in that case.
                if (SubscribeManager.isRemoveAdsPurchased()) {
                    data.appInfo = pair.first as AppInfo
                    adapter.selectedIcons.add(data)
                    // An icon bound to a new app leaves installedIcons.
                    adapter.installedIcons.remove(data)
                    fragment.binding.tvInstallAll.text = fragment.buildInstallText(adapter.selectedIcons.size.toString())
                    fragment.binding.tvSelect.text = fragment.getString(R.string.unselect_all)
                    adapter.notifyItemChanged((pair.second as Number).toInt())
                } else {
                    data.appInfo = pair.first as AppInfo
                    // A locked icon joins selectedIcons but not selectedUnlockedIcons, so it does
                    // not raise the counter that users without remove-ads see.
                    if (data.unlock) adapter.selectedUnlockedIcons.add(data)
                    adapter.selectedIcons.add(data)
                    adapter.installedIcons.remove(data)
                    fragment.binding.tvInstallAll.text = fragment.buildInstallText(adapter.selectedUnlockedIcons.size.toString())
                    adapter.notifyItemChanged((pair.second as Number).toInt())
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Mode 6 serves remove-ads users. A non-empty list sets the toggle to unselect-all and the
     * counter to the list size, while an empty or null list resets them to select-all and "0".
     * Mode 7 serves everyone else and sets only the counter, so its list must be non-null.
     */
    private fun updateSelectionCount(list: List<*>?) {
        if (mode == 6) {
            if (!SubscribeManager.isRemoveAdsPurchased()) return
            val str = if (!list.isNullOrEmpty()) {
                fragment.binding.tvSelect.text = fragment.getString(R.string.unselect_all)
                list.size.toString()
            } else {
                fragment.binding.tvSelect.text = fragment.getString(R.string.select_all)
                "0"
            }
            fragment.binding.tvInstallAll.text = fragment.buildInstallText(str)
        } else {
            if (!SubscribeManager.isRemoveAdsPurchased()) {
                fragment.binding.tvInstallAll.text = fragment.buildInstallText(list!!.size.toString())
            }
        }
    }
}
