/*
 * Wraps missions_upgrade_list_item, giving typed access to its LinearLayoutCompat root and the
 * btnPlans and btnUpgrade buttons. Both inflate overloads end in bind, which finds the two buttons
 * by id and throws if either is absent. A returned binding therefore always holds both buttons.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import nl.quavinia.feature_flightplan.R;

/**
 * Typed handle on missions_upgrade_list_item: the upgrade prompt with its two buttons.
 */
public final class MissionsUpgradeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnPlans;

  @NonNull
  public final MaterialButton btnUpgrade;

  private MissionsUpgradeListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnPlans, @NonNull MaterialButton btnUpgrade) {
    this.rootView = rootView;
    this.btnPlans = btnPlans;
    this.btnUpgrade = btnUpgrade;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionsUpgradeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied, since there are no parent
    // layout params to build.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionsUpgradeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.missions_upgrade_list_item, parent, false);
    // Passing attachToParent true with a null parent fails here, because addView is called on the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionsUpgradeListItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // btnPlans is checked before btnUpgrade, so if both are missing the message names btnPlans.
    missingId: {
      id = R.id.btnPlans;
      MaterialButton btnPlans = ViewBindings.findChildViewById(rootView, id);
      if (btnPlans == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      MaterialButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayoutCompat.
      return new MissionsUpgradeListItemBinding((LinearLayoutCompat) rootView, btnPlans,
          btnUpgrade);
    }
    // This is reached only by break. id names the first button not found, turned into its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
