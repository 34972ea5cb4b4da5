/*
 * Binds the flightplan_dialog_manual_setup layout: a LinearLayoutCompat root with a
 * MaterialButton, a TextInputEditText and a TextInputLayout. The inflate overloads produce the
 * view, and bind resolves btnConfirm, etSerial and layoutSerial in that order before constructing
 * the object. Any missing child ends the binding with a NullPointerException carrying that child's
 * resource name, so every returned instance has all three views.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.quavinia.feature_flightplan.R;

public final class FlightplanDialogManualSetupBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final MaterialButton btnConfirm;

  /**
   * Found on its own through the root, not through layoutSerial, so both references come from the
   * same tree search.
   */
  public final TextInputEditText etSerial;

  public final TextInputLayout layoutSerial;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private FlightplanDialogManualSetupBinding(LinearLayoutCompat rootView,
      MaterialButton btnConfirm, TextInputEditText etSerial, TextInputLayout layoutSerial) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etSerial = etSerial;
    this.layoutSerial = layoutSerial;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The root is created without a parent and not attached, so the caller must place getRoot
   * itself.
   */
  public static FlightplanDialogManualSetupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FlightplanDialogManualSetupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; with attachToParent true the
    // parent must be non-null, because it is added there next.
    View root = inflater.inflate(R.layout.flightplan_dialog_manual_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlightplanDialogManualSetupBinding bind(View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etSerial;
      TextInputEditText etSerial = ViewBindings.findChildViewById(rootView, id);
      if (etSerial == null) {
        break missingId;
      }

      id = R.id.layoutSerial;
      TextInputLayout layoutSerial = ViewBindings.findChildViewById(rootView, id);
      if (layoutSerial == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayoutCompat.
      return new FlightplanDialogManualSetupBinding((LinearLayoutCompat) rootView, btnConfirm,
          etSerial, layoutSerial);
    }
    // If btnConfirm and etSerial resolve but layoutSerial does not, id equals R.id.layoutSerial
    // here and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
