/*
 * Inflates the puzzle screen layout and exposes its thirteen child views as public fields,
 * covering the ad container, the piece list and the grade and health texts. The only entry point
 * inflates with no parent and hands the root to the private constructor, which looks up every
 * child by ID in a single pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ui.puzzle.PuzzlePathView;
import com.valvobex.wallpaper.ui.puzzle.view.PuzzleProgressView;
import com.valvobex.wallpaper.ui.views.ComerMarkLayout;

/** View binding of puzzle, the puzzle game screen. */
public final class PuzzleBinding implements ViewBinding {
    private final View rootView;
    public final FrameLayout puzzleRootView;
    public final FrameLayout adLayout;
    public final ImageView ivOriginPuzzle;
    public final ImageView ivPuzzleStore;
    public final ImageView ivStopPuzzle;
    public final PuzzlePathView piecePath;
    public final PuzzleProgressView progressView;
    public final RecyclerView recyclerPiece;
    public final ComerMarkLayout sceneHint;
    public final ComerMarkLayout sceneLiveBox;
    public final ComerMarkLayout sceneOrigin;
    public final TextView tvPuzzleGrade;
    public final TextView tvPuzzleHealth;

    private PuzzleBinding(View rootView) {
        this.rootView = rootView;
        // Every lookup is a plain findViewById, so an ID the layout lacks gives a null field. The
        // generic return type is cast on assignment, so a view of the wrong type, such as one
        // expected as a PuzzlePathView, PuzzleProgressView or ComerMarkLayout, throws
        // ClassCastException here.
        puzzleRootView = rootView.findViewById(R.id.puzzleRootView);
        adLayout = rootView.findViewById(R.id.adLayout);
        ivOriginPuzzle = rootView.findViewById(R.id.ivOriginPuzzle);
        ivPuzzleStore = rootView.findViewById(R.id.ivPuzzleStore);
        ivStopPuzzle = rootView.findViewById(R.id.ivStopPuzzle);
        piecePath = rootView.findViewById(R.id.piecePath);
        progressView = rootView.findViewById(R.id.progressView);
        recyclerPiece = rootView.findViewById(R.id.recyclerPiece);
        sceneHint = rootView.findViewById(R.id.sceneHint);
        sceneLiveBox = rootView.findViewById(R.id.sceneLiveBox);
        sceneOrigin = rootView.findViewById(R.id.sceneOrigin);
        tvPuzzleGrade = rootView.findViewById(R.id.tvPuzzleGrade);
        tvPuzzleHealth = rootView.findViewById(R.id.tvPuzzleHealth);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PuzzleBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's own layout_ attributes are ignored, and the caller decides
        // where the returned root goes.
        return new PuzzleBinding(inflater.inflate(R.layout.puzzle, null, false));
    }
}
