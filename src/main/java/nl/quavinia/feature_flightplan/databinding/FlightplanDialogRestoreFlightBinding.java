/*
 * Binds the flightplan_dialog_restore_flight layout, a ConstraintLayout root with seven required
 * children: btnAbortAll, btnClose, btnCompleteAll, flLoading, llContent, pbLoader and rvItems. The
 * inflate overloads build the view tree, and bind looks up each id in that order, constructing the
 * object only if all are found. btnClose is typed as an ImageView, not a button class, so callers
 * get only ImageView members on it. A missing child stops the lookups at once and is reported by
 * its resource name.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import nl.quavinia.feature_flightplan.R;

public final class FlightplanDialogRestoreFlightBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnAbortAll;

  /**
   * Typed as ImageView, so only ImageView methods are available without a cast.
   */
  public final ImageView btnClose;

  public final MaterialButton btnCompleteAll;

  public final FrameLayout flLoading;

  public final LinearLayoutCompat llContent;

  public final ProgressBar pbLoader;

  public final RecyclerView rvItems;

  /**
   * Private; each argument arrives from bind already checked for null.
   */
  private FlightplanDialogRestoreFlightBinding(ConstraintLayout rootView,
      MaterialButton btnAbortAll, ImageView btnClose, MaterialButton btnCompleteAll,
      FrameLayout flLoading, LinearLayoutCompat llContent, ProgressBar pbLoader,
      RecyclerView rvItems) {
    this.rootView = rootView;
    this.btnAbortAll = btnAbortAll;
    this.btnClose = btnClose;
    this.btnCompleteAll = btnCompleteAll;
    this.flLoading = flLoading;
    this.llContent = llContent;
    this.pbLoader = pbLoader;
    this.rvItems = rvItems;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller must add getRoot to a hierarchy to show it.
   */
  public static FlightplanDialogRestoreFlightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FlightplanDialogRestoreFlightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is this layout's root; the parent is used only for
    // layout params until the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.flightplan_dialog_restore_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlightplanDialogRestoreFlightBinding bind(View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAbortAll;
      // Lookups run from the first id to the last; a later child is searched only if every earlier
      // one was found.
      MaterialButton btnAbortAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAbortAll == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCompleteAll;
      MaterialButton btnCompleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteAll == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new FlightplanDialogRestoreFlightBinding((ConstraintLayout) rootView, btnAbortAll,
          btnClose, btnCompleteAll, flLoading, llContent, pbLoader, rvItems);
    }
    // id identifies the first failure; for example, with btnAbortAll, btnClose and btnCompleteAll
    // found but flLoading absent, the message names flLoading, and llContent, pbLoader and rvItems
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
