/*
 * Abstract BroadcastReceiver base with no members of its own; concrete subclasses must supply
 * onReceive.
 */
package com.valvobex.wallpaper.icon.manager;

import android.content.BroadcastReceiver;

public abstract class IconBroadcastReceiver extends BroadcastReceiver {
}
