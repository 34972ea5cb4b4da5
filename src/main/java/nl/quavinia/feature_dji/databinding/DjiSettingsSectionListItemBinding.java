/*
 * Binds a FrameLayout-rooted section header layout to its single title view. Both inflate paths
 * end in bind, which requires tvTitle to exist below the root and throws with its resource name
 * otherwise.
 */
package nl.quavinia.feature_dji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_dji.R;

/**
 * Binds R.layout.dji_settings_section_list_item: a section header inside a settings block.
 */
public final class DjiSettingsSectionListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after tvTitle was found, so the field is never null.
   */
  private DjiSettingsSectionListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiSettingsSectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiSettingsSectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens afterwards through addView, so a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dji_settings_section_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiSettingsSectionListItemBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold R.id.tvTitle when the throw is reached.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new DjiSettingsSectionListItemBinding((FrameLayout) rootView, tvTitle);
    }
    // The resource name lets the message identify the view even though only the numeric id was
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
