/*
 * Binds the activity_wallpaper_detail layout and exposes its twenty-four child views as final
 * fields, covering ads, coins, like, author, apply and download controls and view groups. Both
 * inflate overloads end in bind, which resolves each child through find and passes them in a fixed
 * order to the private constructor. Because find throws on any absent ID, a binding exists only
 * when every view is present. getRoot returns the ConstraintLayout at the top of the tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/** View binding of layout/activity_wallpaper_detail: the A/B test version of the wallpaper detail page (WallpaperDetailTestActivity) */
public final class WallpaperDetailBinding2 implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so getRoot can return it without a cast.
     */
    private final ConstraintLayout rootView;
    public final CardView adFrameLayout;
    public final FrameLayout adLayout;
    /**
     * cancelLayout, okLayout, dialogDimLayer and watchAdLayout are typed as plain View, so any
     * widget class with those IDs can be bound.
     */
    public final View cancelLayout;
    public final TextView coinsBalanceTV;
    public final FrameLayout coinsEntryLayout;
    public final View dialogDimLayer;
    /**
     * A ConstraintLayout Group sets its visibility on every view it references, so functionGroup,
     * groupNativePlan and groupOriginPlan each show or hide a whole set of views at once.
     */
    public final Group functionGroup;
    public final ImageView ivAuthor;
    public final ImageView ivBack;
    public final AppCompatImageView ivLikeWallpaper;
    public final ImageView ivLuckyAction;
    public final ImageView ivSubscribe;
    public final FrameLayout likeLayout;
    public final View okLayout;
    public final TextView tvAdLoading;
    public final TextView tvFunction;
    public final TextView tvWallpaperAuthor;
    public final FrameLayout valueLayout;
    public final TextView valueTV;
    public final View watchAdLayout;
    public final Group groupNativePlan;
    public final Group groupOriginPlan;
    public final TextView tvWallpaperApply;
    public final TextView tvWallpaperDownload;

    /**
     * Arguments are assigned field by field in parameter order. That order must match the call in
     * bind, because several neighbouring parameters share a type and a swap would still compile.
     */
    private WallpaperDetailBinding2(ConstraintLayout rootView, CardView adFrameLayout, FrameLayout adLayout, View cancelLayout, TextView coinsBalanceTV, FrameLayout coinsEntryLayout, View dialogDimLayer, Group functionGroup, ImageView ivAuthor, ImageView ivBack, AppCompatImageView ivLikeWallpaper, ImageView ivLuckyAction, ImageView ivSubscribe, FrameLayout likeLayout, View okLayout, TextView tvAdLoading, TextView tvFunction, TextView tvWallpaperAuthor, FrameLayout valueLayout, TextView valueTV, View watchAdLayout, Group groupNativePlan, Group groupOriginPlan, TextView tvWallpaperApply, TextView tvWallpaperDownload) {
        this.rootView = rootView;
        this.adFrameLayout = adFrameLayout;
        this.adLayout = adLayout;
        this.cancelLayout = cancelLayout;
        this.coinsBalanceTV = coinsBalanceTV;
        this.coinsEntryLayout = coinsEntryLayout;
        this.dialogDimLayer = dialogDimLayer;
        this.functionGroup = functionGroup;
        this.ivAuthor = ivAuthor;
        this.ivBack = ivBack;
        this.ivLikeWallpaper = ivLikeWallpaper;
        this.ivLuckyAction = ivLuckyAction;
        this.ivSubscribe = ivSubscribe;
        this.likeLayout = likeLayout;
        this.okLayout = okLayout;
        this.tvAdLoading = tvAdLoading;
        this.tvFunction = tvFunction;
        this.tvWallpaperAuthor = tvWallpaperAuthor;
        this.valueLayout = valueLayout;
        this.valueTV = valueTV;
        this.watchAdLayout = watchAdLayout;
        this.groupNativePlan = groupNativePlan;
        this.groupOriginPlan = groupOriginPlan;
        this.tvWallpaperApply = tvWallpaperApply;
        this.tvWallpaperDownload = tvWallpaperDownload;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WallpaperDetailBinding2 inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no effect until it is attached
        // somewhere.
        return inflate(inflater, null, false);
    }

    public static WallpaperDetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout parameters
        // from it, while the explicit addView below does the attaching; parent must not be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_wallpaper_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WallpaperDetailBinding2 bind(View rootView) {
        // Each cast throws ClassCastException if the view with that ID has an incompatible type.
        // The lookups run in argument order, so the first missing ID stops the bind.
        return new WallpaperDetailBinding2((ConstraintLayout) rootView,
                (CardView) find(rootView, R.id.adFrameLayout),
                (FrameLayout) find(rootView, R.id.adLayout),
                (View) find(rootView, R.id.cancelLayout),
                (TextView) find(rootView, R.id.coinsBalanceTV),
                (FrameLayout) find(rootView, R.id.coinsEntryLayout),
                (View) find(rootView, R.id.dialogDimLayer),
                (Group) find(rootView, R.id.functionGroup),
                (ImageView) find(rootView, R.id.ivAuthor),
                (ImageView) find(rootView, R.id.ivBack),
                (AppCompatImageView) find(rootView, R.id.ivLikeWallpaper),
                (ImageView) find(rootView, R.id.ivLuckyAction),
                (ImageView) find(rootView, R.id.ivSubscribe),
                (FrameLayout) find(rootView, R.id.likeLayout),
                (View) find(rootView, R.id.okLayout),
                (TextView) find(rootView, R.id.tvAdLoading),
                (TextView) find(rootView, R.id.tvFunction),
                (TextView) find(rootView, R.id.tvWallpaperAuthor),
                (FrameLayout) find(rootView, R.id.valueLayout),
                (TextView) find(rootView, R.id.valueTV),
                (View) find(rootView, R.id.watchAdLayout),
                (Group) find(rootView, R.id.groupNativePlan),
                (Group) find(rootView, R.id.groupOriginPlan),
                (TextView) find(rootView, R.id.tvWallpaperApply),
                (TextView) find(rootView, R.id.tvWallpaperDownload));
    }

    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric ID into its resource name for the message; if the
            // resources do not know the ID, that call throws instead.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
