/*
 * Inflates activity_lucky without a parent and resolves five child views by id inside its private
 * constructor, so inflate is the one entry point.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ui.coins.lucky.LuckySpinLayout;
import com.valvobex.wallpaper.ui.coins.lucky.view.LuckyLayout;

/** View binding of activity_lucky, the lucky spin screen. */
public final class ActivityLuckyBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivBack;
    public final TextView tvCoins;
    public final TextView tvRetry;
    public final LuckyLayout luckyLayout;
    public final LuckySpinLayout luckySpinLayout;

    /**
     * The lookups run here rather than in inflate, and a missing id leaves its field null without
     * error.
     */
    private ActivityLuckyBinding(View rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.ivBack);
        tvCoins = rootView.findViewById(R.id.tvCoins);
        tvRetry = rootView.findViewById(R.id.tvRetry);
        luckyLayout = rootView.findViewById(R.id.luckyLayout);
        luckySpinLayout = rootView.findViewById(R.id.luckySpinLayout);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityLuckyBinding inflate(LayoutInflater inflater) {
        // Keeping the root as a plain View means the layout's top view may be of any type.
        return new ActivityLuckyBinding(inflater.inflate(R.layout.activity_lucky, null, false));
    }
}
