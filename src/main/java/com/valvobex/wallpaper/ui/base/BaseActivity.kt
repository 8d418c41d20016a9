package com.valvobex.wallpaper.ui.base

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import common.cancelAllCatching
import kotlinx.coroutines.Job

/**
 * The base of the app's screens. A screen gives its binding through one of the factory hooks
 * (the versions of the screens name it createBinding, inflateBinding, inflateViewBinding,
 * getViewBinding or createViewBinding) and sets itself up in the hooks that follow it.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    val className: String = javaClass.simpleName
    val pageName: String get() = className
    val TAG: String get() = className

    lateinit var binding: VB
    lateinit var mContext: Context
    val pendingJobs: MutableList<Job> = ArrayList()

    /** The containers of the native ads this screen shows. */
    val adViews: MutableList<ViewGroup> = ArrayList()
    val adContainers: MutableList<ViewGroup> get() = adViews

    val activityContext: BaseActivity<VB> get() = this

    fun getContext(): Context = this

    fun binding(): VB = binding

    /**
     * True only between onResume and onPause.
     */
    val isResumedState: Boolean
        get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /** An ad may show only over a screen that is in front and not closing. */
    fun canShowAd(): Boolean = isResumedState && !isFinishing && !isDestroyed

    fun runIfAlive(block: () -> Unit) {
        if (!this.isFinishing) {
            block.invoke()
        }
    }

    fun doOnAdLoaded(block: () -> Unit) = runIfAlive(block)

    fun runWhenResumed(block: () -> Unit) {
        if (isResumedState) block()
    }

    /**
     * Order matters: super.onCreate runs first, the view is set before initViews, and mContext is
     * assigned before initViews and initData so subclasses can use it. initData runs first: the
     * screens read their arguments there and show them in initViews.
     */
    fun setupActivity(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding() ?: inflateBinding() ?: inflateViewBinding() ?: getViewBinding()
            ?: createViewBinding() ?: throw IllegalStateException("$className gives no binding")
        setContentView(binding.root)
        // Removed again in performDestroy; without that, finished activities would stay in the
        // list.
        ActivityStack.activities.add(this)
        mContext = this.applicationContext
        onPostInflate()
        initData()
        initViews()
        initView()
        setupViews()
        setupContent()
        initContent()
        initObserves()
        initObservers()
        registerObservers()
        setupListeners()
        setClickListeners()
    }

    fun initActivity(savedInstanceState: Bundle?) = setupActivity(savedInstanceState)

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

    override fun destroy() = performDestroy()

    fun performPause() {
        super.onPause()
    }

    fun performRestart() {
        super.onRestart()
    }

    fun performResume() {
        super.onResume()
    }

    fun resume() = performResume()

    fun refreshState() = performResume()

    fun onPageResumed() = performResume()

    fun dispatchOnResume() = performResume()

    fun dispatchOnPause() = performPause()

    fun performStart() {
        super.onStart()
    }

    fun performStop() {
        super.onStop()
    }

    open fun createBinding(): VB? = null

    open fun inflateBinding(): VB? = null

    open fun inflateViewBinding(): VB? = null

    open fun getViewBinding(): VB? = null

    open fun createViewBinding(): VB? = null

    open fun onPostInflate() {}

    open fun initViews() {}

    open fun initView() {}

    open fun setupViews() {}

    open fun setupContent() {}

    open fun initContent() {}

    open fun initData() {}

    open fun initObserves() {}

    open fun initObservers() {}

    open fun registerObservers() {}

    open fun setupListeners() {}

    open fun setClickListeners() {}

    open fun hideSubscribeBanner() {}

    open fun hideLoadingView() {}

    open fun hideAdLoading() {}

    open fun hideAdContainer() {}

    open fun onInitFinished() {
    }

    open fun onReleased() {

    }
}
