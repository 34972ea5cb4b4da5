/*
 * Gives the connect screen's code typed access to its continue button, found once by ID under the
 * root. The inflate overloads create the screen and go through bind, which throws a
 * NullPointerException naming btnContinue if the button is absent.
 */
package nl.quavinia.feature_dji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_dji.R;

/**
 * Binds R.layout.fragment_connect: the waiting screen shown until the drone connects.
 */
public final class FragmentConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Button, so the view with ID btnContinue must be a Button or a subclass. Otherwise
   * the assignment from findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final Button btnContinue;

  private FragmentConnectBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root comes back unattached with layout params built for
    // parent. With true, it is added to parent by addView.
    View root = inflater.inflate(R.layout.fragment_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      return new FragmentConnectBinding((ConstraintLayout) rootView, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
