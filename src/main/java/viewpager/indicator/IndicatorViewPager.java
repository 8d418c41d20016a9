/*
 * Extends f_2 with one method that receives IndicatorOptions.
 */
package viewpager.indicator;

import androidx.viewpager.widget.f_2;

import options.IndicatorOptions;

public interface IndicatorViewPager extends f_2 {
    void setIndicatorOptions(IndicatorOptions options);
}
