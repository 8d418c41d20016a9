package com.valvobex.wallpaper.ui.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import common.cancelAllCatching
import kotlinx.coroutines.Job

abstract class BaseActivity : AppCompatActivity() {
    val className: String = javaClass.simpleName

    lateinit var binding: ViewBinding
    lateinit var mContext: Context
    val pendingJobs: MutableList<Job> = ArrayList()

    /**
     * True only between onResume and onPause.
     */
    val isResumedState: Boolean
        get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    fun runIfAlive(block: () -> Unit) {
        if (!this.isFinishing) {
            block.invoke()
        }
    }

    /**
     * Order matters: super.onCreate runs first, the view is set before initViews, and mContext is
     * assigned before initViews and initData so subclasses can use it.
     */
    fun setupActivity(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        // Removed again in performDestroy; without that, finished activities would stay in the
        // list.
        ActivityStack.activities.add(this)
        mContext = this.applicationContext
        initViews()
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupActivity(savedInstanceState = savedInstanceState)
    }

    override fun onDestroy() {
        performDestroy()
    }

    override fun onPause() {
        performPause()
    }

    /**
     * Final, so subclasses cannot skip super.onRestart.
     */
    final override fun onRestart() {
        performRestart()
    }

    override fun onResume() {
        performResume()
    }

    override fun onStart() {
        performStart()
    }

    override fun onStop() {
        performStop()
    }

    fun performDestroy() {
        super.onDestroy()
        ActivityStack.activities.remove(this)
        // Cancels every job a subclass added to pendingJobs, after the activity leaves
        // ActivityStack.
        pendingJobs.cancelAllCatching()
    }

    fun performPause() {
        super.onPause()
    }

    fun performRestart() {
        super.onRestart()
    }

    fun performResume() {
        super.onResume()
    }

    fun performStart() {
        super.onStart()
    }

    fun performStop() {
        super.onStop()
    }

    abstract fun createBinding(): ViewBinding

    abstract fun initData()

    abstract fun initViews()

    open fun onInitFinished() {
    }

    open fun onReleased() {

    }
}
