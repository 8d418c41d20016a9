package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.t_2;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.bumptech.glide.e_2;

/**
 * Concrete download binding. Dirty bits are 1 for title, 2 for progress, 4 for adVisible and 8 for
 * the initial bind.
 */
public final class DownloadAdBinding extends AdDownloadBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public final Group adGroup;
    public long pendingFlags;


    static {
        // Slots 0 to 3 hold the root, the progress bar, the title and the group; ids listed here
        // fill slots 4 to 9.
        VIEWS_WITH_IDS.put(R.id.tv_download, 4);
        VIEWS_WITH_IDS.put(R.id.bottom_space, 5);
        VIEWS_WITH_IDS.put(R.id.ad_card_view, 6);
        VIEWS_WITH_IDS.put(R.id.tv_ad_loading, 7);
        VIEWS_WITH_IDS.put(R.id.ad_layout, 8);
        VIEWS_WITH_IDS.put(R.id.top_space, 9);
    }

    public DownloadAdBinding(View view) {
        // 10 slots are needed, one more than the highest index, 9.
        this(view, t_2.g(view, 10, VIEWS_WITH_IDS));
    }

    private DownloadAdBinding(View view, Object[] objArr) {
        super(view, (CardView) objArr[6], (FrameLayout) objArr[8], (ProgressBar) objArr[1], (View) objArr[5], (View) objArr[9], (TextView) objArr[7], (TextView) objArr[4],(TextView) objArr[2]);
        this.pendingFlags = -1L;
        this.progressBar.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        Group group = (Group) objArr[3];
        this.adGroup = group;
        group.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 forces the first bind, and the masks 12, 10 and 9 all include it so every view
            // is set once.
            this.pendingFlags = 8L;
        }
        j();
    }


    @Override
    public void b() {
        long j;
        int i;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        String str = this.title;
        int i2 = this.progress;
        boolean z = this.adVisible;


        // The mask 12 combines adVisible (4) with the initial bind (8). Bits 32 and 16 are extra
        // state that the later tests do not read.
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
                // 8 is View.GONE and 0 is View.VISIBLE, so the ad group is hidden when the ad is
                // not visible.
                i3 = 8;
            }
            i =  i3;
        }
        // Progress has no setter in this class, so bit 2 is only ever set by the initial flag.
        if ((10 & j) != 0) {
            this.progressBar.setProgress(i2);
        }
        if ((j & 12) != 0) {
            this.adGroup.setVisibility(i);
        }
        if ((j & 9) != 0) {
            e_2.W(this.titleText, str);
        }
    }


    @Override
    public boolean d() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }


    @Override
    public boolean h(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public void setAdVisible(boolean z) {
        this.adVisible = z;
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        // 3 and 1 are the binding property ids for adVisible and title.
        notifyPropertyChanged(3);
        j();
    }

    @Override
    public void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(1);
        j();
    }
}
