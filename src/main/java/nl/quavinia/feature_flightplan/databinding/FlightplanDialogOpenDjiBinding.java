/*
 * Binds the flightplan_dialog_open_dji layout: a LinearLayoutCompat root containing btnCancel and
 * the RecyclerView rvItems. The inflate overloads build the view tree and pass it to bind, which
 * finds both ids before calling the private constructor. Callers receive either a fully populated
 * binding or a NullPointerException naming the first missing view.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import nl.quavinia.feature_flightplan.R;

public final class FlightplanDialogOpenDjiBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final MaterialButton btnCancel;

  public final RecyclerView rvItems;

  private FlightplanDialogOpenDjiBinding(LinearLayoutCompat rootView, MaterialButton btnCancel,
      RecyclerView rvItems) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvItems = rvItems;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is returned detached and gets no container layout params.
   */
  public static FlightplanDialogOpenDjiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FlightplanDialogOpenDjiBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when present, only shapes layout params here; it is attached below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.flightplan_dialog_open_dji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlightplanDialogOpenDjiBinding bind(View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // A top view that is not a LinearLayoutCompat makes this cast throw.
      return new FlightplanDialogOpenDjiBinding((LinearLayoutCompat) rootView, btnCancel, rvItems);
    }
    // id keeps the value of the failed step: btnCancel if the first search fails, otherwise
    // rvItems.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
