/*
 * A dialog cancel listener whose kind picks one of five dialog classes: 0 lucky spin, 1 general
 * ad, 2 general, 3 puzzle complete, and any other value puzzle store. Each branch reads that
 * class's static Companion field, which under Java rules initializes the class on first access,
 * and then returns; nothing from the cancelled dialog is passed on.
 */
package com.valvobex.wallpaper.ui.coins.lucky;

import android.content.DialogInterface;

import com.valvobex.wallpaper.ui.dialog.GeneralAdDialogFragment;
import com.valvobex.wallpaper.ui.dialog.GeneralDialog;
import com.valvobex.wallpaper.ui.puzzle.complete.PuzzleCompleteDialogFragment;
import com.valvobex.wallpaper.ui.puzzle.store.PuzzleStoreDialogFragment;

/** Cancel listener shared by several dialogs; it only loads the matching dialog companion. */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int kind;

    public CancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Negative or out-of-range kinds fall to the default, the puzzle store branch.
        switch (this.kind) {
            case 0:
                {
                    retrofit2.a companion = LuckySpinDialog.Companion;
                    return;
                }
            case 1:
                {
                    retrofit2.a companion = GeneralAdDialogFragment.Companion;
                    return;
                }
            case 2:
                {
                    retrofit2.a companion = GeneralDialog.Companion;
                    return;
                }
            case 3:
                {
                    retrofit2.a companion = PuzzleCompleteDialogFragment.Companion;
                    return;
                }
            default:
                {
                    retrofit2.a companion = PuzzleStoreDialogFragment.Companion;
                    return;
                }
        }
    }
}
