/*
 * Each page callback switches on a and casts b to the type that mode needs, so the pair fixes the
 * object's behaviour for life, and a target of the wrong type fails with ClassCastException only
 * when the first event arrives. Mode 1 calls its callbacks in list order for every event. Mode 3
 * turns the pager position into a real index before updating the pager and its indicator. Modes
 * without a branch return silently, except in onPageSelected. The three overrides share no state
 * besides a and b, though mode 3 writes the pager's field a on selection.
 */
package androidx.viewpager2.adapter

// ViewPager2's and the zhpan banner library's own page callbacks that the shrunk build merged into
// b_2: the fragment adapter's lifecycle enforcer (mode 0), the callback list that fans every event
// out (mode 1), the banner pager's loop and indicator forwarding on its private fields (mode 3) and
// the indicator's own callback (mode 4). They use those libraries' internals under their shrunk
// names, so this file stays out of the build (see the README); the app's part is b_2.kt.

import androidx.viewpager2.widget.l_2
import com.zhpan.bannerview.BannerViewPager
import java.util.ConcurrentModificationException
import pageindicator.IndicatorView

class LibraryInternals : l_2 {
    /**
     * Mode selector; as a final field it never changes after construction.
     */
    @JvmField
    val a: Int

    /**
     * Target of the mode, typed Any because its real type depends on a; mode 1 keeps the callback
     * list itself here.
     */
    @JvmField
    val b: Any

    /**
     * Stores the pair without checking that target suits kind, so a mismatch surfaces as a
     * ClassCastException in the first callback that casts it.
     */
    constructor(target: Any, kind: Int) : super() {
        a = kind
        b = target
    }

    /**
     * Mode 1 fans each event out to a list of l_2 callbacks, starting with room for three.
     */
    constructor() : super() {
        a = 1
        // Dispatch iterates whatever this list holds at the moment of each event, so entries
        // present before an event are reached by it.
        b = ArrayList<l_2>(3)
    }

    override fun onPageScrollStateChanged(state: Int) {
        val kind = a
        val target = b
        when (kind) {
            // Mode 0 reacts to scroll-state changes and page selection with b(false), but ignores
            // scroll progress.
            0 -> {
                (target as d_2).b(false)
                return
            }
            1 -> {
                try {
                    // The list must not change during dispatch, including from inside a callback.
                    // A ConcurrentModificationException is rethrown as IllegalStateException.
                    for (callback in target as List<l_2>) {
                        callback.onPageScrollStateChanged(state)
                    }
                    return
                } catch (e: ConcurrentModificationException) {
                    // The original exception is kept as the cause, so the trace still shows where
                    // iteration failed.
                    throw IllegalStateException(
                        "Adding and removing " +
                                "callbacks during dispatch to callbacks is not supported", e
                    )
                }
            }
            3 -> {
                val indicator = (target as BannerViewPager).d
                return
            }
            4 -> {
                (target as IndicatorView).javaClass
                return
            }
            else -> return
        }
    }

    /**
     * Only modes 1, 3 and 4 act on scroll progress; any other mode returns at once.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val kind = a
        val target = b
        when (kind) {
            1 -> {
                try {
                    for (callback in target as List<l_2>) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                    return
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing " +
                                "callbacks during dispatch to callbacks is not supported", e
                    )
                }
            }
            3 -> {
                val viewPager = target as BannerViewPager
                // realCount, from i.a(), sets both the modulo and the zero guard below.
                val realCount = viewPager.i.a()
                viewPager.g.c().javaClass
                // This maps a virtual page to a real one. For example, 4 real pages and position 6
                // give (6 + 4) % 4 = 2. With zero pages the result is 0, which avoids dividing by
                // zero.
                val realPosition = if (realCount == 0) 0 else (position + realCount) % realCount
                // The indicator only receives offsets when there is at least one real page.
                if (realCount > 0) {
                    // d is held untyped and cast to IndicatorView only after the null check, so a
                    // pager without an indicator drops the offsets.
                    val indicator = viewPager.d
                    if (indicator != null) {
                        (indicator as IndicatorView).onPageScrolled(realPosition, positionOffset, positionOffsetPixels)
                    }
                }
                return
            }
            // Unlike mode 3, mode 4 passes the raw position on with no modulo.
            4 -> {
                (target as IndicatorView).onPageScrolled(position, positionOffset, positionOffsetPixels)
                return
            }
            else -> return
        }
    }

    override fun onPageSelected(position: Int) {
        val kind = a
        // Only 0, 1 and 3 have branches here, so kind 2 and kind 4 both reach the else branch and
        // need an IndicatorView target.
        val target = b
        // Any kind other than 0 to 3 casts the target to IndicatorView here, so such a target must
        // be one.
        when (kind) {
            0 -> {
                (target as d_2).b(false)
                return
            }
            1 -> {
                try {
                    for (callback in target as List<l_2>) {
                        callback.onPageSelected(position)
                    }
                    return
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing " +
                                "callbacks during dispatch to callbacks is not supported", e
                    )
                }
            }
            3 -> {
                val viewPager = target as BannerViewPager
                val realCount = viewPager.i.a()
                // canLoop, from g.c().b, gates the jump below; when it is false the pager stays on
                // the selected virtual page.
                val canLoop = viewPager.g.c().b
                val realPosition = if (realCount == 0) 0 else (position + realCount) % realCount
                // The real index is stored before any jump, so the indicator below always gets a
                // real position.
                viewPager.a = realPosition
                // While looping, jump back into the middle of the virtual range once either end is reached.
                if (realCount > 0 && canLoop && (position == 0 || position == 999)) {
                    // Worked case: 3 pages at position 999 give the real index (999 + 3) % 3 = 0,
                    // so with i() true the pager moves to 500 - 2 + 0 = 498.
                    if (viewPager.i()) {
                        // This lands on the page near 500 with the same real index. For example, 3
                        // pages and real index 1 give 500 - 2 + 1 = 499.
                        viewPager.f.b(500 - 500 % viewPager.i.a() + realPosition, false)
                    } else {
                        // With i() false the pager moves straight to the real index, which is page
                        // 0 in that same case.
                        viewPager.f.b(realPosition, false)
                    }
                }
                // The indicator is given field a rather than position, so it sees the real index.
                val indicator = viewPager.d
                if (indicator != null) {
                    (indicator as IndicatorView).onPageSelected(viewPager.a)
                }
                return
            }
            else -> {
                (target as IndicatorView).onPageSelected(position)
                return
            }
        }
    }
}
