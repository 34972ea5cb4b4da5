/*
 * Wraps an inflated or existing core_dialog_subscription view tree and exposes its close image,
 * contact button and item list as typed final fields. Both inflate overloads end in bind. bind is
 * the single place the children are looked up and checked, so a binding object exists only when
 * every required child was found. The root stays private and is returned through getRoot for the
 * caller to show or add to a container.
 */
package nl.quavinia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import nl.quavinia.core.R;

/**
 * Typed handle on core_dialog_subscription: the feature list and the contact and close buttons.
 */
public final class CoreDialogSubscriptionBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to LinearLayout, so the layout's top element must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnContact;

  /**
   * Only the reference is held. No adapter or layout manager is attached here, so the caller must
   * set both before any items appear.
   */
  @NonNull
  public final RecyclerView rvItems;

  private CoreDialogSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnContact, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContact = btnContact;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_* attributes are not turned into layout params.
    // The container that later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView does the attaching.
    View root = inflater.inflate(R.layout.core_dialog_subscription, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogSubscriptionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContact;
      MaterialButton btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      return new CoreDialogSubscriptionBinding((LinearLayout) rootView, btnClose, btnContact, rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
