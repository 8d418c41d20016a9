package kotlinx.coroutines

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

/** App helpers that the shrunk build merged under this name; not part of kotlinx.coroutines. */
object f0_2 {
    /** The debug flag. */
    @JvmField
    var c: Boolean = false

    /** Where the revenue of each shown ad goes: the ad's value, its unit id and its network. */
    @JvmField
    var g: ((AdValue, String, String) -> Unit)? = null

    @JvmStatic
    fun J(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun <T> u(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** [flow] with [action] run on each of its values. */
    @JvmStatic
    fun <T> Q(flow: Flow<T>, action: suspend (T) -> Unit): Flow<T> = flow.onEach(action)

    @JvmStatic
    fun W(result: Bundle, requestKey: String, fragment: Fragment) = fragment.setFragmentResult(requestKey, result)

    @JvmStatic
    fun x(fragment: Fragment): NavController = fragment.findNavController()
}
