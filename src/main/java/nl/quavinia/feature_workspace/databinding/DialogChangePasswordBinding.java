/*
 * Wraps the dialog_change_password layout in a typed object that holds its LinearLayout root, the
 * cancel and save MaterialButtons, three TextInputEditText fields for the old, new and confirm
 * passwords, and the TextInputLayout for each of them. Either inflate overload inflates the layout
 * and hands the root to bind; bind can also be called directly on a root that already exists. bind
 * looks up all eight children by id in a fixed order and gives up at the first one that is absent,
 * throwing a NullPointerException that names it. Only a complete set reaches the constructor, so
 * every field of a returned binding is set.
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
 * Typed handle on dialog_change_password: a LinearLayout root with the old, new and confirm
 * password fields, their layouts, and the cancel and save buttons.
 */
public final class DialogChangePasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etOldPassword;

  @NonNull
  public final TextInputLayout layoutConfirmPassword;

  @NonNull
  public final TextInputLayout layoutNewPassword;

  /**
   * Each edit field has its own layout field found under a separate id, so the three pairs are
   * matched only by their names, not by any check in this code.
   */
  @NonNull
  public final TextInputLayout layoutOldPassword;

  /**
   * Private, so bind is the only caller, and it reaches this only after all eight lookups have
   * succeeded.
   */
  private DialogChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText etConfirmPassword, @NonNull TextInputEditText etNewPassword,
      @NonNull TextInputEditText etOldPassword, @NonNull TextInputLayout layoutConfirmPassword,
      @NonNull TextInputLayout layoutNewPassword, @NonNull TextInputLayout layoutOldPassword) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.layoutConfirmPassword = layoutConfirmPassword;
    this.layoutNewPassword = layoutNewPassword;
    this.layoutOldPassword = layoutOldPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with false, so the addView call in the overload below is never reached
    // with that null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    // When attachToParent is true but parent is null, this throws a NullPointerException and bind
    // never runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // A lookup that fails breaks out of this labelled block straight to the error path below; the
    // block's own end is a return, so success never falls through to that path.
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

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      TextInputEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.layoutConfirmPassword;
      TextInputLayout layoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.layoutNewPassword;
      TextInputLayout layoutNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewPassword == null) {
        break missingId;
      }

      id = R.id.layoutOldPassword;
      TextInputLayout layoutOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldPassword == null) {
        // The checks run btnCancel, btnSave, etConfirmPassword, etNewPassword, etOldPassword, then
        // the three layouts in the same order. If etNewPassword and layoutOldPassword were both
        // absent, the message would name etNewPassword, because it is checked first.
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogChangePasswordBinding((LinearLayout) rootView, btnCancel, btnSave,
          etConfirmPassword, etNewPassword, etOldPassword, layoutConfirmPassword,
          layoutNewPassword, layoutOldPassword);
    }
    // getResourceName gives the full package:type/entry name of the id last assigned, which is the
    // one that failed; an id these resources do not know makes the call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the NonNull promise
    // on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
