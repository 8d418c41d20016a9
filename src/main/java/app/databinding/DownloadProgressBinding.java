/*
 * Base data binding for a download screen with a touch area and an ad frame. It holds the view
 * fields plus the title, progress and ad-visibility values a subclass pushes into them;
 * TouchDownloadBinding implements the two abstract setters. mProgress has no setter here, so it
 * stays 0 unless other code assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DownloadProgressBinding extends ViewDataBinding {
    public static final int ZERO;

    public final FrameLayout adLayout;

    public final TextView downloadText;

    public final TextView loadingText;

    public final ProgressBar progressBar;

    public final View topSpace;

    public final View touchSpace;

    public final TextView titleText;

    protected boolean mAdVisible;

    protected int mProgress;

    protected String mTitle;

    static {
        ZERO = 0;
    }

    public DownloadProgressBinding(View view, FrameLayout adFrameLayout,
                                   ProgressBar progressBar,
                                   View topSpace, View touchSpace, TextView loadingText,
                                   TextView downloadText,TextView titleText) {
        // No observable fields are registered, so changes reach the views only through the
        // setters.
        super(null, view, 0);
        this.adLayout = adFrameLayout;
        this.progressBar = progressBar;
        this.topSpace = topSpace;
        this.touchSpace = touchSpace;
        this.loadingText = loadingText;
        this.downloadText = downloadText;
        this.titleText = titleText;
    }

    public abstract void setAdVisible(boolean z);

    public abstract void setTitle(String str);
}
