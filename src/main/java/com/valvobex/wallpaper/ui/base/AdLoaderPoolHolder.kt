/*
 * Sends the fragment's view creation to createView. Once the view exists, it calls six empty hooks
 * in a fixed order, and subclasses override only the hooks they use.
 */
package com.valvobex.wallpaper.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The base of the fragments that build their view in [createView] and set themselves up in the
 * hooks that follow it (the versions of the fragments use different names for them).
 */
abstract class AdLoaderPoolHolder : Fragment() {
    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * savedInstanceState is dropped here, so createView sees only the inflater and the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hooks run after super.onViewCreated, so the view is already in place. initData
        // always runs before any view or observer hook.
        initData()
        initViews()
        initView()
        setupViews()
        initObserves()
        initObservers()
    }

    open fun initData() {}

    open fun initViews() {}

    open fun initView() {}

    open fun setupViews() {}

    open fun initObserves() {}

    open fun initObservers() {}
}
