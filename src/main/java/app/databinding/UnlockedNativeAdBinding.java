/*
 * View binding for a native ad card that can be built from three view shapes, each marked by its
 * own viewType and chosen by constructor overload through the parameter types. inflate builds the
 * home feed ad layout, checks each required view by id in a fixed order and uses the type-0
 * constructor. The first missing view stops the search and becomes a NullPointerException naming
 * its resource. getRoot ignores the type and always returns rootCard.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class UnlockedNativeAdBinding implements ViewBinding {

    public final int viewType;
    public final CardView rootCard;
    public final TextView adBody;
    /**
     * Declared as View because types 0 and 1 store a Button here and type 2 stores a
     * RelativeLayout.
     */
    public final View adCta;
    public final TextView adHeadline;
    public final ImageView adChoice;
    /**
     * An ImageView for types 0 and 1, a MediaView for type 2.
     */
    public final View adIcon;
    public final CardView adIconCard;
    public final NativeAdView adView;
    /**
     * Holds a CardView for types 0 and 1 but the adBtn TextView for type 2.
     */
    public final View cardView;

    /**
     * The overloads differ only in parameter order and types, so the static types of the arguments
     * decide which viewType is set.
     */
    public UnlockedNativeAdBinding(
            CardView rootCard,
            TextView adBody,
            Button adCta,
            TextView adHeadline,
            ImageView adChoice,
            CardView adIconCard,
            NativeAdView adView,
            CardView cardView,
            ImageView adIcon
    ) {
        viewType = 1;
        this.rootCard = rootCard;
        this.adBody = adBody;
        this.adCta = adCta;
        this.adHeadline = adHeadline;
        this.adChoice = adChoice;
        this.adIconCard = adIconCard;
        this.adView = adView;
        this.cardView = cardView;
        this.adIcon = adIcon;
    }

    public UnlockedNativeAdBinding(
            CardView rootCard,
            TextView adBody,
            ImageView adChoice,
            Button adCta,
            TextView adHeadline,
            ImageView adIcon,
            CardView adIconCard,
            NativeAdView adView,
            CardView cardView
    ) {
        viewType = 0;
        this.rootCard = rootCard;
        this.adBody = adBody;
        this.adChoice = adChoice;
        this.adCta = adCta;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adIconCard = adIconCard;
        this.adView = adView;
        this.cardView = cardView;
    }

    public UnlockedNativeAdBinding(
            CardView rootCard,
            TextView adBody,
            TextView adHeadline,
            TextView adBtn,
            ImageView adChoice,
            CardView adIconCard,
            MediaView adIcon,
            NativeAdView adView,
            RelativeLayout adCta
    ) {
        viewType = 2;
        this.rootCard = rootCard;
        this.adBody = adBody;
        this.adHeadline = adHeadline;
        cardView = adBtn;
        this.adChoice = adChoice;
        this.adIconCard = adIconCard;
        this.adIcon = adIcon;
        this.adView = adView;
        this.adCta = adCta;
    }

    public static UnlockedNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent) {

        // parent only supplies layout params; the view is not attached, so the caller must add
        // getRoot() to a hierarchy.
        View root = inflater.inflate(R.layout.ad_native_home_feed, parent, false);

        // Holds the id of the first required view that is missing
        int id;
        // Labelled block: each failed lookup records its id and breaks out to the throw below,
        // while reaching the return skips the throw.
        missingId:
        {
            TextView adBody = root.findViewById(R.id.adBody);
            if (adBody == null) {
                id = R.id.adBody;
                break missingId;
            }
            ImageView adChoice = root.findViewById(R.id.adChoice);
            if (adChoice == null) {
                id = R.id.adChoice;
                break missingId;
            }
            Button adCta = root.findViewById(R.id.adCta);
            if (adCta == null) {
                id = R.id.adCta;
                break missingId;
            }
            TextView adHeadline = root.findViewById(R.id.adHeadline);
            if (adHeadline == null) {
                id = R.id.adHeadline;
                break missingId;
            }
            ImageView adIcon = root.findViewById(R.id.adIcon);
            if (adIcon == null) {
                id = R.id.adIcon;
                break missingId;
            }
            // The icon card is not looked up; the root card itself is used, so rootCard and
            // adIconCard end up as the same object.
            CardView adIconCard = (CardView) root;

            NativeAdView adView = root.findViewById(R.id.adView);
            if (adView == null) {
                id = R.id.adView;
                break missingId;
            }

            CardView cardView = root.findViewById(R.id.cardView);
            if (cardView == null) {
                id = R.id.cardView;
                break missingId;
            }

            // The root is cast again here, so the layout root must be a CardView or a
            // ClassCastException is thrown.
            return new UnlockedNativeAdBinding((CardView) root, adBody, adChoice, adCta,
                    adHeadline, adIcon, adIconCard, adView, cardView);
        }

        // getResourceName gives the full package:type/entry name. For example, if adBody and
        // adChoice are found but adCta is not, id holds R.id.adCta and the message names that
        // entry.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // The switch has only a default branch, so viewType never changes the root.
        switch (viewType) {
            default:
                return rootCard;
        }
    }

}
