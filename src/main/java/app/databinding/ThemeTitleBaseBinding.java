/*
 * Abstract data binding holder for a theme section title with a "more" label and icon; inflate has
 * the data binding library build the theme_title layout and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

public abstract class ThemeTitleBaseBinding extends ViewDataBinding {

    public final ImageView moreIcon;
    public final TextView moreText;
    public final TextView themeTitle;

    public ThemeTitleBaseBinding(View view, ImageView moreIcon, TextView themeTitle, TextView moreText) {
        super(null, view, 0);
        this.moreIcon = moreIcon;
        this.themeTitle = themeTitle;
        this.moreText = moreText;
    }

    public static ThemeTitleBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to ThemeTitleBaseBinding, so if the library returns a binding of
        // another type for theme_title, a ClassCastException is thrown.
        return ViewDataBinding.inflateInternal(inflater, R.layout.theme_title, root, attachToRoot, null);
    }

}
