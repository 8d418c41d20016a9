/*
 * Concrete data binding for the touch-to-download screen. It pushes the title and ad visibility
 * from DownloadProgressBinding into the title text and ad group, and the stored progress into the
 * progress bar. Setters store a value, set a dirty bit in pendingFlags (1 title, 4 ad visibility,
 * 8 all) and request a rebind, and executeBindings consumes the bits under the lock.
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

public final class TouchDownloadBinding extends DownloadProgressBinding {
    /**
     * Id-to-slot map for mapBindings; slots 0 to 3 come from the views tagged for binding.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public final Group adGroup;
    public long pendingFlags;


    static {
        VIEWS_WITH_IDS.put(R.id.top_space, 4);
        VIEWS_WITH_IDS.put(R.id.touchView, 5);
        VIEWS_WITH_IDS.put(R.id.tv_download, 6);
        VIEWS_WITH_IDS.put(R.id.ad_card_view, 7);
        VIEWS_WITH_IDS.put(R.id.tv_ad_loading, 8);
        VIEWS_WITH_IDS.put(R.id.ad_layout, 9);
    }

    public TouchDownloadBinding(View view) {
        this(view, mapBindings(null, view, 10, null, VIEWS_WITH_IDS));
    }

    private TouchDownloadBinding(View view, Object[] objArr) {
        // Slot numbers must match VIEWS_WITH_IDS: slot 9 is ad_layout, slot 5 touchView, slot 6
        // tv_download and slot 8 tv_ad_loading.
        super(view, (FrameLayout) objArr[9], (ProgressBar) objArr[1], (View) objArr[4], (View) objArr[5], (TextView) objArr[8], (TextView) objArr[6],(TextView) objArr[2]);
        this.pendingFlags = -1L;
        CardView adCardView = (CardView)objArr[7];
        this.progressBar.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        Group group = (Group) objArr[3];
        this.adGroup = group;
        group.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Full-rebind bit 8 makes the first pass set progress, ad visibility and title.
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
            // Read and clear under the lock, so bits set by a concurrent setter stay for the next
            // pass.
            j = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        String str = this.mTitle;
        int i2 = this.mProgress;
        boolean z = this.mAdVisible;


        // The ad group becomes VISIBLE (0) when mAdVisible is true and GONE (8) otherwise,
        // computed only when bit 4 or 8 is pending.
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
        // No setter here sets bit 2, so the progress bar is updated only on a full rebind, with
        // whatever mProgress holds then.
        if ((10 & j) != 0) {
            this.progressBar.setProgress(i2);
        }
        if ((j & 12) != 0) {
            this.adGroup.setVisibility(i);
        }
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
        // The title stored here reaches the view on the next executeBindings through bit 1.
        this.mTitle = str;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
