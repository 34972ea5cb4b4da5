/*
 * Binds the core_sheet_list tree under a CoordinatorLayout root and exposes its close image,
 * content container, item list and vBgMask view. bind looks up the four children and stops at the
 * first one missing, throwing with that id's resource name. Otherwise it casts the root and
 * returns the filled binding. The inflate overloads only produce the root, optionally add it to a
 * parent, and then call bind.
 */
package nl.quavinia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.core.R;

/**
 * Typed handle on core_sheet_list: a sheet holding a plain list.
 */
public final class CoreSheetListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * The list is only referenced here. Its adapter, layout manager and item data come from the
   * caller.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final View vBgMask;

  private CoreSheetListBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout layoutContent, @NonNull RecyclerView rvItems, @NonNull View vBgMask) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutContent = layoutContent;
    this.rvItems = rvItems;
    this.vBgMask = vBgMask;
  }

  /**
   * Returns the CoordinatorLayout root to hand to whatever hosts the sheet.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView does the attaching.
    View root = inflater.inflate(R.layout.core_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreSheetListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // The order is btnClose, layoutContent, rvItems, vBgMask. When layoutContent is missing,
    // rvItems and vBgMask are never looked up.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.vBgMask;
      View vBgMask = ViewBindings.findChildViewById(rootView, id);
      if (vBgMask == null) {
        break missingId;
      }

      return new CoreSheetListBinding((CoordinatorLayout) rootView, btnClose, layoutContent, rvItems, vBgMask);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
