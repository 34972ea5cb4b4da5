package nl.quavinia.feature_dji.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_dji.R;

/**
 * Binds R.layout.widget_fpv, a merge layout: the video surface and its loader live directly in the
 * FPVWidget that inflates them, so that view is the root of this binding.
 */
public final class WidgetFpvBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final SurfaceView surface;

  private WidgetFpvBinding(@NonNull View rootView, @NonNull ProgressBar pbLoader,
      @NonNull SurfaceView surface) {
    this.rootView = rootView;
    this.pbLoader = pbLoader;
    this.surface = surface;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root is a merge tag, so its views are inflated straight into parent, which then
   * serves as the root of the binding.
   */
  @NonNull
  public static WidgetFpvBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_fpv, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetFpvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.surface;
      SurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      return new WidgetFpvBinding(rootView, pbLoader, surface);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
