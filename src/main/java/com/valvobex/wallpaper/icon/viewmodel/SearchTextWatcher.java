/*
 * Forwards every text change in the field it watches to AppListViewModel.search, so results follow
 * each keystroke. The before and after callbacks do nothing.
 */
package com.valvobex.wallpaper.icon.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;


public final class SearchTextWatcher implements TextWatcher {
    public final AppListViewModel viewModel;

    public SearchTextWatcher(AppListViewModel appListViewModel) {
        this.viewModel = appListViewModel;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only a null sequence is skipped; empty text is still passed to search.
        if (charSequence != null) {
            AppListViewModel appListViewModel = this.viewModel;
            appListViewModel.search(charSequence);
        }
    }
}
