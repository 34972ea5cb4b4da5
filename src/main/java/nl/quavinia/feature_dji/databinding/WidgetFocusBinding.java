/*
 * Holds the focus widget's focus icon, value seek bar and mask view as final fields, each looked
 * up once by ID under a ConstraintLayout root. The inflate overloads build the widget and delegate
 * to bind. bind stops at the first missing ID and reports it in a NullPointerException, so a
 * returned binding always has all three views.
 */
package nl.quavinia.feature_dji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_dji.R;

/**
 * Binds R.layout.widget_focus: the focus point, its value seek bar and the mask over that bar which
 * takes the touches.
 */
public final class WidgetFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFocus;

  /**
   * sbValue must be a SeekBar or a subclass under that ID. Its progress and listeners are not
   * touched here.
   */
  @NonNull
  public final SeekBar sbValue;

  /**
   * vMask is bound as a plain View, so only its ID matters, not its class.
   */
  @NonNull
  public final View vMask;

  private WidgetFocusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFocus,
      @NonNull SeekBar sbValue, @NonNull View vMask) {
    this.rootView = rootView;
    this.ivFocus = ivFocus;
    this.sbValue = sbValue;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFocusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivFocus;
      ImageView ivFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.sbValue;
      SeekBar sbValue = ViewBindings.findChildViewById(rootView, id);
      if (sbValue == null) {
        break missingId;
      }

      id = R.id.vMask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // All three were found, so ivFocus, sbValue and vMask go into the constructor in that order,
      // with the root cast to ConstraintLayout.
      return new WidgetFocusBinding((ConstraintLayout) rootView, ivFocus, sbValue, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
