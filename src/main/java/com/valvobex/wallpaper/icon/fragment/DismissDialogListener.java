/*
 * Animation listener that dismisses the dialog it was given when the animation ends, but only
 * while the fragment's limitedDialog field is non-null. The dialog it dismisses is the one passed
 * to the constructor, not limitedDialog itself.
 */
package com.valvobex.wallpaper.icon.fragment;

import android.app.Dialog;
import android.view.animation.Animation;

public final class DismissDialogListener implements Animation.AnimationListener {
    public final int mode;
    public final ThemeIconFragment fragment;
    public final Dialog dialog;

    public DismissDialogListener(ThemeIconFragment fragment, Dialog dialog, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * The start and repeat callbacks do nothing; only the end of the animation matters.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        ThemeIconFragment fragment2 = this.fragment;
        // Both branches of the switch do the same thing, so the mode value has no effect on the
        // outcome.
        switch (i) {
            case 0:
                if (fragment2.limitedDialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                if (fragment2.limitedDialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
