/*
 * Gives typed access to the two text views of a settings action row. inflate builds the row layout
 * and hands its root to bind, which looks up tvButton, then tvTitle, and either returns a binding
 * holding both or throws naming the first absent id.
 */
package nl.quavinia.feature_dji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_dji.R;

/**
 * Binds R.layout.dji_settings_action_list_item: a settings row with a title and a text button.
 */
public final class DjiSettingsActionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvTitle;

  private DjiSettingsActionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvButton = tvButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiSettingsActionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiSettingsActionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dji_settings_action_list_item, parent, false);
    // The view is added by addView only on request, never by the inflater; parent must then be
    // non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiSettingsActionListItemBinding bind(@NonNull View rootView) {
    // The compiler accepts reading id after the labeled block because every break follows an
    // assignment to it.
    int id;
    missingId: {
      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new DjiSettingsActionListItemBinding((ConstraintLayout) rootView, tvButton, tvTitle);
    }
    // Only reached via break, so id is the one that came back null; with tvButton present and
    // tvTitle absent it is R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
