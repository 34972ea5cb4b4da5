/*
 * Wraps one inflated flightplan_restore_flight_list_item layout in typed references to its three
 * buttons and two text views. Both inflate overloads build the view tree, optionally add it to a
 * parent and pass it to bind, which looks up each required child by id. bind either returns a
 * binding holding those views with the root, or throws naming the first id it could not find, so
 * every instance has all fields set.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import nl.quavinia.feature_flightplan.R;

public final class FlightplanRestoreFlightListItemBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to LinearLayoutCompat there; a root of any other
   * type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnAbort;

  @NonNull
  public final MaterialButton btnComplete;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Three MaterialButton and two TextView parameters share types, so an argument swapped in the
   * call from bind would still compile but attach the wrong view to a field.
   */
  private FlightplanRestoreFlightListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnAbort, @NonNull MaterialButton btnComplete,
      @NonNull MaterialButton btnContinue, @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAbort = btnAbort;
    this.btnComplete = btnComplete;
    this.btnContinue = btnContinue;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightplanRestoreFlightListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightplanRestoreFlightListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return parent instead of the item
    // root; parent still shapes the root's layout params. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.flightplan_restore_flight_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightplanRestoreFlightListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.btnAbort;
      MaterialButton btnAbort = ViewBindings.findChildViewById(rootView, id);
      if (btnAbort == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      MaterialButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FlightplanRestoreFlightListItemBinding((LinearLayoutCompat) rootView, btnAbort,
          btnComplete, btnContinue, tvDate, tvName);
    }
    // If the lookups stop at tvDate, for example, id still holds R.id.tvDate and the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
