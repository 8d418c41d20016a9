/*
 * One view binding class is shared by several unrelated layouts, told apart by viewType. bind()
 * wraps the coins center native ad row as type 0, and the two-argument constructor wraps a
 * FrameLayout with an image view as type 3. The inflate methods add a gravity, parallax or video
 * wallpaper view to a parent as types 5, 6 and 7. getRoot switches on viewType to cast rootView or
 * containerView to the class that layout uses, so the type code and the stored views must agree or
 * the cast throws ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.valvobex.jbox2d.BoxRendererView;
import com.valvobex.view.HorizontalRecyclerView;
import com.valvobex.wallpaper.ui.detail.view.ParallaxPreviewSurfaceView;
import com.valvobex.wallpaper.ui.puzzle.store.StoreListView;

public final class CoinsCenterNativeAdMaxBinding implements ViewBinding {

    // Selects which layout this binding wraps and so how getRoot() casts the root view
    public final int viewType;
    public final View rootView;
    public final View containerView;

    public CoinsCenterNativeAdMaxBinding(View rootView, View containerView, int viewType) {
        this.viewType = viewType;
        this.rootView = rootView;
        this.containerView = containerView;
    }

    /**
     * Inflates without attaching so the view gets the parent's layout params, then adds it to
     * parent directly; the layout root is a BoxRendererView, stored as both rootView and
     * containerView.
     */
    public static CoinsCenterNativeAdMaxBinding inflateGravity(LayoutInflater inflater, FrameLayout parent) {
        View root = inflater.inflate(R.layout.layout_wallpaper_gravity, parent, false);
        parent.addView(root);

        if (root == null) {
            throw new NullPointerException("rootView");
        }

        BoxRendererView boxRendererView = (BoxRendererView) root;
        return new CoinsCenterNativeAdMaxBinding(boxRendererView, boxRendererView, 5);
    }

    /**
     * Same steps as inflateGravity, with a ParallaxPreviewSurfaceView root and type 6.
     */
    public static CoinsCenterNativeAdMaxBinding inflateParallax(LayoutInflater inflater, FrameLayout parent) {
        View root = inflater.inflate(R.layout.layout_wallpaper_parallax, parent, false);
        parent.addView(root);
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        ParallaxPreviewSurfaceView parallaxPreviewSurfaceView = (ParallaxPreviewSurfaceView) root;
        return new CoinsCenterNativeAdMaxBinding(
                parallaxPreviewSurfaceView, parallaxPreviewSurfaceView, 6);
    }

    /**
     * Same steps again, with a PlayerView root and type 7.
     */
    public static CoinsCenterNativeAdMaxBinding inflateVideo(LayoutInflater inflater, FrameLayout parent) {
        View root = inflater.inflate(R.layout.layout_wallpaper_video, parent, false);
        parent.addView(root);
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        PlayerView playerView = (PlayerView) root;
        return new CoinsCenterNativeAdMaxBinding(playerView, playerView, 7);
    }

    /**
     * Type 3 keeps the frame in containerView, which getRoot returns, and the image in rootView,
     * which getIvPiece returns.
     */
    public CoinsCenterNativeAdMaxBinding(FrameLayout containerView, AppCompatImageView rootView) {
        viewType = 3;
        this.containerView = containerView;
        this.rootView = rootView;
    }

    /**
     * Both branches cast rootView to CardView, so calling this for a viewType whose rootView is
     * not a CardView throws ClassCastException.
     */
    public final CardView getCardView() {
        switch (viewType) {
            case 0:
                return (CardView) rootView;
            default:
                return (CardView) rootView;
        }
    }

    @Override
    public final View getRoot() {
        switch (viewType) {
            case 0:
                return getCardView();

            case 1:
                return getCardView();

            case 2:
                return (HorizontalRecyclerView) rootView;

            case 3:
                return (FrameLayout) containerView;

            case 4:
                return (StoreListView) rootView;

            case 5:
                return (BoxRendererView) rootView;

            case 6:
                return (ParallaxPreviewSurfaceView) rootView;

            case 7:
                return (PlayerView) rootView;

            // Any type outside 0 to 7, which only the three-argument constructor can set, expects
            // a TextView in rootView.
            default:
                return (TextView) rootView;
        }
    }


    /** The coins center's MAX native ad row (coins_center_native_ad_max): a card and the ad's frame. */
    public static CoinsCenterNativeAdMaxBinding bind(View rootView) {
        // adLayout is looked up by id with no null check, so getAdLayout returns null if the row
        // has no such view.
        return new CoinsCenterNativeAdMaxBinding(rootView, rootView.findViewById(R.id.adLayout), 0);
    }

    public final FrameLayout getAdLayout() {
        return (FrameLayout) containerView;
    }

    /** The piece image of a puzzle piece row (item_puzzle_piece, type 3). */
    public final AppCompatImageView getIvPiece() {
        return (AppCompatImageView) rootView;
    }
}
