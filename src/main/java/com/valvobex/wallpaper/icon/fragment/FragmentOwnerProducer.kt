/*
 * Returns the same wrapped fragment on every call, so it can serve as an owner producer.
 */
package com.valvobex.wallpaper.icon.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * @return [Fragment] owner
     */
    override fun invoke(): Fragment = fragment
}
