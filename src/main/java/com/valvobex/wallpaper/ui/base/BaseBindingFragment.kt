/*
 * Gives fragments a view binding that lives only between view creation and onDestroyView.
 * createView asks the two factory hooks in turn and stores the result, and onDestroyView drops it,
 * so reading binding afterwards throws.
 */
package com.valvobex.wallpaper.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<Bind : ViewBinding> : AdLoaderPoolHolder() {

    private var viewBinding: Bind? = null

    /** The binding of the fragment's view: only while the view exists. */
    var binding: Bind
        get() = viewBinding ?: throw IllegalStateException("no view: the binding is used outside onCreateView..onDestroyView")
        set(value) {
            viewBinding = value
        }

    /** The versions of the fragments name the binding factory createBinding or inflateBinding. */
    open fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): Bind? = null

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): Bind? = null

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // inflateBinding is asked only when createBinding returns null; a subclass overriding
        // neither fails here.
        binding = createBinding(inflater, container) ?: inflateBinding(inflater, container)
                ?: throw IllegalStateException("${javaClass.simpleName} gives no binding")
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the reference lets the old view tree be released once the view is gone.
        viewBinding = null
        super.onDestroyView()
    }
}
