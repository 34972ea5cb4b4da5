/*
 * Binds the core_sheet_picker tree under a CoordinatorLayout root. It exposes the close image,
 * done text, content container, number picker, title and vBgMask view. inflate builds the tree and
 * passes the root to bind, which checks six children in order and returns a binding only when all
 * are present. The picker's range, values and listeners are not set here, so the caller configures
 * them on the picker field.
 */
package nl.quavinia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.core.R;

/**
 * Typed handle on core_sheet_picker: a sheet with one number picker.
 */
public final class CoreSheetPickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as TextView rather than as a button class, so the view with this id may be any TextView
   * subclass.
   */
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final LinearLayout clContent;

  /**
   * A plain android.widget.NumberPicker. Its min, max and displayed values keep their defaults
   * until the caller sets them.
   */
  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBgMask;

  private CoreSheetPickerBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnDone, @NonNull LinearLayout clContent, @NonNull NumberPicker picker,
      @NonNull TextView tvTitle, @NonNull View vBgMask) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.clContent = clContent;
    this.picker = picker;
    this.tvTitle = tvTitle;
    this.vBgMask = vBgMask;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreSheetPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreSheetPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView does the attaching.
    View root = inflater.inflate(R.layout.core_sheet_picker, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreSheetPickerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // The six lookups run in the order btnClose, btnDone, clContent, picker, tvTitle, vBgMask. If
    // picker is missing, id holds R.id.picker at the break, and that name is the one reported.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.clContent;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.picker;
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBgMask;
      View vBgMask = ViewBindings.findChildViewById(rootView, id);
      if (vBgMask == null) {
        break missingId;
      }

      // The cast comes last, so a root of the wrong type is only detected after all six children
      // were found.
      return new CoreSheetPickerBinding((CoordinatorLayout) rootView, btnClose, btnDone, clContent, picker, tvTitle, vBgMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
