/*
 * Touch listener whose kind selects the behavior. Kind 0 hands the event to
 * TouchHandlers.handleTouch with the target as its TouchOwner and returns that result. Any other
 * kind shows the EditText's cursor when the finger lifts and returns false, so the view still
 * handles the event itself.
 */
package ui.widget

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

class EditTextTouchListener(private val target: Any, private val kind: Int) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
       return when(kind){
           0 -> {
               TouchHandlers.handleTouch(target as TouchOwner, view, event)
           }

           else -> {
               val targetAsEditText = target as EditText
               // event!! throws if a null event arrives.
               if (event!!.action == MotionEvent.ACTION_UP) {
                   targetAsEditText.isCursorVisible = true
               }
                false
           }
       }
    }
}
