/*
 * Binds a rate-us dialog layout to its view model: five star images, a submit text and a feedback
 * text each get a click callback whose numeric source id tells onClick which control fired. Star
 * clicks hand their star number to clickedStar. Submit turns the current rating into a five-star
 * or low-rating event, stores a version code and logs an analytics event, while feedback raises
 * feedback and close events. The only observed field is submitEnabled, which b() copies into
 * submitTV.isEnabled; h() records its changes as dirty bits under the object lock, and b() takes
 * and clears those bits in one locked step.
 */
package app.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.t_2
import androidx.lifecycle.i0_2
import app.callback.CallbackListener
import app.callback.OnClickCallback
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.misc.report.AnalyticsLogger

class RateUsBinding private constructor(view: View, bindings: Array<Any?>) : RateUsBaseBinding(
    view,
    bindings[7] as TextView,
    bindings[13] as Group,
    bindings[11] as Group,
    bindings[6] as TextView,
    bindings[1] as ImageView,
    bindings[2] as ImageView,
    bindings[3] as ImageView,
    bindings[4] as ImageView,
    bindings[5] as ImageView,
    bindings[8] as View
), OnClickCallback {

    // Bit 0x1 marks a change of submitEnabled, 0x4 marks the first bind
    var mDirtyFlags = -1L
    val mBoundListener: CallbackListener
    val mCallback7: CallbackListener
    val mCallback5: CallbackListener
    val mCallback3: CallbackListener
    val mCallback4: CallbackListener
    val mCallback6: CallbackListener
    val mCallback2: CallbackListener

    // Maps the layout's views to their binding slots before the base constructor runs
    constructor(view: View) : this(view, t_2.g(view, 14, sViewsWithIds))

    init {
        bindings[12] as TextView?
        bindings[10] as TextView?
        bindings[9] as ImageView?
        feedbackTV.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        submitTV.setTag(null)
        star1IV.setTag(null)
        star2IV.setTag(null)
        star3IV.setTag(null)
        star4IV.setTag(null)
        star5IV.setTag(null)
        view.setTag(R.id.dataBinding, this)

        // Source ids 1 to 5 belong to star1IV through star5IV, 6 to submitTV and 7 to feedbackTV.
        // These match the branches of onClick and the listener assignments in b().
        mBoundListener = CallbackListener(this, 1)
        mCallback7 = CallbackListener(this, 7)
        mCallback5 = CallbackListener(this, 5)
        mCallback3 = CallbackListener(this, 3)
        mCallback4 = CallbackListener(this, 4)
        mCallback6 = CallbackListener(this, 6)
        mCallback2 = CallbackListener(this, 2)
        synchronized(this) {
            // Replaces the -1 initial value with only the first-bind bit. That bit falls inside
            // the 7 mask, so the first b() attaches every listener and sets submitTV's enabled
            // state.
            mDirtyFlags = 4L
        }
        j()
    }


    /**
     * Every branch does nothing when no view model is set.
     */
    override fun onClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.clickedStar.j(1)
                }
            }
            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.clickedStar.j(2)
                }
            }
            3 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.clickedStar.j(3)
                }
            }
            4 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.clickedStar.j(4)
                }
            }
            5 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.clickedStar.j(5)
                }
            }
            6 -> {
                val viewModel = viewModel
                if (viewModel != null) {

                    // With no Int rating, the submit click ends here with no event, no preference
                    // write and no log.
                    val rate = viewModel.rating.d() as Int? ?: return
                    // The five-star path needs all three conditions: rate 5, rated_five_star still
                    // false, and a stored rated_version_code below 119. For example, rate 5 with
                    // the flag false and a stored 100 takes it. Rate 4, or a second five-star
                    // after the flag was set, goes to lowRatingEvent.
                    if (rate == 5 && !PreferenceHelper.getBoolean("rated_five_star", false)
                        && 119 > PreferenceHelper.getInt("rated_version_code")
                    ) {
                        // The flag is set before the events are raised, so a repeated five-star
                        // submit cannot raise fiveStarEvent again.
                        PreferenceHelper.putBoolean("rated_five_star", true)
                        viewModel.fiveStarEvent.j(ObjectHolder(Unit))
                        viewModel.closeEvent.j(ObjectHolder(Unit))
                    }
                    else {
                        viewModel.lowRatingEvent.j(ObjectHolder(Unit))
                    }
                    // Runs for every submit that has a rating, whichever branch ran. Once 119 is
                    // read back, 119 > 119 is false, and later submits take the low-rating branch.
                    PreferenceHelper.putInt(119, "rated_version_code")
                    val source = viewModel.source
                    val bundle = Bundle()
                    bundle.putString("source", source)
                    // cnt carries the submitted rating as text, for example "4".
                    bundle.putString("cnt", rate.toString())
                    AnalyticsLogger.logEvent(bundle, "rate", "button_click")
                }
            }
            7 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // Feedback always raises the close event right after the feedback event.
                    viewModel.feedbackEvent.j(ObjectHolder(Unit))
                    viewModel.closeEvent.j(ObjectHolder(Unit))
                }
            }
        }

    }

    override fun b() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = viewModel
        // Bits 1, 2 and 4 all lead to reading submitEnabled, so both a LiveData change and the
        // first bind refresh the enabled state.
        val submitFlags = 7L and dirtyFlags
        var submitEnabled = false
        if (submitFlags != 0L) {
            val submitEnabledData = viewModel?.submitEnabled
            m(0, submitEnabledData)
            submitEnabled = t_2.k(submitEnabledData?.d() as Boolean?)
        }
        // Listeners are attached only on the first bind; later submitEnabled changes touch only
        // isEnabled.
        if ((dirtyFlags and 4L) != 0L) {
            feedbackTV.setOnClickListener(mCallback7)
            submitTV.setOnClickListener(mCallback6)
            star1IV.setOnClickListener(mBoundListener)
            star2IV.setOnClickListener(mCallback2)
            star3IV.setOnClickListener(mCallback3)
            star4IV.setOnClickListener(mCallback4)
            star5IV.setOnClickListener(mCallback5)
        }
        if (submitFlags != 0L) {
            submitTV.isEnabled = submitEnabled
        }
    }

    override fun d(): Boolean {
        synchronized(this) {
            // Any set bit, the first-bind bit included, means b() still has work to do.
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Only slot 0, submitEnabled, is registered, so any other slot returns false. Only fieldId 0
     * sets the change bit that b() reads.
     */
    override fun h(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        obj as i0_2<*>
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Gives these views fixed slots 8 to 13 in the 14-entry bindings array; slot 8 is
            // passed to the base class as a plain View.
            sViewsWithIds.put(R.id.touchView, 8)
            sViewsWithIds.put(R.id.sloganIV, 9)
            sViewsWithIds.put(R.id.rateHintTV, 10)
            sViewsWithIds.put(R.id.rateGroup, 11)
            sViewsWithIds.put(R.id.feedbackHintTV, 12)
            sViewsWithIds.put(R.id.feedbackGroup, 13)
        }
    }
}
