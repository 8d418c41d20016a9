/*
 * Holds the check-in dialog's fourteen views and its ContinuousCheckInViewModel for subclasses.
 * The static inflate builds continuous_check_in_fragment and returns a CoinsBinding2 over it, so
 * callers get the concrete binding through this base type. setVm swaps the model and invalidates
 * every binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ui.coins.ContinuousCheckInViewModel;

/**
 * Base binding of the continuous check-in dialog (continuous_check_in_fragment): the seven days,
 * the check-in button, the rotating light, the balance at the top and the five coins that fly to
 * it after a check-in.
 */
public abstract class CoinsBindingBase extends ViewDataBinding {
    public final ImageView anim2IV;
    public final ImageView anim3IV;
    public final ImageView anim4IV;
    public final ImageView anim5IV;
    public final ImageView animIV;
    public final ImageView coinIV;
    public final TextView coinsTotal;
    public final TextView coinsBalanceText;
    public final TextView infoButton;
    public final View continuousCheckInView;
    public final RecyclerView recyclerView;
    public final FrameLayout toolbar;
    public final ImageView checkInTime;
    public final View animView;
    /**
     * Protected so subclass bindings can read the model directly; the public accessors are getVm
     * and setVm.
     */
    protected ContinuousCheckInViewModel mViewModel;

    public CoinsBindingBase(View root, ImageView anim2IV, ImageView anim3IV, ImageView anim4IV,
                            ImageView anim5IV, ImageView animIV, ImageView coinIV, TextView coinsTotal,
                            TextView coinsBalanceText, TextView infoButton, View continuousCheckInView,
                            RecyclerView recyclerView, FrameLayout toolbar, ImageView checkInTime, View animView) {
        // Five observable field slots are reserved for subclasses, and the views are stored as
        // given, with no null checks.
        super((Object) null, root, 5);
        this.anim2IV = anim2IV;
        this.anim3IV = anim3IV;
        this.anim4IV = anim4IV;
        this.anim5IV = anim5IV;
        this.animIV = animIV;
        this.coinIV = coinIV;
        this.coinsTotal = coinsTotal;
        this.coinsBalanceText = coinsBalanceText;
        this.infoButton = infoButton;
        this.continuousCheckInView = continuousCheckInView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.checkInTime = checkInTime;
        this.animView = animView;
    }

    public static CoinsBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The parent is used only for LayoutParams; attaching is done by hand below.
        View root = inflater.inflate(R.layout.continuous_check_in_fragment, parent, false);
        if (attach) {
            // With attach true the parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return new CoinsBinding2(root);
    }

    public ContinuousCheckInViewModel getVm() {
        return mViewModel;
    }

    public void setVm(ContinuousCheckInViewModel viewModel) {
        mViewModel = viewModel;
        // The rebind after assignment lets bindings pick up the new model, and passing null also
        // invalidates.
        invalidateAll();
    }
}
