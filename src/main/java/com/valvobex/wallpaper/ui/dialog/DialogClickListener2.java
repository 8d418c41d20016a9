/*
 * A click listener whose kind picks a static member to read: 0 the ad dialog's Companion, 1
 * PuzzleActivity.ZERO_VALUE, and any other value PuzzleProgressView.initialValue. Reading it
 * initializes that class if needed; the clicked view is not consulted.
 */
package com.valvobex.wallpaper.ui.dialog;

import android.view.View;

import com.valvobex.wallpaper.ui.puzzle.PuzzleActivity;
import com.valvobex.wallpaper.ui.puzzle.view.PuzzleProgressView;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int kind;

    public DialogClickListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                GeneralAdDialogFragment.Companion companion = GeneralAdDialogFragment.Companion;
                return;
            case 1:
                int zeroValue = PuzzleActivity.ZERO_VALUE;
                return;
            default:
                int initialValue = PuzzleProgressView.initialValue;
                return;
        }
    }
}
