/*
 * Binds the set-as dialog layout, whose root is a ConstraintLayout, to typed fields for its action
 * text, ad card and frame, placeholder, close icon, view group, loading view and wheel picker.
 * Inflation runs from the one-argument inflate to the three-argument inflate and then to bind, and
 * bind can also wrap a view that was inflated elsewhere. Unlike the bindings that call
 * findViewById in a constructor, every view here is required: find fails at once on any absent id,
 * so a binding that gets built never holds a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.view.wheelpicker.WheelPicker;

/** View binding of layout/dialog_wallpaper_set_as: the set-as dialog with a wheel of targets (DialogWallpaperSetAsFragment) */
public final class DialogWallpaperSetAsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView actionText;
    public final CardView adContainer;
    public final FrameLayout adLayout;
    public final View adPlaceholder;
    public final ImageView closeIcon;
    public final Group groupWallpaperSetAs;
    public final View loadingView;
    public final WheelPicker wheelWallpaperSetAs;

    private DialogWallpaperSetAsBinding(ConstraintLayout rootView, TextView actionText, CardView adContainer, FrameLayout adLayout, View adPlaceholder, ImageView closeIcon, Group groupWallpaperSetAs, View loadingView, WheelPicker wheelWallpaperSetAs) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.adPlaceholder = adPlaceholder;
        this.closeIcon = closeIcon;
        this.groupWallpaperSetAs = groupWallpaperSetAs;
        this.loadingView = loadingView;
        this.wheelWallpaperSetAs = wheelWallpaperSetAs;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogWallpaperSetAsBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout attributes from the XML take effect only once some container adds the
        // view.
        return inflate(inflater, null, false);
    }

    public static DialogWallpaperSetAsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_wallpaper_set_as, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogWallpaperSetAsBinding bind(View rootView) {
        // The root cast throws ClassCastException when the view passed in is not a
        // ConstraintLayout; the arguments are positional and must follow the constructor's
        // parameter order.
        return new DialogWallpaperSetAsBinding((ConstraintLayout) rootView,
                (TextView) find(rootView, R.id.actionText),
                (CardView) find(rootView, R.id.adContainer),
                (FrameLayout) find(rootView, R.id.adLayout),
                (View) find(rootView, R.id.adPlaceholder),
                (ImageView) find(rootView, R.id.closeIcon),
                (Group) find(rootView, R.id.groupWallpaperSetAs),
                (View) find(rootView, R.id.loadingView),
                (WheelPicker) find(rootView, R.id.wheelWallpaperSetAs));
    }

    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // The message names the id by its resource name, not its number, so a layout without
            // closeIcon is named in the crash.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
