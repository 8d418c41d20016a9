package com.valvobex.wallpaper.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.getViewModelFactory
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.databinding.WallpaperHistoryFragmentBinding
import com.valvobex.wallpaper.misc.util.autoCleared
import com.valvobex.wallpaper.ui.base.LogLifecycleFragment
import holder.DataHolder

/**
 * The wallpapers set before, newest first, in a grid; a tap opens one in the detail screen, and
 * the empty state leads back to the feed.
 */
class WallpaperHistoryFragment : LogLifecycleFragment() {

    private var binding by autoCleared<WallpaperHistoryFragmentBinding>()
    private val viewModel by viewModels<WallpapersHistoryViewModel> { getViewModelFactory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WallpaperHistoryFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@WallpaperHistoryFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            wallpapersRV.layoutManager = GridLayoutManager(requireContext(), 3)
            wallpapersRV.adapter = WallpaperHistoryAdapter(this@WallpaperHistoryFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.showWallpaperDetailEvent.observe(viewLifecycleOwner, EventObserver { wallpaper ->
            DataHolder.put(wallpaper, "wallpaper_details")
            findNavController().navigate(NavGraphDirections.toWallpaperDetail("history"))
        })
        viewModel.toWallpapersFeedEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }
}
