/*
 * Runs a countdown that keeps CountdownManager.remainingMillis current and sends each tick to the
 * registered listeners. When it finishes, it greys out each listener's limited dialog, hides the
 * shadow card, stores a finish flag and logs an analytics event. Every listener is handled as a
 * ThemeIconFragment.
 */
package com.valvobex.wallpaper.misc.util;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import analytics.Analytics;

import app.databinding.ShadowCardBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.lihang.ShadowLayout;
import com.valvobex.util.PreferenceHelper;
import com.valvobex.wallpaper.icon.fragment.ThemeIconFragment;

import java.util.ArrayList;

public final class ThemeIconCountdownTimer extends CountDownTimer {
    public final CountdownManager manager;

    public ThemeIconCountdownTimer(long duration, CountdownManager manager) {
        // Ticks every 1000 ms.
        super(duration, 1000L);
        this.manager = manager;
    }

    @Override 
    public final void onTick(long millisUntilFinished) {
        manager.remainingMillis = millisUntilFinished;
        // Each listener is cast to ThemeIconFragment, so any other listener type throws
        // ClassCastException.
        for (CountdownListener listener : (ArrayList<CountdownListener>) manager.listeners) {
            ((ThemeIconFragment) listener).updateCountdown(manager.remainingMillis);
        }
    }

    @Override 
    public final void onFinish() {
        // Zeroed explicitly, because onFinish is not preceded by a final tick at 0.
        manager.remainingMillis = 0;
        for (CountdownListener listener : (ArrayList<CountdownListener>) manager.listeners) {
            ThemeIconFragment fragment = (ThemeIconFragment) listener;
            Dialog d = fragment.limitedDialog;
            // The button is disabled only when a dialog exists and unlockCount is still below
            // unlockLimit.
            if (d != null && fragment.unlockCount < fragment.unlockLimit) {
                View countLayout = d.findViewById(R.id.count_layout);
                countLayout.setBackgroundResource(R.drawable.bg_grey_button);
                countLayout.setClickable(false);
                ((TextView)d.findViewById(R.id.tv_time)).setText("00:00:00");
            }
            // Set even when no dialog exists.
            fragment.limitEventDone = true;
            ShadowCardBinding binding = fragment.limitBinding;
            View shadow = binding != null ? (ShadowLayout) binding.shadowLayout : null;
            if (shadow != null) shadow.setVisibility(View.GONE);
            // Runs inside the loop. With no listeners, neither the flag nor the event is written;
            // with several listeners, both are written once per listener.
            PreferenceHelper.INSTANCE.putBoolean("pref_theme_icon_finish", true);
            Bundle bundle = new Bundle();
            // For example, unlockCount 2 is sent as type "2".
            bundle.putString("type", String.valueOf(fragment.unlockCount));
            Analytics.logEvent(bundle, "w_theme_icon_activity", "get");
        }
    }
}
