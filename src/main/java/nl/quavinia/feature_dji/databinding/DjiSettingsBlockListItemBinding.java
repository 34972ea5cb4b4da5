/*
 * Holds the root LinearLayout of a settings block item together with its title text and the nested
 * RecyclerView for that block's rows. bind finds rvItems first, then tvBlockTitle, inside the
 * given root and builds the binding only if both exist. inflate creates the layout and routes it
 * through bind; callers with an already inflated view can call bind directly.
 */
package nl.quavinia.feature_dji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_dji.R;

/**
 * Binds R.layout.dji_settings_block_list_item: a block title above the list of that block's rows.
 */
public final class DjiSettingsBlockListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding sets no adapter or layout manager on this list; the caller has to.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvBlockTitle;

  private DjiSettingsBlockListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItems, @NonNull TextView tvBlockTitle) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.tvBlockTitle = tvBlockTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjiSettingsBlockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjiSettingsBlockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate first, add later: with attachToRoot false the inflater returns the layout's own
    // root, so bind always receives it rather than the parent.
    View root = inflater.inflate(R.layout.dji_settings_block_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjiSettingsBlockListItemBinding bind(@NonNull View rootView) {
    // After the block, id is the first id in lookup order that was not found.
    int id;
    missingId: {
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvBlockTitle;
      TextView tvBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DjiSettingsBlockListItemBinding((LinearLayout) rootView, rvItems, tvBlockTitle);
    }
    // With rvItems missing the message names rvItems and tvBlockTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
