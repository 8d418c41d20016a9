/*
 * Checks that layouts claimed by two generated data-binding sets resolve by caller: a binding
 * class's own static inflate gives that set's implementation, while DataBindingUtil.inflate by
 * layout id gives the app.databinding set's class. Every inflate passes false, so the views are
 * built under the app theme but never attached.
 */
package com.valvobex.wallpaper.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.MainContentBinding
import app.databinding.MainTabsBinding
import app.databinding.PrivacyBinding
import com.valvobex.wallpaper.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A layout name that both binding sets claim is bound by the set of whoever inflates it: this
 * package's binding through its own inflate, the app.databinding one through DataBindingUtil.
 */
@RunWith(RobolectricTestRunner::class)
class BindingSetsTest {
    // The app's theme, as the screens inflate these layouts (main_fragment reads theme attributes).
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    /**
     * Supplies layout params only; nothing is ever added to it.
     */
    private val parent = FrameLayout(context)

    @Test
    fun eachCallerGetsTheBindingOfItsOwnSet() {
        val own = PrivacyDialogBinding.inflate(inflater, parent, false)
        assertTrue(own is PrivacyDialogBindingImpl)

        // The same layout asked for by id, so which implementation comes back is decided by
        // DataBindingUtil, not by the caller's class.
        val other = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.privacy_dialog, parent, false)
        assertTrue(other is PrivacyBinding)
    }

    @Test
    fun theMainLayoutServesBothSets() {
        // The old main screen's binding and the tabs binding read the same layout, each finding
        // the same pager in it.
        val feed = MainFragmentBinding.inflate(inflater, parent, false)
        // assertSame proves the binding's pager field is the very view with id pager in its root,
        // not another instance.
        assertSame(feed.root.findViewById<android.view.View>(R.id.pager), feed.pager)
        val tabs = MainTabsBinding.inflate(inflater, parent, false)
        assertSame(tabs.root.findViewById<android.view.View>(R.id.pager), tabs.viewPager)

        // Without the old screens' component, DataBindingUtil hands out the tabs' implementation.
        val looked = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.main_fragment, parent, false)
        assertTrue(looked is MainContentBinding)
    }
}
