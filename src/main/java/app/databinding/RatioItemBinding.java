/*
 * View binding whose root type depends on viewType: getRoot switches on it and casts the stored
 * parent to the matching layout class. inflate builds the CardView variant from the ratio item
 * layout. It checks that both required children exist and otherwise throws with the missing view's
 * resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.view.RatioImageView;
import com.valvobex.view.RatioLinearLayout;

public final class RatioItemBinding implements ViewBinding {

    public final int viewType;

    public final ViewGroup parent;

    public final View viewC;

    public final View viewD;

    public RatioItemBinding(
            ViewGroup parent,
            View viewC,
            View viewD,
            int viewType) {
        this.viewType = viewType;
        this.parent = parent;
        this.viewC = viewC;
        this.viewD = viewD;
    }

    /**
     * Inflates without attaching, so the caller is responsible for adding the root to parent.
     */
    public static RatioItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_general_ratioview, parent, false);
        int id;
        // Each lookup first stores its id, so a break leaves id naming the view that was not
        // found, and the code after the block reports that name.
        missingId: {
            id = R.id.imageView;
            RatioImageView imageView = view.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.tagIV;
            ImageView tagIV = view.findViewById(id);
            if (tagIV == null) {
                break missingId;
            }

            // The CardView constructor sets viewType 2 and pairs imageView with viewD and tagIV
            // with viewC.
            return new RatioItemBinding((CardView) view, imageView, tagIV);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Cases 0 and 5 return a LinearLayout, 1 a RatioLinearLayout, 2 and 4 a CardView, 3 and 6
        // a ConstraintLayout, and any other value a RelativeLayout. Each is a cast of parent that
        // throws ClassCastException if parent has another type.
        switch (viewType) {
            case 0:
                return getLinearLayout();
            case 1:
                return (RatioLinearLayout) parent;
            case 2:
                return getCardView();
            case 3:
                return getConstraintLayout();
            case 4:
                return getCardView();
            case 5:
                return getLinearLayout();
            case 6:
                return getConstraintLayout();
            default:
                return (RelativeLayout) parent;
        }
    }

    /** The banner page's preview image (theme_iteme_layout). */
    public final View getContentView() {
        return viewC;
    }

    /**
     * Both branches cast parent the same way, so the result does not depend on viewType;
     * getCardView and getConstraintLayout behave alike.
     */
    public final LinearLayout getLinearLayout() {
        switch (viewType) {
            case 0:
                return (LinearLayout) parent;
            default:
                return (LinearLayout) parent;
        }
    }

    public final CardView getCardView() {
        switch (viewType) {
            case 2:
                return (CardView) parent;
            default:
                return (CardView) parent;
        }
    }

    public final ConstraintLayout getConstraintLayout() {
        switch (viewType) {
            case 3:
                return (ConstraintLayout) parent;
            default:
                return (ConstraintLayout) parent;
        }
    }

    /**
     * Used by inflate: fixes viewType at 2, so getRoot casts parent to CardView.
     */
    public RatioItemBinding(
            CardView parent,
            RatioImageView viewD,
            ImageView viewC) {
        this.viewType = 2;
        this.parent = parent;
        this.viewD = viewD;
        this.viewC = viewC;
    }
}
