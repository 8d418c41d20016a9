/*
 * View binding for the wallpaper set-as dialog layout. inflate looks up thirteen children by id,
 * fails with a NullPointerException naming the first missing one, and passes eleven of them with
 * the ConstraintLayout root to the constructor. The fields then give the dialog direct access to
 * the ad containers, progress views, action text and wheel picker.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.view.wheelpicker.WheelPicker;
import com.valvobex.wallpaper.misc.util.RoundedCornerFrameLayout;

public final class WallpaperSetAsBinding implements ViewBinding {

    /**
     * Top-level view of the inflated dialog, returned by getRoot; inflate's cast requires it to be
     * a ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;

    public final RoundedCornerFrameLayout adFrameLayout;

    public final FrameLayout adLayout;

    /**
     * A ConstraintLayout Group, which applies visibility and elevation to all the views it
     * references together.
     */
    public final Group groupSetAs;

    public final ImageView closeIcon;

    /**
     * Looked up under the progressBar id but typed as a FrameLayout container.
     */
    public final FrameLayout progressContainer;

    public final TextView adLoadingText;

    public final AppCompatTextView actionText;

    public final View backgroundView;

    public final View bottomView;

    public final View topView;

    public final WheelPicker wheelPicker;

    public WallpaperSetAsBinding(
            ConstraintLayout rootLayout,
            RoundedCornerFrameLayout adFrameLayout,
            FrameLayout adLayout,
            Group groupSetAs,
            ImageView closeIcon,
            FrameLayout progressContainer,
            TextView adLoadingText,
            AppCompatTextView actionText,
            View backgroundView,
            View bottomView,
            View topView,
            WheelPicker wheelPicker) {
        this.rootLayout = rootLayout;
        this.adFrameLayout = adFrameLayout;
        this.adLayout = adLayout;
        this.groupSetAs = groupSetAs;
        this.closeIcon = closeIcon;
        this.progressContainer = progressContainer;
        this.adLoadingText = adLoadingText;
        this.actionText = actionText;
        this.backgroundView = backgroundView;
        this.bottomView = bottomView;
        this.topView = topView;
        this.wheelPicker = wheelPicker;
    }

    public static WallpaperSetAsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflates without attaching, so the caller adds the root where it is shown.
        View view = inflater.inflate(R.layout.dialog_wallpaper_set_as, parent, false);
        int id;
        // Each lookup stores its id first, so a break exits with id naming the missing view. The
        // checks run from the ad frame down to the wheel picker, and only the first missing view
        // is reported.
        missingId: {
            id = R.id.ad_frame_layout;
            RoundedCornerFrameLayout adFrameLayout = view.findViewById(id);
            if (adFrameLayout == null) {
                break missingId;
            }
            id = R.id.ad_layout;
            FrameLayout adLayout = view.findViewById(id);
            if (adLayout == null) {
                break missingId;
            }
            id = R.id.group_wallpaper_set_as;
            Group groupSetAs = view.findViewById(id);
            if (groupSetAs == null) {
                break missingId;
            }
            id = R.id.iv_wallpaper_set_as_close;
            ImageView closeIcon = view.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.progressBar;
            FrameLayout progressContainer = view.findViewById(id);
            if (progressContainer == null) {
                break missingId;
            }
            // The top space must be present like every other child; a missing one is reported the
            // same way, as is the title text below.
            id = R.id.space_wallpaper_set_as_top;
            Space topSpace = view.findViewById(id);
            if (topSpace == null) {
                break missingId;
            }
            id = R.id.tv_ad_loading;
            TextView adLoadingText = view.findViewById(id);
            if (adLoadingText == null) {
                break missingId;
            }
            id = R.id.tv_wallpaper_set_as;
            TextView titleText = view.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_wallpaper_set_as_action;
            AppCompatTextView actionText = view.findViewById(id);
            if (actionText == null) {
                break missingId;
            }
            id = R.id.view_wallpaper_set_as_bg;
            View backgroundView = view.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }
            id = R.id.view_wallpaper_set_as_bottom;
            View bottomView = view.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }
            id = R.id.view_wallpaper_set_as_top;
            View topView = view.findViewById(id);
            if (topView == null) {
                break missingId;
            }
            id = R.id.wheel_wallpaper_set_as;
            WheelPicker wheelPicker = view.findViewById(id);
            if (wheelPicker == null) {
                break missingId;
            }

            // Arguments follow the constructor's order; the cast assumes the layout's root element
            // is a ConstraintLayout and throws ClassCastException otherwise.
            return new WallpaperSetAsBinding((ConstraintLayout) view, adFrameLayout, adLayout,
                    groupSetAs, closeIcon, progressContainer, adLoadingText, actionText,
                    backgroundView, bottomView, topView, wheelPicker);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view, for example one ending in id/ad_layout.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root passed to the constructor.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
