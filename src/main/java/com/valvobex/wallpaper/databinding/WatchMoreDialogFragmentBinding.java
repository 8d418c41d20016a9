/*
 * Binds the views of the watch_more_dialog_fragment layout: a RelativeLayout root, three text
 * views and a touch view. inflate builds the layout and hands its root to bind, which looks up
 * each required child by id and fails on the first one it cannot find.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvobex.wallpaper.R;

public final class WatchMoreDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView message1TV;

    @NonNull
    public final TextView message2TV;

    @NonNull
    public final TextView okTV;

    @NonNull
    public final View touchView;

    public WatchMoreDialogFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView message1TV, @NonNull TextView message2TV, @NonNull TextView okTV,
            @NonNull View touchView) {
        this.rootView = rootView;
        this.message1TV = message1TV;
        this.message2TV = message2TV;
        this.okTV = okTV;
        this.touchView = touchView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WatchMoreDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root receives no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WatchMoreDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view manually, so the returned root is
        // always the layout's own root view; passing attachToParent true with a null parent throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.watch_more_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WatchMoreDialogFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Checks ids in the order message1TV, message2TV, okTV, touchView; the first failed lookup
        // breaks out while id still names that view.
        missingId: {
            id = R.id.message1TV;
            TextView message1TV = (TextView) rootView.findViewById(id);
            if (message1TV == null) {
                break missingId;
            }

            id = R.id.message2TV;
            TextView message2TV = (TextView) rootView.findViewById(id);
            if (message2TV == null) {
                break missingId;
            }

            id = R.id.okTV;
            TextView okTV = (TextView) rootView.findViewById(id);
            if (okTV == null) {
                break missingId;
            }

            id = R.id.touchView;
            View touchView = rootView.findViewById(id);
            if (touchView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new WatchMoreDialogFragmentBinding((RelativeLayout) rootView, message1TV,
                    message2TV, okTV, touchView);
        }
        // Turns the missing id into its resource name for the message; for example, a layout
        // without okTV reports the name of R.id.okTV.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
