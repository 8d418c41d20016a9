/*
 * Base data binding for a title text above a recycler view, with a public IconViewModel field for
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvobex.wallpaper.icon.viewmodel.IconViewModel;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    public static final int ZERO;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public IconViewModel viewModel;

    static {
        ZERO = 0;
    }

    public RecyclerTextBinding(View view, TextView textView, RecyclerView recyclerView) {
        // Registers 3 observable field slots with the data-binding base, while the other bases
        // here register none.
        super(null, view, 3);
        this.titleText = textView;
        this.recyclerView = recyclerView;
    }
}
