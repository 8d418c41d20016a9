/*
 * Concrete data binding for the download-with-ad screen that pushes the title, progress and ad
 * visibility held in AdDownloadBinding into the title text, progress bar and ad group. Each setter
 * stores its value, ORs a dirty bit into pendingFlags (1 title, 2 progress, 4 ad visibility, 8
 * everything) and requests a rebind. executeBindings takes and clears those bits under the lock
 * and updates only the views whose bits are set. The constructor maps views from the inflated tree
 * and schedules a full first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

public final class DownloadAdBinding extends AdDownloadBinding {
    /**
     * Maps layout ids to slots in the array mapBindings fills; slots 0 to 3 are not listed here
     * and come from the views tagged for binding.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public final Group adGroup;
    public long pendingFlags;


    static {
        VIEWS_WITH_IDS.put(R.id.tv_download, 4);
        VIEWS_WITH_IDS.put(R.id.bottom_space, 5);
        VIEWS_WITH_IDS.put(R.id.ad_card_view, 6);
        VIEWS_WITH_IDS.put(R.id.tv_ad_loading, 7);
        VIEWS_WITH_IDS.put(R.id.ad_layout, 8);
        VIEWS_WITH_IDS.put(R.id.top_space, 9);
    }

    public DownloadAdBinding(View view) {
        // 10 is the slot count: the four tagged views plus the six ids mapped above.
        this(view, mapBindings(null, view, 10, null, VIEWS_WITH_IDS));
    }

    private DownloadAdBinding(View view, Object[] objArr) {
        // Slot numbers must match VIEWS_WITH_IDS and the tagged views; slot 8 is ad_layout, passed
        // as the ad frame, and slot 6 is ad_card_view.
        super(view, (CardView) objArr[6], (FrameLayout) objArr[8], (ProgressBar) objArr[1], (View) objArr[5], (View) objArr[9], (TextView) objArr[7], (TextView) objArr[4],(TextView) objArr[2]);
        this.pendingFlags = -1L;
        // Clears the binding tags mapBindings read, now that the views are captured.
        this.progressBar.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        Group group = (Group) objArr[3];
        this.adGroup = group;
        group.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // 8 marks every binding dirty, so the first executeBindings sets progress, title and
            // ad visibility.
            this.pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        int i;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter running meanwhile sets a
            // fresh bit and triggers another pass instead of being lost.
            j = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        String str = this.mTitle;
        int i2 = this.mProgress;
        boolean z = this.mAdVisible;


        // 12 covers ad-visibility bit 4 and full bit 8. i becomes View.VISIBLE (0) when the ad is
        // shown and View.GONE (8) otherwise; setAdVisible(false) sets bit 4 and yields 8.
        if ((j & 12L) == 0) {
            i = 0;
        } else {
            int i3 = 0;
            if ((j & 12L) != 0) {
                j |= z ? 32L : 16L;
            }
            if (z) {
                i3 = 0;
            } else {
                i3 = 8;
            }
            i =  i3;
        }
        // Bit 2 is set by setProgress and by the initial bind.
        if ((10 & j) != 0) {
            this.progressBar.setProgress(i2);
        }
        if ((j & 12) != 0) {
            this.adGroup.setVisibility(i);
        }
        // 9 covers title bit 1 and full bit 8.
        if ((j & 9) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }


    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setAdVisible(boolean z) {
        this.mAdVisible = z;
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setTitle(String str) {
        this.mTitle = str;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        this.mProgress = progress;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        // Unlike the other two setters, this one sends no property-change notification.
        requestRebind();
    }
}
