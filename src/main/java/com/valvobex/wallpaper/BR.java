/*
 * Plain int ids. viewModel and viewmodel are distinct variables with distinct ids, so the two
 * spellings are not interchangeable.
 */
package com.valvobex.wallpaper;

/**
 * Ids of the bindable variables of the com.valvobex.wallpaper.databinding layouts, with the values
 * their binding classes use in setVariable.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int task = 2;

  public static final int viewModel = 3;

  public static final int viewmodel = 4;

  public static final int wallpaper = 5;
}
