/*
 * A dialog dismiss listener whose kind picks the action: 0 only reads GeneralDialog's Companion, 1
 * runs InstructionsDialog's stored dismiss guard, and any other value runs MessageDialog's stored
 * cancel callback.
 */
package com.valvobex.wallpaper.ui.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                GeneralDialog.Companion companion = GeneralDialog.Companion;
                return;
            case 1:
                Function0 function0 = InstructionsDialog.Companion.getOnDismissGuard();
                // A callback that was never set is null, and then dismissal runs nothing.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                Function0 function02 = MessageDialog.Companion.getCancelCallback();
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
        }
    }
}
