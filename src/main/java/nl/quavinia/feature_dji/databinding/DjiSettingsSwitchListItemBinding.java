/*
 * Binds a settings switch row, exposing the ConstraintLayout root, the SwitchCompat and its title.
 * inflate builds the row and passes the root to bind, which finds switchButton and then tvTitle
 * and throws naming the first one absent. The switch's checked state and listener are left to the
 * caller.
 */
package nl.quavinia.feature_dji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_dji.R;

/**
 * Binds R.layout.dji_settings_switch_list_item: a settings row with a title and an on/off switch.
 */
public final class DjiSettingsSwitchListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup casts on assignment, so a platform Switch with this id, which is not a
   * SwitchCompat, fails bind with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final TextView tvTitle;

  private DjiSettingsSwitchListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiSettingsSwitchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiSettingsSwitchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; it joins parent only through
    // addView.
    View root = inflater.inflate(R.layout.dji_settings_switch_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiSettingsSwitchListItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still names the missing view.
    int id;
    missingId: {
      id = R.id.switchButton;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DjiSettingsSwitchListItemBinding((ConstraintLayout) rootView, switchButton,
          tvTitle);
    }
    // With switchButton present and tvTitle absent, id is R.id.tvTitle and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
