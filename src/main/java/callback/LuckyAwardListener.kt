/*
 * Single-method callback that the lucky award dialog calls with the code of the pressed button.
 */
package callback

/** The buttons of the lucky award dialog: 1 is OK, 2 is spin again. */
fun interface LuckyAwardListener {
    fun onFunCallBack(type: Int)
}
