/*
 * Shows the icon themes as a one-column grid bound to IconViewModel, and turns its events into
 * navigation and reloads. onCreateView inflates the binding and adopts a recycled view pool from
 * the parent fragment when one is stored as its view tag. onViewCreated then attaches the adapter,
 * span lookup and scroll listener and subscribes to the click and refresh events. onDestroyView
 * detaches the adapter and drops the binding, so binding is usable only between these calls.
 */
package com.valvobex.wallpaper.icon.fragment

import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.icon.adapter.ThemesAdapter
import com.valvobex.wallpaper.icon.ui.ThemeDetailActivity
import com.valvobex.wallpaper.icon.viewmodel.IconViewModel
import androidx.transition.getViewModelFactory
import com.valvobex.wallpaper.ui.base.WallpaperBaseFragment
import app.databinding.ThemesFragmentBinding
import com.valvobex.wallpaper.misc.util.autoCleared

class ThemesFragment : WallpaperBaseFragment() {

    private var _binding: ThemesFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    internal val viewModel: IconViewModel by viewModels { getViewModelFactory() }

    /**
     * Assigned in onViewCreated, once the binding exists.
     */
    private var listAdapter by autoCleared<ThemesAdapter>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = ThemesFragmentBinding.inflate(
            inflater, container, false
        ).apply {
            // Setting the lifecycle owner lets bound LiveData update the layout for as long as the
            // view lives.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ThemesFragment.viewModel
        }
        binding.recyclerView.apply {
            // Bottom padding is removed, while the other three sides keep their layout values.
            setPadding(paddingLeft, paddingTop, paddingRight, 0)
        }
        // Share the parent's recycled view pool when its view carries one as tag
        when (val pool = parentFragment?.view?.tag) {
            is RecyclerView.RecycledViewPool -> {
                binding.recyclerView.setRecycledViewPool(pool)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped, so the adapter and the destroyed
        // RecyclerView stop referring to each other.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAdapter = ThemesAdapter(viewModel)
        binding.recyclerView.apply {
            adapter = listAdapter
            setHasFixedSize(true)
        }
        // A span count of one makes each theme take a full row.
        val itemSpan = 1
        // Span setup is skipped when the layout manager is not a GridLayoutManager.
        val layoutManager = binding.recyclerView.layoutManager as? GridLayoutManager
        layoutManager?.let {
            it.spanCount = itemSpan
            it.spanSizeLookup = FeedSpanSizeLookup(it, 0)
        }
        binding.recyclerView.addOnScrollListener(
            GridScrollListener(
                binding.recyclerView.layoutManager as GridLayoutManager,
                this,
                0
            )
        )
        // For each theme click, the theme title is logged under the key name. The whole theme is
        // then sent to ThemeDetailActivity as the theme_wallpaper extra.
        viewModel.themeClickEvent.observe(viewLifecycleOwner, EventObserver {
            val bundle = Bundle()
            bundle.putString("name", it.title)
            Analytics.logEventWithBundle(
                bundle, "w_theme", "click"
            )

            startActivity(
                Intent(requireContext(), ThemeDetailActivity::class.java).apply {
                    putExtra("theme_wallpaper", it)
                })
        })

        // A refresh event makes the view model reload its own data.
        viewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            viewModel.reload()
        })

    }
}
