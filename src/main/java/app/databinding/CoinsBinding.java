/*
 * Abstract data-binding holder for one layout. Its constructor takes the root view and five child
 * views and stores each child in a final public field. The public view-model field is left for the
 * caller to set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel;

public abstract class CoinsBinding extends androidx.databinding.ViewDataBinding {

    public static final int layoutId = 0;

    public CoinsCenterViewModel viewModel;

    // recyclerView
    public final RecyclerView recyclerView;

    // listFrame
    public final FrameLayout listFrame;

    // coinText
    public final TextView coinText;

    // emptyText
    public final TextView emptyText;

    // balanceText
    public final TextView balanceText;


    public CoinsBinding(
            View view,
            TextView contentView,
            TextView leftButton,
            FrameLayout rightButton,
            TextView title,
            RecyclerView loading
    ) {
        // No binding component is passed, and the root is registered with 3 local observable field
        // slots.
        super((Object) null, view, 3);

        // Parameter names differ from the fields: contentView becomes balanceText, leftButton
        // becomes coinText, rightButton becomes listFrame, title becomes emptyText and loading
        // becomes recyclerView.
        this.balanceText = contentView;
        this.coinText = leftButton;
        this.listFrame = rightButton;
        this.emptyText = title;
        this.recyclerView = loading;
    }
}
