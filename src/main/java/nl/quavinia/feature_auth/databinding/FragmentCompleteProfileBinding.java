/*
 * Wraps the fragment_complete_profile layout in a binding whose public final fields give typed
 * access to seven of its child views. Both inflate overloads end in bind: the layout resource is
 * inflated, the root is optionally added to a parent, and then bind looks up each required id in a
 * fixed order. The first id that is missing stops the lookup with a NullPointerException that
 * names it, so an instance only exists once every field has been found. getRoot hands back the
 * root view that bind received.
 */
package nl.quavinia.feature_auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.quavinia.core.custom_views.QuaviniaButton;
import nl.quavinia.feature_auth.R;

/**
 * Typed handle on fragment_complete_profile: a ConstraintLayout root with the avatar fragment
 * container, both name fields with their layouts, and the back and complete buttons.
 */
public final class FragmentCompleteProfileBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView avatar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final QuaviniaButton btnComplete;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  /**
   * Private, so bind is the only way to create an instance, and every argument comes from a lookup
   * that has already passed its null check.
   */
  private FragmentCompleteProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView avatar, @NonNull ImageView btnBack,
      @NonNull QuaviniaButton btnComplete, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputLayout firstNameLayout,
      @NonNull TextInputLayout lastNameLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnBack = btnBack;
    this.btnComplete = btnComplete;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_complete_profile, parent, false);
    // Runs after inflation with attachToParent false, so the view is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteProfileBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, so reaching the
    // return means all seven views were found. For example, if etLastName is absent, avatar
    // through etFirstName resolve, id is set to R.id.etLastName, the null check breaks, and the
    // error names etLastName.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id.
      FragmentContainerView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      QuaviniaButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.firstNameLayout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.lastNameLayout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCompleteProfileBinding((ConstraintLayout) rootView, avatar, btnBack,
          btnComplete, etFirstName, etLastName, firstNameLayout, lastNameLayout);
    }
    // getResourceName turns the failing id into its package:type/entry name, giving a readable
    // message in place of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
