/*
 * Plain view binding for the chat wallpaper help layout: inflate builds the view tree and collects
 * the icon image and bottom view by id, and getRoot returns the ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

public final class ChatWallpaperHelpBinding implements ViewBinding {

    public final View bottomView;

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView iconImage;

    public ChatWallpaperHelpBinding(ConstraintLayout rootLayout, AppCompatImageView iconImage, View bottomView) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.bottomView = bottomView;
    }

    public static ChatWallpaperHelpBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller must add getRoot() to a hierarchy; the cast
        // throws ClassCastException if the layout root is not a ConstraintLayout, and lookups that
        // find no view leave their fields null.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.chat_wallpaper_help, null, false);
        return new ChatWallpaperHelpBinding(root, root.findViewById(R.id.iconImage), root.findViewById(R.id.bottomView));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
