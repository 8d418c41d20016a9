/*
 * Inflates one tab view of the props store, a LinearLayout holding an icon and a label, and keeps
 * references to both. The root is exposed as the public llTabView field and also returned by
 * getRoot, so the tab strip can host it directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/** View binding of item_puzzle_store_tab, the icon and title of a tab of the props store. */
public final class ItemPuzzleStoreTabBinding implements ViewBinding {
    public final LinearLayout llTabView;
    public final ImageView ivTabAction;
    public final TextView tvTabText;

    private ItemPuzzleStoreTabBinding(LinearLayout rootView) {
        llTabView = rootView;
        ivTabAction = rootView.findViewById(R.id.iv_tab_action);
        tvTabText = rootView.findViewById(R.id.tv_tab_text);
    }

    @Override
    public View getRoot() {
        return llTabView;
    }

    public static ItemPuzzleStoreTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_puzzle_store_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast fails unless the layout's root is a LinearLayout; the two children are found
        // without null checks.
        return new ItemPuzzleStoreTabBinding((LinearLayout) root);
    }
}
