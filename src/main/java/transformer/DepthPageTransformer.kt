/*
 * Shrinks ViewPager2 pages and lowers their elevation as they move off-centre. With minScale 0.85,
 * stepFactor is 0.2, so a page at position 1 scales to max(0.8, 0.85) = 0.85.
 */
package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max
import com.valvobex.util.ScreenUtil

class DepthPageTransformer : ViewPager2.PageTransformer {

    private val minScale: Float = 0.85f
    private var stepFactor = 0.2f

    override fun transformPage(page: View, position: Float) {
        stepFactor = when {
            minScale.toDouble() >= 0.8 -> 0.2f
            minScale.toDouble() >= 0.6 -> 0.3f
            else -> 0.4f
        }

        page.elevation = -abs(position)

        val alpha = max(1f - abs(0.5f * position), 0.5f)

        val scale = max(1f - abs(stepFactor * position), minScale)
        page.scaleX = scale
        page.scaleY = scale

        val padding = 0f
        // This offset pulls each shrunken page toward the centre: pages on the right move left and
        // pages on the left move right, by width × (1 − scale).
        val offset = if (position > 0) -page.width.toFloat() else page.width.toFloat()
        page.translationX = ScreenUtil.dpToPx(padding.toInt() / 2) * position + offset * (1 - scale)
    }
}
