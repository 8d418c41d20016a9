/*
 * Gives the root RatioLinearLayout the device screen ratio when the mystery gift card is first
 * bound or invalidated. mapBindings resolves four views: index 0 is the root, and the ids in
 * viewIdIndices place the image, title and verify button at 1 to 3. These go to
 * MysteryGiftBindingBase in the order button, image, title. Nothing is observed, so bit 0 is the
 * only dirty flag, and executeBindings applies the ratio whenever it is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.util.ScreenUtil
import com.valvobex.view.RatioLinearLayout

class MysteryGiftBinding private constructor(
   view: View,
   os: Array<Any?>
) : MysteryGiftBindingBase(view, os[3] as AppCompatTextView, os[1] as AppCompatImageView, os[2] as AppCompatTextView) {
   var dirtyFlags: Long
   /**
    * The root at index 0 is kept here because the base class receives only the three child views.
    */
   val ratioLinearLayout: RatioLinearLayout = os[0] as RatioLinearLayout

   companion object {
      @JvmField
      val viewIdIndices: SparseIntArray = SparseIntArray()

      init {
         viewIdIndices.put(R.id.ivMysteryGift, 1)
         viewIdIndices.put(R.id.tvMysteryTitle, 2)
         viewIdIndices.put(R.id.btnMysteryVerify, 3)
      }
   }

   init {
      dirtyFlags = -1L
      ratioLinearLayout.setTag(null)
      view.setTag(R.id.dataBinding, this)
      synchronized(this) {
         dirtyFlags = 0x1L
      }
      requestRebind()
   }

   constructor(view: View) : this(view, mapBindings(null, view, 4, null, viewIdIndices))

   override fun executeBindings() {
      var screenRatio = 0f
      // Reading and resetting the flags under the lock keeps a concurrent invalidateAll from being
      // lost.
      val dirtyFlags = synchronized(this) {
         this.dirtyFlags.also {
            this.dirtyFlags = 0
         }
      }

      if ((dirtyFlags and 1L)!=0L) {
         screenRatio = ScreenUtil.getScreenRatio(root.context)
         // A zero or negative ratio keeps the layout's current ratio.
         if (screenRatio > 0) ratioLinearLayout.ratio = screenRatio
      }
   }

   override fun hasPendingBindings(): Boolean {
      synchronized(this) {
         return dirtyFlags != 0L
      }
   }

   override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
      return false
   }

   /**
    * Re-marks bit 0 so the next pass reapplies the screen ratio, for example after the screen size
    * changes.
    */
   override fun invalidateAll() {
      synchronized(this) {
         dirtyFlags = 0x1L
      }
      requestRebind()
   }

   override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
