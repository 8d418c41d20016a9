/*
 * Navigation drawer screen: the layout is bound to DrawerViewModel, a DrawerAdapter fills the
 * RecyclerView, and each view model event stream is observed for the view's lifetime and turned
 * into one action. An action either launches another activity, shows a rate dialog, or posts a
 * fragment result under "drawer_close" or "to_page" for a parent listening on those keys. Items
 * are reloaded from the view model on every resume.
 */
package com.valvobex.wallpaper.ui.drawer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.transition.startActivitySafely
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.args.MyWallpaperArgs
import com.valvobex.wallpaper.data.model.args.WallpaperArgs
import com.valvobex.wallpaper.databinding.DrawerFragmentBinding
import com.valvobex.wallpaper.ui.base.WallpaperBaseFragment
import com.valvobex.wallpaper.ui.diy.action.DiyActionActivity
import com.valvobex.wallpaper.ui.my.MyWallpaperActivity
import com.valvobex.wallpaper.ui.rateus.RateUsDialogFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeActivity
import holder.DataHolder
import com.valvobex.wallpaper.misc.util.autoCleared

class DrawerFragment : WallpaperBaseFragment() {
    val viewModel by viewModels<DrawerViewModel>()
    private var binding: DrawerFragmentBinding by autoCleared()
    private var adapter: DrawerAdapter by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner to the view's owner lets LiveData expressions in the layout
        // update only while the view exists.
        binding = DrawerFragmentBinding.inflate(inflater, container, false).apply {
            viewmodel = this@DrawerFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume, not once at creation, picks up changes made while another
        // screen was in front.
        viewModel.refreshDrawerItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DrawerAdapter()
        binding.drawerRV.adapter = adapter

        // Observers use viewLifecycleOwner so they are removed when the view is destroyed and not
        // stacked up again when it is recreated.
        viewModel.name.observe(viewLifecycleOwner, EventObserver {
            retrofit2.a.openCoinsCenter(requireActivity(), "navi", null)
        })
        viewModel.version.observe(viewLifecycleOwner, EventObserver {
            val intent = Intent(requireActivity(), MyWallpaperActivity::class.java)
            // The args go into DataHolder before the launch, so they are already stored under
            // "my_wallpaper_args" when the activity starts.
            DataHolder.put(MyWallpaperArgs("navi", "Diy"), "my_wallpaper_args")
            requireActivity().startActivitySafely(intent)
        })
        viewModel.icon.observe(viewLifecycleOwner, EventObserver {
            AppHelpers.showIfAllowed(RateUsDialogFragment.createRateUsDialog(
                fromRateUs = 1,
                args = WallpaperArgs("navi", null)
            ), childFragmentManager, "DrawerFragment")
        })
        viewModel.avatar.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("drawer_close", Bundle.EMPTY)
        })
        // This and the next two events share the "to_page" key and differ only in "page_name", so
        // the listener must branch on that value.
        viewModel.email.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult(
                "to_page", bundleOf("page_name" to "4d")
            )
        })
        viewModel.theme.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult(
                "to_page", bundleOf("page_name" to "live")
            )
        })
        viewModel.cache.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult(
                "to_page", bundleOf("page_name" to "gravity")
            )
        })
        viewModel.tip.observe(viewLifecycleOwner, EventObserver {
            SubscribeActivity.startSubscribeActivity(requireActivity(), "navi")
        })
        viewModel.size.observe(viewLifecycleOwner, EventObserver {
            val activity = requireActivity()
            val intent = Intent(activity, DiyActionActivity::class.java)
            // The source is stored under "source" before DiyActionActivity starts, the same
            // ordering as the MyWallpaperActivity launch above.
            DataHolder.put("navi", "source")
            activity.startActivitySafely(intent)
        })
    }
}
