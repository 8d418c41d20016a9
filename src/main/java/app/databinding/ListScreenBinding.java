/*
 * View binding for a screen whose ConstraintLayout root holds a toolbar, a list and a floating
 * action button. No inflate or bind factory is declared here, so callers find these views and pass
 * them to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ListScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FloatingActionButton fab;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public ListScreenBinding(ConstraintLayout rootView,
                              FloatingActionButton fab, RecyclerView recyclerView,
                              Toolbar toolbar) {
        this.rootView = rootView;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
