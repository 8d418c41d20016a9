/*
 * Binding adapter that forwards the bound listener, which may be null, to the Toolbar's navigation
 * button.
 */
package com.valvobex.view

import android.view.View
import android.widget.Toolbar
import androidx.databinding.BindingAdapter

// 返回按钮OnClickListener数据绑定.
@BindingAdapter("navigationOnClickListener")
fun setNavigationOnClickListener(toolbar: Toolbar, listener: View.OnClickListener?) {
    toolbar.setNavigationOnClickListener(listener)
}
