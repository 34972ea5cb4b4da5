/*
 * Wraps the dialog_change_email layout in a typed object that holds its LinearLayout root, two
 * MaterialButtons, two TextInputEditText fields and the two TextInputLayouts that belong to them.
 * Both inflate overloads finish in bind, and bind can also be handed a root that was inflated
 * elsewhere. bind looks up the six children by id, stops at the first one that is absent and
 * throws a NullPointerException naming it. A returned instance therefore has every field set.
 */
package nl.quavinia.feature_workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.quavinia.feature_workspace.R;

/**
 * Typed handle on dialog_change_email: a LinearLayout root with the email and password fields,
 * their layouts, and the cancel and save buttons.
 */
public final class DialogChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * The edit field and its layout wrapper are found by separate ids, so renaming one of them in
   * the layout breaks only that one lookup.
   */
  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutPassword;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private DialogChangeEmailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassword,
      @NonNull TextInputLayout layoutEmail, @NonNull TextInputLayout layoutPassword) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.layoutEmail = layoutEmail;
    this.layoutPassword = layoutPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent with false, which keeps the null away from addView in the overload
    // below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_change_email, parent, false);
    // A true flag with a null parent throws a NullPointerException here, before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeEmailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; success always
    // leaves through the return inside it.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        // The checks run btnCancel, btnSave, etEmail, etPassword, layoutEmail, layoutPassword. If
        // etPassword and layoutEmail were both absent, the error would report etPassword alone.
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogChangeEmailBinding((LinearLayout) rootView, btnCancel, btnSave, etEmail,
          etPassword, layoutEmail, layoutPassword);
    }
    // Converts the numeric id to its full package:type/entry resource name for the message; an id
    // these resources do not know makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
