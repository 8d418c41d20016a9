/*
 * Binds the set-as dialog: three text options for wallpaper, lock screen or both with dividers
 * between them, a progress bar, a loading label, an ad card and a group of the set options.
 * inflate checks eleven views one after another, building the binding only when all are present.
 * Otherwise it throws with the name of the first absent id. getRoot returns the constraint-layout
 * root for the dialog to show.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

public final class SetAsDialogBinding implements androidx.viewbinding.ViewBinding {
    public final ProgressBar progressBar;

    public final TextView setAsBothText;
    public final TextView setAsScreenlockText;

    public final TextView setAsWallpaperText;
    public final View setAsBothDivider;
    public final View setAsScreenlockDivider;

    public final TextView loadingText;
    public final CardView adCard;
    public final Group groupSet;
    public final ConstraintLayout rootLayout;

    public SetAsDialogBinding(ConstraintLayout constraintLayout, CardView adCard,
                               Group groupSet, ProgressBar progressBar,
                               View setAsBothDivider, TextView setAsBothText,
                               View setAsScreenlockDivider,TextView setAsScreenlockText,
                               TextView setAsWallpaperText,TextView loadingText) {
        this.rootLayout = constraintLayout;
        this.adCard = adCard;
        this.groupSet = groupSet;
        this.progressBar = progressBar;
        this.setAsBothDivider = setAsBothDivider;
        this.setAsBothText = setAsBothText;
        this.setAsScreenlockDivider = setAsScreenlockDivider;
        this.setAsScreenlockText = setAsScreenlockText;
        this.setAsWallpaperText = setAsWallpaperText;
        this.loadingText = loadingText;
    }


    public static SetAsDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent supplies layout params but attach is false, so the caller adds the root
        // itself; viewGroup may be null.
        View inflate = layoutInflater.inflate(R.layout.dialog_wallpaper_set_as_ab, viewGroup, false);
        // i tracks the id being checked, so the exception below names the view that was absent;
        // with no setAsScreenlockTV, i is R.id.setAsScreenlockTV when control leaves the nest.
        int i = R.id.ad_layout;
        // The view with id ad_layout is a CardView here and is stored as adCard.
        CardView cardView = inflate.findViewById(R.id.ad_layout);
        if (cardView != null) {
            i = R.id.bottom_space;
            // bottom_space and top_space are required but not kept; the binding has no field for
            // them.
            if (inflate.findViewById(R.id.bottom_space) != null) {
                i = R.id.group_set;
                Group group = inflate.findViewById(R.id.group_set);
                if (group != null) {
                    i = R.id.progressBar;
                    ProgressBar progressBar = inflate.findViewById(R.id.progressBar);
                    if (progressBar != null) {
                        i = R.id.setAsBothDivider;
                        View setAsBothDivider = inflate.findViewById(R.id.setAsBothDivider);
                        if (setAsBothDivider != null) {
                            i = R.id.setAsBothTV;
                            TextView setAsBothText = inflate.findViewById(R.id.setAsBothTV);
                            if (setAsBothText != null) {
                                i = R.id.setAsScreenlockDivider;
                                View setAsScreenlockDivider = inflate.findViewById(R.id.setAsScreenlockDivider);
                                if (setAsScreenlockDivider != null) {
                                    i = R.id.setAsScreenlockTV;
                                    TextView setAsScreenlockText = inflate.findViewById(R.id.setAsScreenlockTV);
                                    if (setAsScreenlockText != null) {
                                        i = R.id.setAsWallpaperTV;
                                        TextView setAsWallpaperText = inflate.findViewById(R.id.setAsWallpaperTV);
                                        if (setAsWallpaperText != null) {
                                            i = R.id.top_space;
                                            if (inflate.findViewById(R.id.top_space) != null) {
                                                i = R.id.tv_ad_loading;
                                                TextView loadingText = inflate.findViewById(R.id.tv_ad_loading);
                                                if (loadingText != null) {
                                                    // Arguments follow the constructor's order, not the
                                                    // lookup order.
                                                    return new SetAsDialogBinding((ConstraintLayout) inflate, cardView, group,progressBar, setAsBothDivider, setAsBothText, setAsScreenlockDivider, setAsScreenlockText,setAsWallpaperText,loadingText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check above fails; the message holds the full resource name of id i.
        throw new NullPointerException(String.format("Missing required view with ID: %s", inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
