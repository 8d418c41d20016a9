package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Data-binding base for an item with a title, an image and a subtitle.
 */
public abstract class TextImageBinding extends androidx.databinding.t_2 {

    public static final int layoutId = 0;

    // title
    public final AppCompatTextView titleText;

    // icon
    public final AppCompatImageView iconView;

    // subTitle
    public final AppCompatTextView subtitleText;


    /**
     * Parameter names differ from fields; tvLastPlayTime fills subtitleText and imgCover fills
     * iconView.
     */
    public TextImageBinding(
            View view,
            AppCompatTextView tvTitle,
            AppCompatImageView imgCover,
            AppCompatTextView tvLastPlayTime
    ) {
        super(view, 0, null);

        this.titleText = tvTitle;
        this.iconView = imgCover;
        this.subtitleText = tvLastPlayTime;
    }
}
