/*
 * Gives typed access to a settings select row: the outer ConstraintLayout, the LinearLayout
 * container of the select, and three text views. bind checks the four children in the order
 * selectContainer, tvSelectTitle, tvSubtitle, tvTitle and stops at the first one missing; inflate
 * creates the layout and passes it to bind. The binding holds references only and sets no text,
 * visibility or listeners.
 */
package nl.quavinia.feature_dji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_dji.R;

/**
 * Binds R.layout.dji_settings_select_list_item: a settings row whose value is picked from a drop-down.
 * tvSubtitle starts hidden and is shown only for rows that have a subtitle.
 */
public final class DjiSettingsSelectListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout selectContainer;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes all four children after checking each.
   */
  private DjiSettingsSelectListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout selectContainer, @NonNull TextView tvSelectTitle,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.selectContainer = selectContainer;
    this.tvSelectTitle = tvSelectTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiSettingsSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiSettingsSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does so only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dji_settings_select_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiSettingsSelectListItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the throw can name it.
    int id;
    missingId: {
      id = R.id.selectContainer;
      // The generic lookup is cast on assignment, so a view with this id that is not a
      // LinearLayout throws ClassCastException here instead of returning null.
      LinearLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.tvSelectTitle;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      // tvSubtitle is required like the others; a layout without it fails bind even if the row
      // never shows a subtitle.
      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException.
      return new DjiSettingsSelectListItemBinding((ConstraintLayout) rootView, selectContainer,
          tvSelectTitle, tvSubtitle, tvTitle);
    }
    // With selectContainer and tvTitle both absent, id holds R.id.selectContainer, the first in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
