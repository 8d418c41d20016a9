/*
 * Marks the bindings of this package. The single shared instance is what DataBinderMapperImpl
 * checks with instanceof before it hands out a shared layout.
 */
package com.valvobex.wallpaper.databinding;

import androidx.databinding.DataBindingComponent;

/**
 * The component the bindings of this package inflate and bind with. Twelve of their layout names
 * are also claimed by the app.databinding bindings; the mappers read this component to hand each
 * caller the binding class of its own set.
 */
public final class WallpaperBindingComponent implements DataBindingComponent {
  public static final WallpaperBindingComponent INSTANCE = new WallpaperBindingComponent();

  private WallpaperBindingComponent() {
  }
}
