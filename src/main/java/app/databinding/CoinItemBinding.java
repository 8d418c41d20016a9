package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel;

/**
 * Base for a data-bound coin item; the generated subclass fills viewModel and turns it into view
 * values when bindings run.
 */
public abstract class CoinItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final FrameLayout container;

  public final TextView titleView;

  public final TextView amountView;

  protected CoinsCenterViewModel viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public CoinItemBinding(View view, FrameLayout container, TextView titleView, TextView amountView) {
    // The 2 is the count of observable local fields handed to ViewDataBinding, so observers are
    // tracked for two slots.
    super((Object) null, view, 2);
    this.container = container;
    this.titleView = titleView;
    this.amountView = amountView;
  }

    public CoinsCenterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CoinsCenterViewModel value) {
        viewModel = value;
        invalidateAll();
    }
}
