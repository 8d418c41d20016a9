/*
 * Abstract binding holder that keeps one RecyclerView in a final field and exposes a public
 * view-model field; it hands the root view, 1 and null to its superclass.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvobex.wallpaper.ui.drawer.DrawerViewModel;

public abstract class DrawerBinding extends androidx.databinding.t_2 {

    public static final int layoutId = 0;

    public DrawerViewModel viewModel;

    public final RecyclerView recyclerView;


    public DrawerBinding(
            View view,
            RecyclerView rcyItem
    ) {
        super(view, 1, null);

        this.recyclerView = rcyItem;
    }
}
