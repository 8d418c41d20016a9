package com.valvobex.wallpaper.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<Bind : ViewBinding> : AdLoaderPoolHolder() {

    var binding: Bind? = null

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): Bind

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = createBinding(inflater, container)
        return binding!!.root
    }

    /**
     * The fragment outlives its view, so the binding is dropped here; binding is null until the
     * next createView.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
