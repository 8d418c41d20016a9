/*
 * Typed handle on the wallpaper_upload_fragment layout: it exposes eight id'd views as final
 * fields, including two EditText fields, two TextViews, an ImageView, a Button and a
 * FakeStatusBarView, and holds one bindable WallpaperUploadViewModel. inflate builds the view tree
 * and bind wraps one already inflated from this layout. Both go through
 * WallpaperBindingComponent.INSTANCE and the deprecated overloads, which take the layout id. The
 * view model is set through the abstract setViewModel, which the concrete subclass implements.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvobex.view.FakeStatusBarView;
import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.ui.upload.WallpaperUploadViewModel;

public abstract class WallpaperUploadFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText designerET;

  @NonNull
  public final TextView designerTV;

  @NonNull
  public final FakeStatusBarView fakeStatusBar;

  @NonNull
  public final View fakeToolbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText titleET;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final Button uploadBtn;

  /**
   * Null until setViewModel runs; write it only through that setter so the subclass can react to
   * the change.
   */
  @Bindable
  public WallpaperUploadViewModel mViewModel;

  /**
   * The views arrive in alphabetical field order, and a subclass must pass them in exactly this
   * order.
   */
  public WallpaperUploadFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText designerET, TextView designerTV,
      FakeStatusBarView fakeStatusBar, View fakeToolbar, ImageView imageView, EditText titleET,
      TextView titleTV, Button uploadBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.designerET = designerET;
    this.designerTV = designerTV;
    this.fakeStatusBar = fakeStatusBar;
    this.fakeToolbar = fakeToolbar;
    this.imageView = imageView;
    this.titleET = titleET;
    this.titleTV = titleTV;
    this.uploadBtn = uploadBtn;
  }

  public abstract void setViewModel(@Nullable WallpaperUploadViewModel viewModel);

  @Nullable
  public WallpaperUploadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WallpaperUploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes this package's binding component, so that the mappers hand out this package's
    // binding even for a layout name that the app.databinding set also claims.
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  public static WallpaperUploadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  @NonNull
  public static WallpaperUploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root is unattached, and the caller
    // must place it.
    return ViewDataBinding.<WallpaperUploadFragmentBinding>inflateInternal(inflater, R.layout.wallpaper_upload_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static WallpaperUploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperUploadFragmentBinding>inflateInternal(inflater, R.layout.wallpaper_upload_fragment, root, attachToRoot, component);
  }

  public static WallpaperUploadFragmentBinding bind(@NonNull View view) {
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  public static WallpaperUploadFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding type built for view, and the result is cast to this class.
    return (WallpaperUploadFragmentBinding)bind(component, view, R.layout.wallpaper_upload_fragment);
  }
}
