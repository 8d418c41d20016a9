/*
 * Holds direct references to the views of an ad card so callers can fill them without repeated
 * lookups. The constructor only stores the views it is given and does no lookup or null check, so
 * the caller must pass views from one inflated tree. getRoot returns the constraint layout passed
 * first.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class AdCardBinding implements androidx.viewbinding.ViewBinding {

    public final AppCompatTextView actionButton;

    public final CardView cardView;

    public final AppCompatTextView descriptionText;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;
    public final AppCompatImageView iconImage;
    public final FrameLayout adFrame;

    /**
     * Parameter order differs from field order, so match each view to its parameter name when
     * calling.
     */
    public AdCardBinding(ConstraintLayout rootLayout, CardView cardView, FrameLayout adFrame,AppCompatImageView iconImage,
                          TextView titleText, AppCompatTextView actionButton,
                          AppCompatTextView descriptionText) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.adFrame = adFrame;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
