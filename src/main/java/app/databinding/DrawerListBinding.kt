/*
 * Keeps the drawer RecyclerView's DrawerAdapter in step with the view model's items LiveData. The
 * constructor marks bit 2 and requests a rebind. executeBindings then registers the LiveData in
 * slot 0 and copies its current list into the adapter. h sets bit 0 for localFieldId 0 and fieldId
 * 0, which also meets the mask, so the copy repeats on the next pass.
 */
package app.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ui.drawer.DrawerAdapter

class DrawerListBinding private constructor(
   view: View,
   os: Array<Any?>
) : DrawerListBindingBase(view, os[0] as RecyclerView) {
   var dirtyFlags: Long

   init {
      dirtyFlags = -1L
      recyclerView.setTag(null)
      view.setTag(R.id.dataBinding, this)
      synchronized(this) {
         dirtyFlags = 0x4L
      }
      requestRebind()
   }

   constructor(view: View) : this(view, ViewDataBinding.g(view, 1, null))

   override fun executeBindings() {
      var items: MutableList<Any?>? = null
      // The flags are taken and cleared atomically, so a change during this pass is kept for the
      // next one.
      val dirtyFlags = synchronized(this) {
         this.dirtyFlags.also {
            this.dirtyFlags = 0
         }
      }
      // Mask 7 is met by bit 0 or by the initial bit 2.
      if ((dirtyFlags and 7L)!=0L) {
         val itemsData = viewModel?.items
         updateLiveDataRegistration(0, itemsData)
         items = itemsData?.value
      }
      if ((dirtyFlags and 7L)!=0L) {
         val adapter = recyclerView.adapter
         // A null list, or an adapter of another type, leaves the adapter untouched.
         if (items != null) {
            if (adapter is DrawerAdapter) {
               val drawerAdapter: DrawerAdapter = adapter
               (drawerAdapter.items.run {
                  val count = size
                  clear()
                  drawerAdapter.notifyItemRangeRemoved(0, count)
                  addAll(items)
                  items.size
               }).also {
                  drawerAdapter.notifyItemRangeInserted(0, it)
               }
            }
         }
      }
   }

   override fun hasPendingBindings(): Boolean {
      synchronized(this) {
         return dirtyFlags != 0L
      }
   }

   override fun h(localFieldId: Int, fieldId: Int, value: Any?): Boolean = when (localFieldId) {
      0 -> if (fieldId == 0) {
         synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
         }
         true
      } else {
         false
      }
      else -> false
   }
}
