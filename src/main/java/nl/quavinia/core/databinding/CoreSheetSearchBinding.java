/*
 * Binds the core_sheet_search tree under a CoordinatorLayout root and exposes nine child views:
 * the close image, done text, content container, search field and its frame, item list, loading
 * frame, title and vBgMask. inflate creates the tree and passes its root to bind. There every
 * child is looked up and checked in a fixed order before the binding is built. Text watching, list
 * updates and showing or hiding the loading frame are left to the caller through these fields.
 */
package nl.quavinia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.core.R;

/**
 * Typed handle on core_sheet_search: a sheet with a search field over a list and a loading overlay.
 */
public final class CoreSheetSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final LinearLayout clContent;

  /**
   * The search text is read from here. This binding attaches no watcher, so filtering as the user
   * types has to be wired by the caller.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * Its visibility is not changed here. It shows whatever the layout sets until the caller toggles
   * it.
   */
  @NonNull
  public final FrameLayout flLoading;

  /**
   * Only referenced here. The adapter and layout manager come from the caller.
   */
  @NonNull
  public final RecyclerView rvItems;

  /**
   * Distinct from etSearch: this is the FrameLayout with id searchLayout, looked up separately and
   * required just the same.
   */
  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBgMask;

  private CoreSheetSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnDone, @NonNull LinearLayout clContent, @NonNull EditText etSearch,
      @NonNull FrameLayout flLoading, @NonNull RecyclerView rvItems,
      @NonNull FrameLayout searchLayout, @NonNull TextView tvTitle, @NonNull View vBgMask) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.clContent = clContent;
    this.etSearch = etSearch;
    this.flLoading = flLoading;
    this.rvItems = rvItems;
    this.searchLayout = searchLayout;
    this.tvTitle = tvTitle;
    this.vBgMask = vBgMask;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreSheetSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation. The root gets no layout params from the XML until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreSheetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView does the attaching.
    View root = inflater.inflate(R.layout.core_sheet_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreSheetSearchBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // The nine lookups run in the order btnClose, btnDone, clContent, etSearch, flLoading,
    // rvItems, searchLayout, tvTitle, vBgMask. For example, a layout lacking flLoading reports
    // flLoading after four successful lookups, and nothing after it is checked.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.clContent;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBgMask;
      View vBgMask = ViewBindings.findChildViewById(rootView, id);
      if (vBgMask == null) {
        break missingId;
      }

      // The constructor takes the root first, then the nine children in the same order they were
      // looked up.
      return new CoreSheetSearchBinding((CoordinatorLayout) rootView, btnClose, btnDone, clContent, etSearch, flLoading, rvItems, searchLayout, tvTitle, vBgMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
