/*
 * Drives three different RecyclerView lists from one adapter class whose mode is fixed at
 * construction, and every callback branches on that mode rather than on the per-position view
 * type. Items are kept untyped in one list, replaced wholesale by submitData or shrunk one puzzle
 * piece at a time by removeByTag, and each branch casts them to its own model. The touchListener
 * field is shared: puzzle binding needs it as a PuzzleDragState, onItemClick reads it as a click
 * lambda, and photo mode clears it on detach.
 */
package com.valvobex.wallpaper.ui.diy.photo

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.g0_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.data.model.diy.PhotoItem
import com.valvobex.wallpaper.data.model.promotion.PromotionItem
import com.valvobex.wallpaper.data.model.puzzle.PuzzlePiece
import com.valvobex.wallpaper.ui.feed.CardViewHolder
import com.valvobex.wallpaper.ui.feed.PromotionClickListener
import com.valvobex.wallpaper.ui.feed.promotionImageSize
import com.valvobex.wallpaper.ui.puzzle.PuzzleDragState
import com.valvobex.wallpaper.ui.puzzle.PuzzlePieceTouchListener
import com.valvobex.wallpaper.ui.puzzle.PuzzleViewHolder
import app.databinding.CoinsCenterNativeAdMaxBinding
import app.databinding.SwitchableLayoutBinding
import app.databinding.SwitchableTextBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valvobex.util.isLowRamDevice as shouldSkipAnimation
import utils.isAppInstalled as isPackageInstalled
import com.valvobex.view.hide
import com.valvobex.view.show

// One adapter for three lists, picked by viewType: 0 DIY photo basics, 1 promotion cards, 2 puzzle pieces.
class DiyPhotoBasicsAdapter
/**
 * Private so mode and listener type stay paired: the public constructors give mode 2 with a
 * PuzzleDragState, or any mode with no listener.
 */
private constructor(
    val viewType: Int,
    var touchListener: Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Puzzle mode; mode 2 built through the other constructor throws on its first bind unless
    // touchListener is assigned first.
    constructor(onTouchListener: PuzzleDragState) : this(2, onTouchListener)
    constructor(viewType: Int) : this(viewType, null)

    // Mixed model objects, so submitting the wrong kind for the mode only fails, with
    // ClassCastException, when that position is bound.
    val items = ArrayList<Any>()

    /** The click on an item of the photo tools: [touchListener] when it is a click lambda. */
    @Suppress("UNCHECKED_CAST")
    val onItemClick: ((Any, Int) -> Unit)?
        get() = touchListener as? (Any, Int) -> Unit

    /** Shows [data] in place of the current items. */
    fun submitData(data: List<Any>) {
        items.clear()
        items.addAll(data)
        // A full refresh, since the whole list was swapped; no diffing or item animation happens.
        notifyDataSetChanged()
    }

    /** The position of the puzzle piece with [tag], or -1. */
    fun indexOfTag(tag: String): Int = items.indexOfFirst { (it as? PuzzlePiece)?.tag == tag }

    /** Takes the puzzle piece with [tag] out of the list (it was placed on the board). */
    fun removeByTag(tag: String) {
        val index = indexOfTag(tag)
        // A tag that is not present, such as a piece removed twice, is ignored rather than
        // throwing.
        if (index < 0) return
        items.removeAt(index)
        // Item-level notice so later rows shift instead of rebinding everything, e.g. removing
        // index 2 of 5 leaves 4 items, with old rows 3 and 4 now at 2 and 3.
        notifyItemRemoved(index)
    }

    // All three modes report items.size; the branches differ only in label.
    override fun getItemCount(): Int {
        return when (viewType) {
            DiyPhotoBasicsViewHolder.VIEW_TYPE ->
                items.size

            1 ->
                items.size

            else ->
                items.size
        }
    }

    // Casts the holder by the adapter's mode, which matches what onCreateViewHolder built in the
    // same mode.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            DiyPhotoBasicsViewHolder.VIEW_TYPE -> {
                holder as DiyPhotoBasicsViewHolder
                val item = items[position] as PhotoItem
                holder.binding.run {
                    textOne.text = item.text
                    // The item's drawable goes in the top slot, drawn above the label at its
                    // intrinsic size.
                    textOne.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, item.srcCompat, null, null
                    )
                }
            }

            1 -> {
                holder as CardViewHolder
                val item = items[position] as PromotionItem
                // The casts assume the generic binding slots hold the card, status icon, image and
                // name, as filled in the mode-1 branch of onCreateViewHolder.
                holder.binding.run {
                    val context = (rootView as CardView).context
                    (fourthView as AppCompatTextView).text = item.name
                    val statusView = secondView as ImageView
                    when {
                        // Only type 1 carries a package to check: the status icon shows while that
                        // package is missing. Every branch sets visibility, so a recycled holder
                        // never keeps the previous item's state.
                        item.type == 1 -> {
                            val applicationId = item.applicationId
                            val packageManager: PackageManager = context.packageManager
                            if (packageManager.isPackageInstalled(applicationId)) {
                                statusView.hide()
                            } else {
                                statusView.show()
                            }
                        }

                        else -> {
                            statusView.hide()
                        }
                    }

                    // When shouldSkipAnimation returns true, the image loads without a cross-fade
                    // and bypasses Glide's memory cache; otherwise it cross-fades and may be
                    // cached.
                    val skipAnimation = context.shouldSkipAnimation()
                    val transitionOptions =
                        if (skipAnimation) DrawableTransitionOptions() else DrawableTransitionOptions.withCrossFade()
                    // Decodes at promotionImageSize's width and height and centre-crops, showing
                    // the placeholder colour until the image arrives.
                    Glide.with(context)
                        .load(g0_2.B(item.imgUrl))
                        .transition(transitionOptions)
                        .placeholder(R.color.bg_feed_item_place_holder)
                        .centerCrop()
                        .skipMemoryCache(skipAnimation)
                        .override(promotionImageSize.first, promotionImageSize.second)
                        .into(thirdView as AppCompatImageView)
                    (firstView as CardView).setOnClickListener(PromotionClickListener(this@DiyPhotoBasicsAdapter, item, position))
                }
            }

            else -> {
                holder as PuzzleViewHolder
                val piece = items[position] as PuzzlePiece
                // Throws if touchListener is null or of another type, as in mode 2 built without
                // the PuzzleDragState constructor.
                val touchListener = touchListener as PuzzleDragState
                (holder.binding.rootView as AppCompatImageView).let {
                    // Each piece sets its own width, height and horizontal margins, so cells in
                    // the strip differ in size; the cast requires FrameLayout.LayoutParams.
                    val lp = (it.layoutParams as FrameLayout.LayoutParams).apply {
                        width = piece.width
                        height = piece.height
                        leftMargin = piece.marginStart
                        rightMargin = piece.marginEnd
                    }
                    // Reassigning the params requests a new layout; mutating the fields alone
                    // would not.
                    it.layoutParams = lp
                }
                (holder.binding.rootView as AppCompatImageView).run {
                    setImageBitmap(piece.bitmap)
                    // Same key that indexOfTag and removeByTag match on.
                    tag = piece.tag
                    // A new listener per bind ties the view to this piece and the shared drag
                    // state, replacing the one from the holder's previous piece.
                    setOnTouchListener(PuzzlePieceTouchListener(piece, touchListener))
                }
            }
        }
    }

    // Ignores the viewType argument, so every holder from one adapter has the same layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            DiyPhotoBasicsViewHolder.VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_diy_photo_basics, parent, false)
                    ?: throw NullPointerException("rootView")
                // The layout's root is itself the label, so it fills both the root and text slots
                // of the binding; a root of any other class throws here.
                val textView = view as AppCompatTextView
                val binding = SwitchableTextBinding(textView, textView, 1)
                DiyPhotoBasicsViewHolder(binding).apply {
                    // Set once per created holder, not on each bind, and given both the holder and
                    // this adapter.
                    itemView.setOnClickListener(
                        com.google.android.material.snackbar.a(7, this, this@DiyPhotoBasicsAdapter)
                    )
                }
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_promotion_child_view, parent, false)
                val cardView = view as CardView
                // missingId is advanced before each lookup so the message names the first absent
                // view; e.g. with iv_ad_status present but iv_child_promotion absent, it names
                // iv_child_promotion.
                var missingId = R.id.iv_ad_status
                val statusView = view.findViewById<ImageView>(R.id.iv_ad_status)
                if (statusView != null) {
                    missingId = R.id.iv_child_promotion
                    val imageView = view.findViewById<AppCompatImageView>(R.id.iv_child_promotion)
                    if (imageView != null) {
                        missingId = R.id.tv_child_promotion
                        val textView = view.findViewById<AppCompatTextView>(R.id.tv_child_promotion)
                        if (textView != null) {
                            val binding = SwitchableLayoutBinding(cardView, cardView, statusView, imageView, textView, 2)
                            return CardViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_puzzle_piece, parent, false)
                // A missing iv_piece fails at creation with its resource name, and the cast below
                // requires the root to be a FrameLayout.
                val ivPiece = view.findViewById<AppCompatImageView>(R.id.iv_piece)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_piece)
                    )
                val layout = view as FrameLayout
                val binding = CoinsCenterNativeAdMaxBinding(layout, ivPiece)
                PuzzleViewHolder(binding)
            }
        }
    }

    // Only photo mode drops touchListener, which makes onItemClick null afterwards. Promotion and
    // puzzle adapters keep theirs, so a reattached puzzle adapter still binds.
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        when (viewType) {
            DiyPhotoBasicsViewHolder.VIEW_TYPE -> {
                super.onDetachedFromRecyclerView(recyclerView)
                touchListener = null
            }

            else -> {
                super.onDetachedFromRecyclerView(recyclerView)
            }
        }
    }

}

/** The name the feed, the click dispatcher and the photo editor give this adapter. */
typealias PhotoAdapter = DiyPhotoBasicsAdapter
