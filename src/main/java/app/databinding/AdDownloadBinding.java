/*
 * Base data binding for a download screen with an ad card. It fixes the view fields and keeps the
 * three bound values that views show: ad visibility, progress and title. A subclass such as
 * DownloadAdBinding implements the setters, which store the value in the protected field and
 * schedule a rebind. The getters here only read those fields back.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AdDownloadBinding extends ViewDataBinding {
    public static final int ZERO;

    public final CardView adCard;

    public final FrameLayout adLayout;

    public final View bottomSpace;

    public final TextView downloadText;

    public final View topSpace;

    public final TextView loadingText;

    public final ProgressBar progressBar;

    public final TextView titleText;

    protected boolean mAdVisible;

    protected int mProgress;

    protected String mTitle;

    static {
        ZERO = 0;
    }

    public AdDownloadBinding(View view, CardView adCard,
                             FrameLayout adFrameLayout, ProgressBar progressBar,
                             View bottomSpace, View topSpace,
                             TextView loadingText,TextView downloadText,TextView titleText) {
        // Passes no component and 0 observable fields, so this binding watches no observable
        // objects and changes arrive only through the setters.
        super(null, view, 0);
        this.adCard = adCard;
        this.adLayout = adFrameLayout;
        this.progressBar = progressBar;
        this.bottomSpace = bottomSpace;
        this.topSpace = topSpace;
        this.loadingText = loadingText;
        this.downloadText = downloadText;
        this.titleText = titleText;
    }

    public abstract void setAdVisible(boolean z);

    public abstract void setTitle(String str);

    public abstract void setProgress(int progress);

    /**
     * Returns the last value a setter stored, which is false until setAdVisible is first called.
     */
    public boolean getAdVisible() {
        return mAdVisible;
    }

    public int getProgress() {
        return mProgress;
    }

    public String getTitle() {
        return mTitle;
    }
}
