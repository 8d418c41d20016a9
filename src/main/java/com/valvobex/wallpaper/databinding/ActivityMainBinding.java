/*
 * bind finds the required views by id and wraps them with the root, and inflate inflates the
 * layout and then binds it. A missing required view throws NullPointerException naming its id. A
 * root that is not a DrawerLayout throws ClassCastException.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.valvobex.view.FakeStatusBarView;
import com.valvobex.wallpaper.R;

/**
 * View binding of the navigation-graph version's main activity: a drawer whose content holds the
 * status bar stand-in, the toolbar and the R.id.host navigation host.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FakeStatusBarView fakeStatusBar;

  @NonNull
  public final Toolbar toolbar;

  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FakeStatusBarView fakeStatusBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    // The same object as rootView, because the layout's root is the drawer itself.
    this.drawerLayout = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not the parent, and then
    // attached by hand.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id follows the view being checked, so the message names the first missing one. With
    // fakeStatusBar found and toolbar missing, it names R.id.toolbar.
    int id = R.id.fakeStatusBar;
    FakeStatusBarView fakeStatusBar = rootView.findViewById(id);
    if (fakeStatusBar != null) {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar != null) {
        return new ActivityMainBinding((DrawerLayout) rootView, fakeStatusBar, toolbar);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
