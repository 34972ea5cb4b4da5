/*
 * Wraps the fragment_forgot_password layout in a binding that exposes its back and next buttons,
 * the email input layout and its edit text as typed fields. Inflation goes through the two inflate
 * overloads into bind. bind resolves the four ids in a fixed order and throws on the first one
 * that is missing, so a returned binding never holds a null field.
 */
package nl.quavinia.feature_auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.quavinia.core.custom_views.QuaviniaButton;
import nl.quavinia.feature_auth.R;

/**
 * Typed handle on fragment_forgot_password: a ConstraintLayout root with the email field, its
 * layout, and the back and send buttons.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final QuaviniaButton btnNext;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText etEmail;

  /**
   * Only bind calls this, after all four views have been found.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull QuaviniaButton btnNext,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText etEmail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.emailLayout = emailLayout;
    this.etEmail = etEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below with id still holding the failing lookup. For
    // example, a layout without emailLayout passes btnBack and btnNext, fails on R.id.emailLayout,
    // and etEmail is never looked up.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      QuaviniaButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btnBack, btnNext,
          emailLayout, etEmail);
    }
    // The id becomes a package:type/entry resource name, so the exception reports which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
