/*
 * Shows a two-tab pager over the PuzzleStore from the arguments and relays item taps and touches
 * to the lambdas given to newInstance. Balance updates from the activity-scoped PuzzleViewModel
 * refresh the coin view and the adapter. storeRewardState clears the loading flag of the item it
 * names. Destroying the view posts a close result under request_store_code.
 */
package com.valvobex.wallpaper.ui.puzzle.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import androidx.viewpager2.adapter.b_2
import com.google.android.material.tabs.TabLayoutMediator
import com.valvobex.ad.loader.TaggedListener
import com.valvobex.wallpaper.data.model.puzzle.PuzzleStore
import com.valvobex.wallpaper.ui.puzzle.PuzzleViewModel
import databinding.DialogPuzzleStoreBinding

/**
 * The props store of the puzzle: hints on the first tab, lives on the second. An item is won by
 * an ad or bought with coins through [click]; the balance opens the coins center.
 */
class PuzzleStoreDialogFragment : DialogFragment() {

    var source = ""
    /**
     * Set only by newInstance and not kept in the arguments, so it can be null; the calls below
     * use ?. for that.
     */
    private var click: ((Int, Int) -> Unit)? = null
    private var touch: ((MotionEvent) -> Unit)? = null
    lateinit var binding: DialogPuzzleStoreBinding
    private val viewModel: PuzzleViewModel by activityViewModels()
    private val pagerAdapter = PuzzleStorePagerAdapter()

    fun requireBinding(): DialogPuzzleStoreBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be chosen before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.CenterDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogPuzzleStoreBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding()
        source = arguments?.getString("source").orEmpty()
        pagerAdapter.store = arguments?.getParcelable("store")
        pagerAdapter.onItemClickListener = { storeType, position -> click?.invoke(storeType, position) }
        binding.viewPager.adapter = pagerAdapter
        // Attached after the adapter is set, because TabLayoutMediator.attach throws if the pager
        // has no adapter yet.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TaggedListener(this, 0)).attach()
        binding.viewPager.registerOnPageChangeCallback(b_2(this, 2))
        binding.ivClose.setOnClickListener(PuzzleStoreClickListener(this, 0))
        binding.coinLayout.setOnClickListener(PuzzleStoreClickListener(this, 1))
        binding.touchView.setOnTouchListener { _, event ->
            touch?.invoke(event)
            // Returning false leaves the event unconsumed, so the touch view still handles it
            // after touch has seen it.
            false
        }
        viewModel.coinsBalance.observe(viewLifecycleOwner) { balance ->
            binding.coinLayout.setBalanceNumber(balance ?: 0)
            // A null balance shows as 0, and every page is rebound so its items are bound with the
            // new userCoin.
            pagerAdapter.userCoin = balance ?: 0
            pagerAdapter.notifyDataSetChanged()
        }
        viewModel.storeRewardState.observe(viewLifecycleOwner) { state ->
            val items = pagerAdapter.store?.let { if (state.storeType == 1) it.hint else it.life }
            // storeType 1 picks the hint list and any other value picks lives; e.g. storeType 1,
            // position 2 clears hint[2].loading, while a missing store or position does nothing.
            items?.getOrNull(state.position)?.loading = false
            pagerAdapter.notifyDataSetChanged()
        }
    }

    fun updateTabState(tabView: View, textView: TextView, selected: Boolean) {
        tabView.isSelected = selected
        // A selected tab gets white text and the others get get_coins_card_title; requireContext
        // throws if the fragment is detached.
        textView.setTextColor(
            ContextCompat.getColor(requireContext(), if (selected) R.color.white else R.color.get_coins_card_title)
        )
    }

    fun setTabSelected(tabView: View, textView: TextView, selected: Boolean) = updateTabState(tabView, textView, selected)

    override fun onDestroyView() {
        // Posted before super on every view teardown, which also happens when the dialog is
        // recreated, not only when it is closed.
        setFragmentResult("request_store_code", bundleOf("result_store_code" to "close"))
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            source: String,
            hint: Int,
            live: Int,
            store: PuzzleStore,
            click: (Int, Int) -> Unit,
            touch: (MotionEvent) -> Unit
        ) = PuzzleStoreDialogFragment().apply {
            // store is read back with getParcelable in onViewCreated, so it has to be stored as a
            // Parcelable.
            arguments = bundleOf("source" to source, "hint" to hint, "live" to live, "store" to store)
            this.click = click
            this.touch = touch
        }

        fun openCoinsCenter(activity: FragmentActivity, source: String, extra: Bundle?) {
            retrofit2.a.openCoinsCenter(activity, source, extra)
        }
    }
}
