/*
 * View binding for a layout of two FrameLayouts, an outer root and an inner content frame.
 * layoutType is stored but not used to pick the root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoFrameBinding implements ViewBinding {
    // selects which of the layouts sharing this binding class is held
    public final int layoutType;

    public final FrameLayout rootFrame;

    public final FrameLayout contentFrame;

    public TwoFrameBinding(FrameLayout rootFrame, FrameLayout contentFrame, int layoutType) {
        this.layoutType = layoutType;
        this.rootFrame = rootFrame;
        this.contentFrame = contentFrame;
    }

    @Override
    public final View getRoot() {
        // There is only a default branch, so rootFrame is returned for every layoutType.
        int type = layoutType;
        FrameLayout root = this.rootFrame;
        switch (type) {
            default:
                return root;
        }
    }
}
