/*
 * Holds six o0_2 instances, for crop, rotation, filter, text, sticker and reset. Each is exposed
 * under two fields that point to the same object. resetPuzzle passes a new ObjectHolder wrapping 0
 * to the reset instance through its j method.
 */
package com.valvobex.wallpaper.ui.puzzle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o0_2;

import com.valvobex.wallpaper.ObjectHolder;

public final class PuzzleViewModel extends ViewModel {

    public final o0_2 cropData = new o0_2();
    public final o0_2 crop = cropData;
    public final o0_2 rotationData = new o0_2();
    public final o0_2 rotation = rotationData;
    public final o0_2 filterData = new o0_2();
    public final o0_2 filter = filterData;
    public final o0_2 textData = new o0_2();
    public final o0_2 text = textData;
    public final o0_2 stickerData = new o0_2();
    public final o0_2 sticker = stickerData;
    public final o0_2 resetData = new o0_2();
    public final o0_2 reset = resetData;

    public final void resetPuzzle() {
        // A fresh ObjectHolder is made on every call, so repeated resets pass distinct objects
        // even though each one wraps the same 0.
        resetData.j(new ObjectHolder(0));
    }
}
