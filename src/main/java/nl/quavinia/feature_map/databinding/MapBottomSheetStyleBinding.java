/*
 * Gives typed access to the map_bottom_sheet_style layout: a FrameLayout root with nine children.
 * These are five ImageViews, a nested FrameLayout, a LinearLayoutCompat, a RecyclerView and a
 * plain View. inflate hands the new root to bind, which resolves the children one by one and
 * builds the binding only after all nine are found. The fields are final and set once in the
 * private constructor, so a binding's references never change after bind returns.
 */
package nl.quavinia.feature_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_map.R;

public final class MapBottomSheetStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivDark;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivSatellite;

  @NonNull
  public final ImageView ivTopo;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayoutCompat llStyles;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final View vBgMask;

  private MapBottomSheetStyleBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView ivDark, @NonNull ImageView ivLight, @NonNull ImageView ivSatellite,
      @NonNull ImageView ivTopo, @NonNull FrameLayout layoutContent,
      @NonNull LinearLayoutCompat llStyles, @NonNull RecyclerView rvItems, @NonNull View vBgMask) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivDark = ivDark;
    this.ivLight = ivLight;
    this.ivSatellite = ivSatellite;
    this.ivTopo = ivTopo;
    this.layoutContent = layoutContent;
    this.llStyles = llStyles;
    this.rvItems = rvItems;
    this.vBgMask = vBgMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBottomSheetStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching and the root is attached explicitly, so
   * attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static MapBottomSheetStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_bottom_sheet_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBottomSheetStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The nine lookups run in this order: btnClose, ivDark, ivLight, ivSatellite, ivTopo,
    // layoutContent, llStyles, rvItems, vBgMask. If the first four succeed and ivTopo is absent,
    // id is R.id.ivTopo when the block is left, and the remaining lookups never run.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivDark;
      ImageView ivDark = ViewBindings.findChildViewById(rootView, id);
      if (ivDark == null) {
        break missingId;
      }

      id = R.id.ivLight;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.ivSatellite;
      ImageView ivSatellite = ViewBindings.findChildViewById(rootView, id);
      if (ivSatellite == null) {
        break missingId;
      }

      id = R.id.ivTopo;
      ImageView ivTopo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopo == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.llStyles;
      LinearLayoutCompat llStyles = ViewBindings.findChildViewById(rootView, id);
      if (llStyles == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // vBgMask is typed as plain View, so any view class with this id is accepted. The typed
      // lookups above instead throw ClassCastException when the class does not match.
      id = R.id.vBgMask;
      View vBgMask = ViewBindings.findChildViewById(rootView, id);
      if (vBgMask == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, because it is cast before construction.
      return new MapBottomSheetStyleBinding((FrameLayout) rootView, btnClose, ivDark, ivLight,
          ivSatellite, ivTopo, layoutContent, llStyles, rvItems, vBgMask);
    }
    // The exception reports the resource name of the id held in id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
