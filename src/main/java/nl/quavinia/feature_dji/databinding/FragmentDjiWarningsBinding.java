/*
 * Binds the warnings panel's close icon, outside area and item list by ID under a ConstraintLayout
 * root. The inflate overloads create the panel and hand it to bind. bind resolves the IDs in a
 * fixed order and throws a NullPointerException naming the first missing one. A returned binding
 * always holds all three views.
 */
package nl.quavinia.feature_dji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_dji.R;

/**
 * Binds R.layout.fragment_dji_warnings: the warnings panel over the flight screen, with the area
 * outside it as a view of its own so a tap there can close the panel.
 */
public final class FragmentDjiWarningsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final View outsideView;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Each argument is stored once in a final field. The binding keeps these references for as long
   * as it lives, so through rootView it holds the whole view tree.
   */
  private FragmentDjiWarningsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull View outsideView, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.outsideView = outsideView;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDjiWarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDjiWarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is fixed here, but bind itself does not check which layout it receives. It
    // requires only that the three IDs exist below the root and that the root is a
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_dji_warnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDjiWarningsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.outsideView;
      View outsideView = ViewBindings.findChildViewById(rootView, id);
      if (outsideView == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      return new FragmentDjiWarningsBinding((ConstraintLayout) rootView, btnClose, outsideView,
          rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
