/*
 * Drives a bottom sheet that lists installed apps and lets the user search and pick one.
 * showAppListDialog builds the sheet, wires the search field and an AppListAdapter, and then
 * starts two coroutines: one drives the progress bar and one collects the lists. Lists reach the
 * sheet through appListFlow. fetchAppList fills it with the full list from AppListManager, and
 * searchPkg fills it with a filtered one. The view model holds the dialog and adapter and drops
 * them when the sheet is closed or the model is cleared, and dismissing the sheet cancels both
 * coroutines.
 */
package com.valvobex.wallpaper.icon.viewmodel

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.icon.manager.AppListManager
import com.valvobex.wallpaper.icon.model.AppInfo
import com.valvobex.wallpaper.ui.views.ExpandedBottomSheetDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import com.valvobex.view.show

class AppListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Non-null from the moment a sheet is built until the mask, the touch view or onCleared drops
     * it.
     */
    internal var appListDialog: ExpandedBottomSheetDialog? = null

    internal var appListAdapter: AppListAdapter? = null

    /**
     * Cancelled together with collectJob in the dismiss listener, so neither coroutine keeps
     * running after its sheet is gone.
     */
    private var progressJob: Job? = null

    private var collectJob: Job? = null

    internal val iconManager = AppListManager(application)

    override fun onCleared() {
        // dismiss() also runs the dismiss listener set in showAppListDialog, which cancels both
        // jobs.
        appListDialog?.dismiss()
        appListDialog = null
        appListAdapter = null
    }

    internal suspend fun fetchAppList() {
        // appListFlow keeps no replay, so a list emitted while nothing collects is lost.
        appListFlow.emit(iconManager.getAppList())
    }

    /** The app picked in the sheet, with the position of the icon it was picked for. */
    internal val searchFlow = MutableSharedFlow<Pair<AppInfo, Int>>()

    internal val appListFlow = MutableSharedFlow<List<AppInfo>>()

    internal suspend fun searchPkg(pkg: String) {
        // Reads the whole app list again on each call and keeps only the apps SearchPkgFilter
        // accepts. If nothing matches, an empty list is still emitted.
        val result = iconManager.getAppList()
            .asSequence()
            .filter(SearchPkgFilter(pkg))
            .toList()

        appListFlow.emit(result)
    }

    fun showAppListDialog(activity: FragmentActivity, mode: Int) {
        // Only a sheet that is showing blocks a rebuild. A sheet that was built but is not showing
        // is replaced.
        if (appListDialog?.isShowing == true) {
            return
        }
        appListDialog = ExpandedBottomSheetDialog(activity)
        val rootView = View.inflate(activity, R.layout.dialog_bottom_sheet_app_list, null)
        appListDialog?.setContentView(rootView)

        val bottomSheet: FrameLayout? =
            appListDialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)

        val viewMask: View = rootView.findViewById(R.id.viewMask)
        val touchView: View = rootView.findViewById(R.id.touchView)
        val rcvApps: RecyclerView = rootView.findViewById(R.id.rvApps)
        val etSeatch: EditText = rootView.findViewById(R.id.etSeatch)
        val progress: ProgressBar = rootView.findViewById(R.id.progress)
        progress.show()
        // Both the mask and the touch view dismiss the sheet and drop both references, so the next
        // call builds a fresh sheet and adapter.
        viewMask.setOnClickListener {
            appListDialog?.dismiss()
            appListDialog = null
            appListAdapter = null
        }
        touchView.setOnClickListener {
            appListDialog?.dismiss()
            appListDialog = null
            appListAdapter = null
        }

        etSeatch.setOnTouchListener(SearchTouchListener(etSeatch))

        etSeatch.setOnEditorActionListener(SearchEditorActionListener(etSeatch, activity))

        etSeatch.addTextChangedListener(SearchTextWatcher(this))

        appListAdapter = AppListAdapter(this, mode)
        rcvApps.layoutManager = LinearLayoutManager(activity)
        rcvApps.adapter = appListAdapter

        val dismissListener = SearchDismissListener(etSeatch, activity, this)
        // The jobs are cancelled first, then the search dismiss listener runs.
        appListDialog?.setOnDismissListener { dialog ->
            progressJob?.cancel()
            collectJob?.cancel()
            dismissListener.onDismiss(dialog)
        }
        appListDialog?.show()

        // Started only after show(), so the progress and collect coroutines work on a sheet that
        // is already on screen.
        progressJob = viewModelScope.launch {
            updateProgress(progress)
        }
        collectJob = viewModelScope.launch {
            collectAppList()
        }
    }

    /** Collects the lists for the sheet; each one hides the progress view. */
    private suspend fun updateProgress(progress: ProgressBar): Nothing = AppListCollectAction(this, progress)()

    private suspend fun collectAppList() = ReloadAppListAction(this)()

    internal suspend fun onItemClick(appInfo: AppInfo, mode: Int) = ItemClickAction(this, appInfo, mode)()

    fun search(text: CharSequence) {
        // Each call starts its own coroutine, so searches from quick typing can overlap.
        viewModelScope.launch { SearchTextAction(this@AppListViewModel, text)() }
    }
}
