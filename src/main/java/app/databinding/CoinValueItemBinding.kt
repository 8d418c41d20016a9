/*
 * Sets the aspect ratio of the card's RatioImageView to the device screen ratio when the layout is
 * first bound or fully invalidated. The constructor resolves the views through mapBindings, passes
 * four of them to RatioPreviewBinding and requests a rebind. executeBindings then consumes the
 * dirty bit and applies the ratio.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.util.ScreenUtil
import com.valvobex.view.RatioImageView

class CoinValueItemBinding private constructor(
   view: View,
   os: Array<Any?>,
) : RatioPreviewBinding(view, os[1] as RatioImageView, os[2] as ImageView, os[3] as FrameLayout, os[4] as TextView) {
   /**
    * Only bit 1 (0x2) is ever tested, and it stands for a full rebind.
    */
   var dirtyFlags: Long

   companion object {
      @JvmField
      val viewIdIndices: SparseIntArray = SparseIntArray()

      init {
         viewIdIndices.put(R.id.tagIV, 2)
         viewIdIndices.put(R.id.valueLayout, 3)
         viewIdIndices.put(R.id.valueTV, 4)
      }
   }

   init {
      dirtyFlags = -1L
      ratioImage.setTag(null)
      (os[0] as CardView).setTag(null)
      view.setTag(R.id.dataBinding, this)
      synchronized(this) {
         dirtyFlags = 0x2L
      }
      requestRebind()
   }

   constructor(view: View) : this(view, mapBindings(null, view, 5, null, viewIdIndices))

   override fun executeBindings() {
      var screenRatio = 0f
      // The flags are copied and cleared under the lock, so an invalidateAll arriving during this
      // pass sets a fresh bit for the next one.
      val dirtyFlags = synchronized(this) {
         this.dirtyFlags.also {
            this.dirtyFlags = 0
         }
      }
      if ((dirtyFlags and 2L)!=0L) {
         screenRatio = ScreenUtil.getScreenRatio(root.context)
         // A zero or negative result leaves the view's existing ratio unchanged.
         if (screenRatio > 0) ratioImage.ratio = screenRatio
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

   override fun invalidateAll() {
      synchronized(this) {
         dirtyFlags = 0x2L
      }
      requestRebind()
   }

   override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
