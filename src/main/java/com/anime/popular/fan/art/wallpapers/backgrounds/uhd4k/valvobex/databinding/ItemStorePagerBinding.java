/*
 * Wraps a store page whose root view is the StoreListView itself, so getRoot and storeList return
 * the same object and no lookups are needed.
 */
package com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.valvobex.wallpaper.ui.puzzle.store.StoreListView;

/** View binding of item_store_pager: one page of the props store, the list itself. */
public final class ItemStorePagerBinding implements ViewBinding {
    public final StoreListView storeList;

    private ItemStorePagerBinding(StoreListView storeList) {
        this.storeList = storeList;
    }

    @Override
    public View getRoot() {
        return storeList;
    }

    /**
     * Takes a list that is already inflated; nothing is inflated or searched here.
     */
    public static ItemStorePagerBinding bind(StoreListView rootView) {
        return new ItemStorePagerBinding(rootView);
    }
}
