/*
 * Callbacks an editor toolbar raises for back, preview, undo and redo.
 */
package com.valvobex.wallpaper.ui.diy.views;

public interface ToolBarListener {

    void onToolBarBack();

    void onPreview();

    void onUndo();

    void onRedo();
}
