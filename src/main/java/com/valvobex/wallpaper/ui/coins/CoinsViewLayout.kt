/*
 * A coin balance widget that inflates a coin icon and a balance text into a frame, with an
 * optional trailing drawable read from XML attributes. The constructor sizes the text's padding
 * and margins by whether that drawable exists. The balance can be set directly or counted up in a
 * lifecycle coroutine scope, which then runs a finish callback.
 */
package com.valvobex.wallpaper.ui.coins

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleCoroutineScope
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.databinding.LayoutCoinsViewBinding
import com.valvobex.util.ScreenUtil
import com.valvobex.view.AnimationEndListener
import com.valvobex.view.startViewValueAnime
import com.valvobex.wallpaper.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CoinsViewLayout constructor(
    mContext: Context,
    attrs: AttributeSet?
) : FrameLayout(mContext, attrs, 0) {

    private val binding: LayoutCoinsViewBinding =
        LayoutCoinsViewBinding.inflate(LayoutInflater.from(mContext), this, true)

    init {
        setOnClickListener(CoinsClickListener(this, 1))

        // Only index 0 of the styleable is read, as the trailing drawable, and the array is
        // recycled right after.
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.attrIdsThird)
        val rightSrc = typedArray.getDrawable(0)
        typedArray.recycle()

        val iconWidth = ScreenUtil.dpToPx(32).toInt()
        val right = Rect()
        val rightI: Int
        var leftI = 0

        // Left padding is always 32dp; without the drawable, right padding is 8dp and start margin
        // 5dp, with it 2dp, 8dp and an end margin of 6dp.
        if (rightSrc == null) {
            rightI = ScreenUtil.dpToPx(5).toInt()
            right.set(iconWidth, 0, ScreenUtil.dpToPx(8).toInt(), 0)
        } else {
            rightI = ScreenUtil.dpToPx(8).toInt()
            leftI = ScreenUtil.dpToPx(6).toInt()

            right.set(iconWidth, 0, ScreenUtil.dpToPx(2).toInt(), 0)
            binding.coinsBalanceTV.setCompoundDrawablesWithIntrinsicBounds(
                null, null, rightSrc, null
            )
        }

        binding.coinsBalanceTV.setPadding(
            right.left, right.top, right.right, right.bottom
        )

        val params = binding.coinsBalanceTV.layoutParams as LayoutParams
        params.marginStart = rightI
        params.marginEnd = leftI
        binding.coinsBalanceTV.layoutParams = params
    }

    var coinLayoutClick: (() -> Unit)? = null

    val coinImageView: ImageView
        get() = binding.coinIV

    /**
     * Parses the shown text, so it throws when setBalanceText was given text that is not an
     * integer.
     */
    val currentCoin: Int
        get() = binding.coinsBalanceTV.text.toString().toInt()

    fun setBalanceNumber(number: Int) {
        binding.coinsBalanceTV.text = number.toString()
    }

    fun setBalanceText(text: CharSequence) {
        binding.coinsBalanceTV.text = text
    }

    /**
     *  @param appendCoin 要增加的金币数，动画从 start 播放到 start + appendCoin
     * */
    fun startAnimeBalance(
        scope: LifecycleCoroutineScope,
        start: Int,
        appendCoin: Int,
        delayTime: Long = 200,
        finish: () -> Unit = DefaultFinishCallback
    ) {
        scope.launch {
            // A zero or negative increment skips the delay and animation and calls finish at once.
            if (appendCoin <= 0) {
                finish()
                return@launch
            }

            // Example: start 100 and appendCoin 50 count from 100 to 150 after the default 200 ms.
            val newEnd = appendCoin + start

            if (delayTime > 0) {
                delay(delayTime)
            }

            val valueAnime = ValueAnimator.ofInt(start, newEnd)
            // Each frame writes an integer, so currentCoin stays parseable mid-animation.
            valueAnime.addUpdateListener { setBalanceText(it.animatedValue.toString()) }
            valueAnime.addListener(AnimationEndListener(finish, 1))
            valueAnime.start()
        }
    }

    fun startValueAnime(scope: LifecycleCoroutineScope, start: Int, end: Int, finish: () -> Unit = {}) {
        // Hands the work to the shared helper with no delay, writing each animated value as the
        // balance text.
        startViewValueAnime(scope, start, end, 0L, { setBalanceText(it.animatedValue.toString()) }, finish)
    }

    companion object {
        const val DEFAULT_COIN = 0
    }
}
