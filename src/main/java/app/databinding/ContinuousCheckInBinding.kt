/*
 * Binds the continuous check-in panel to its view model by observing three LiveData fields: the
 * checked-in state, the day count and loading. From these it decides which of balanceText (the
 * clickable button), listFrame and coinText are shown, and it pushes the day count into the list
 * adapter. A field change reaches onFieldChange, which sets a dirty bit and returns true so the
 * library schedules a rebind. executeBindings then reads the flags and re-registers each LiveData.
 * Clicks on balanceText come back through clickCallback into _internalCallbackOnClick, which
 * either credits coins directly or calls SubscriptionGatedAd when continuous mode is enabled.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import com.valvobex.wallpaper.generated.callback.OnClickListener
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.misc.ad.AdPlacement2
import com.valvobex.wallpaper.misc.ad.SubscriptionGatedAd
import ui.coins.list.CheckInTaskAdapter

class ContinuousCheckInBinding private constructor(
   view: View,
   os: Array<Any?>
) : CheckInBindingBase(view, os[1] as TextView, os[3] as TextView, os[2] as FrameLayout, os[6] as TextView, os[4] as RecyclerView),
   OnClickListener.Listener {
   /**
    * Callback id 1 routes balanceText clicks to _internalCallbackOnClick.
    */
   val clickCallback: OnClickListener

   // Bits 0-2 mark changed LiveData fields; bit 4 is set for the initial bind.
   var dirtyFlags: Long

   companion object {
      @JvmField
      val viewIdIndices: SparseIntArray = SparseIntArray()

      init {
         viewIdIndices.put(R.id.continuousCheckInIV, 5)
         viewIdIndices.put(R.id.continuousCheckInTitleTV, 6)
      }
   }

   init {
      dirtyFlags = -1L
      balanceText.setTag(null)
      coinText.setTag(null)
      listFrame.setTag(null)
      recyclerView.setTag(null)
      (os[0] as ConstraintLayout).setTag(null)
      view.setTag(R.id.dataBinding, this)
      clickCallback = OnClickListener(this, 1)
      synchronized(this) {
         dirtyFlags = 0x10L
      }
      requestRebind()
   }

   constructor(view: View) : this(view, mapBindings(null, view, 7, null, viewIdIndices))

   override fun _internalCallbackOnClick(callbackId: Int, view: View?) {
      val viewModel = viewModel
      if ((viewModel != null) && (view != null)) {
         val context = view.context
         val applicationContext = context.applicationContext
         // Without a network connection nothing is credited; mutableTasks receives a new
         // ObjectHolder(Unit) instead.
         if (!NetworkUtils.isNetworkAvailable(applicationContext)) {
            viewModel.mutableTasks.value = ObjectHolder(Unit)
         } else {
            val day = viewModel.continuousCheckInDays.value ?: 0
            val currentTask = viewModel.currentTask
            if (currentTask != null) {
               // The day count indexes subTasks directly. A missing list, or a day past its end
               // (day 7 with 7 entries), yields null, and then the click does nothing, not even
               // the analytics report.
               val item = currentTask.subTasks?.getOrNull(day)
               if (item != null) {
                  viewModel.mutableBalance.value = item.value
                  // In continuous mode the credit is left to SubscriptionGatedAd when the context
                  // is a ComponentActivity. Otherwise the coins are saved, the check-in is
                  // recorded and the balance is animated right here.
                  if (viewModel.continuousEnabled) {
                     if (context is ComponentActivity) {
                        SubscriptionGatedAd.canShowFor(AdPlacement2, context)
                     } else {
                        NetworkUtils.showNoNetworkTip()
                     }
                  } else {
                     // An unset balance counts as 0.
                     val current = viewModel.balance.value ?: 0
                     viewModel.repository.let {
                        it.saveCoins(current)
                        it.continuousCheckIn()
                     }
                     viewModel.animateBalance(current)
                  }
                  Analytics.reportTaskClick(viewModel.source, item.type, viewModel.coinsBalance.value ?: 0, viewModel.extras)
               }
            }
         }
      }
   }

   override fun executeBindings() {
      // The local copy later gains derived bits (5, 6 and 11 to 18) that steer only this pass and
      // are never written back.
      var dirtyFlags = synchronized(this) {
         this.dirtyFlags.also {
            this.dirtyFlags = 0
         }
      }
      val viewModel = viewModel
      var itemCheckedIn = false
      var value = 0
      var coinVisibility = 0
      // Mask 31 is bits 0 to 4. Mask 29 (bits 0, 2, 3 and 4) gates everything that depends on the
      // checked-in state, 25 (bits 0, 3 and 4) gates the coin label, and 26 (bits 1, 3 and 4)
      // gates the day count.
      if ((dirtyFlags and 31L) != 0L) {
         if ((dirtyFlags and 29L) != 0L) {
            val checkedIn = viewModel?.continuousCheckedIn
            updateLiveDataRegistration(0, checkedIn)
            itemCheckedIn = ViewDataBinding.safeUnbox(checkedIn?.value)
            if ((dirtyFlags and 25L) != 0L) {
               dirtyFlags = if (itemCheckedIn) (dirtyFlags or 4096L) else (dirtyFlags or 2048L)
            }
            if ((dirtyFlags and 29L) != 0L) {
               // Bits 13 and 15 are set only when not checked in, so the continuousEnabled logic
               // below runs only in that case.
               dirtyFlags = if (itemCheckedIn) (dirtyFlags or 0x4000L or 0x10000L) else (dirtyFlags or 0x2000L or 0x8000L)
            }
            // The coin label is GONE (8) unless the user is checked in.
            if ((dirtyFlags and 25L) != 0L && !itemCheckedIn) coinVisibility = 8
         }
         if ((dirtyFlags and 26L) != 0L) {
            val days = viewModel?.continuousCheckInDays
            updateLiveDataRegistration(1, days)
            // A null view model or an unset day count gives 0.
            value = days?.value ?: 0
         }
      }
      var shouldShowAd = false
      var checkedInOrDisabled = false
      // shouldShowAd mirrors continuousEnabled. When it is false, checkedInOrDisabled becomes
      // true, so the frame is hidden later.
      if ((dirtyFlags and 40960L) != 0L) {
         if (viewModel != null) shouldShowAd = viewModel.continuousEnabled
         if ((dirtyFlags and 32768L) != 0L) dirtyFlags = if (shouldShowAd) (dirtyFlags or 64L) else (dirtyFlags or 32L)
         if ((dirtyFlags and 8192L) != 0L) checkedInOrDisabled = !shouldShowAd
      }
      if ((dirtyFlags and 29L) != 0L) {
         // Being checked in forces checkedInOrDisabled. Bit 17 marks the case where it is still
         // false, so loading must be consulted.
         if (itemCheckedIn) checkedInOrDisabled = true
         if ((dirtyFlags and 29L) != 0L) dirtyFlags = if (checkedInOrDisabled) (dirtyFlags or 262144L) else (dirtyFlags or 131072L)
      } else {
         checkedInOrDisabled = false
      }
      var hideFrame = false
      var hideButton = false
      if ((dirtyFlags and 131136L) != 0L) {
         val loading = viewModel?.loading
         updateLiveDataRegistration(2, loading)
         // Loading is read when bit 17 or bit 6 (continuous mode) is set. While loading, the frame
         // is hidden; in continuous mode the button stays visible only while loading.
         hideFrame = ViewDataBinding.safeUnbox(loading?.value)
         if ((dirtyFlags and 64L) != 0L) hideButton = !hideFrame
      }
      // Outside continuous mode, or when already checked in, this step never hides the button.
      if ((dirtyFlags and 32768L) == 0L || !shouldShowAd) hideButton = false
      var frameVisibility = 0
      // If not checked in, with continuousEnabled true and loading false, the frame is visible and
      // the button is GONE. With continuousEnabled false the frame is GONE and the button is
      // visible. When checked in, both are hidden and the coin label is shown.
      if ((dirtyFlags and 29L) != 0L) {
         if (checkedInOrDisabled) hideFrame = true
         if ((dirtyFlags and 29L) != 0L) dirtyFlags = if (hideFrame) (dirtyFlags or 256L) else (dirtyFlags or 128L)
         if (hideFrame) frameVisibility = 8
      }
      var buttonVisibility = 0
      if ((dirtyFlags and 29L) != 0L) {
         if (itemCheckedIn) hideButton = true
         if ((dirtyFlags and 29L) != 0L) dirtyFlags = if (hideButton) (dirtyFlags or 1024L) else (dirtyFlags or 512L)
         if (hideButton) buttonVisibility = 8
      }
      // The listener is attached only on the initial or full bind (bit 4).
      if ((dirtyFlags and 16L) != 0L) balanceText.setOnClickListener(clickCallback)
      if ((dirtyFlags and 29L) != 0L) {
         balanceText.setVisibility(buttonVisibility)
         listFrame.setVisibility(frameVisibility)
      }
      if ((dirtyFlags and 25L) != 0L) coinText.setVisibility(coinVisibility)
      if ((dirtyFlags and 26L) != 0L) {
         // Only a CheckInTaskAdapter is updated, and the whole list is redrawn with
         // notifyDataSetChanged.
         val adapter2 = recyclerView.adapter
         if ((adapter2 != null) && adapter2 is CheckInTaskAdapter) {
            adapter2.days = value
            adapter2.notifyDataSetChanged()
         }
      }
   }

   override fun hasPendingBindings(): Boolean {
      synchronized(this) {
         return dirtyFlags != 0L
      }
   }

   /**
    * The slots match the updateLiveDataRegistration ids: 0 is checked-in, 1 is days and 2 is
    * loading. Only fieldId 0 counts, and returning true makes the library request a rebind.
    */
   override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = when (localFieldId) {
      0 -> if (fieldId == 0) {
         synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
         }
         true
      } else {
         false
      }
      1 -> onChangeCoinCount(fieldId)
      2 -> onChangeLoading(fieldId)
      else -> false
   }

   /**
    * Bit 4 alone satisfies masks 31, 29, 25 and 26, so every view is rebound and every LiveData is
    * re-registered.
    */
   override fun invalidateAll() {
      synchronized(this) {
         dirtyFlags = 0x10L
      }
      requestRebind()
   }

   /**
    * Accepts no variables; viewModel is read from the inherited property.
    */
   override fun setVariable(variableId: Int, variable: Any?): Boolean = false

   /**
    * Sets bit 1, which reruns only the day count and adapter update.
    */
   fun onChangeCoinCount(fieldId: Int): Boolean {
      if (fieldId == 0) {
         synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
         }
         return true
      }
      return false
   }

   /**
    * Sets bit 2, which falls under mask 29 and so recomputes every visibility.
    */
   fun onChangeLoading(fieldId: Int): Boolean {
      if (fieldId == 0) {
         synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
         }
         return true
      }
      return false
   }
}
