package com.valvobex.wallpaper.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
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
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    @Test
    fun eachCallerGetsTheBindingOfItsOwnSet() {
        val own = PrivacyDialogBinding.inflate(inflater, parent, false)
        assertTrue(own is PrivacyDialogBindingImpl)

        val other = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.privacy_dialog, parent, false)
        assertTrue(other is PrivacyBinding)

        // The feed layout read by both sets gives each its own views for the same slots.
        val feed = MainFragmentBinding.inflate(inflater, parent, false)
        assertSame(feed.root.findViewById(R.id.pager), feed.pager)
        val tabs = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.main_fragment, parent, false)
        assertTrue(tabs is app.databinding.MainContentBinding)
    }
}
