/*
 * Wraps the library_sheet_checklist_create layout in a typed object whose fields point at its six
 * named child views and at its CoordinatorLayout root. Callers either inflate the layout through
 * one of the two inflate overloads, both of which end in bind, or pass a root they inflated
 * themselves straight to bind. bind looks up each child by id in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that id. An instance is
 * built only when all six are found, so a partly filled binding is never returned.
 */
package nl.quavinia.feature_library.databinding;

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

import com.google.android.material.button.MaterialButton;

import nl.quavinia.feature_library.R;

/**
 * Holds the library_sheet_checklist_create views: the dimming mask, the bottom sheet content and
 * its buttons. Once bind returns, every field is non-null.
 */
public final class LibrarySheetChecklistCreateBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which meets the ViewBinding contract while
   * returning the narrower CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnRemove;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Declared as a plain View, so callers get only the View API for the mask unless they cast it.
   */
  @NonNull
  public final View vBgMask;

  /**
   * Private, so the only way in is bind, which calls this once all six lookups have succeeded.
   */
  private LibrarySheetChecklistCreateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnRemove,
      @NonNull MaterialButton btnSave, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView rvItems, @NonNull View vBgMask) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRemove = btnRemove;
    this.btnSave = btnSave;
    this.layoutContent = layoutContent;
    this.rvItems = rvItems;
    this.vBgMask = vBgMask;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrarySheetChecklistCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with false, so the addView branch of the other overload is
    // never reached with that null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibrarySheetChecklistCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.library_sheet_checklist_create, parent, false);
    // If attachToParent is true while parent is null, this throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibrarySheetChecklistCreateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the shared error path after it, which
    // skips the constructor; the block ends in a return, so control never falls out of it
    // normally.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      MaterialButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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
      // The lookups run in order: btnClose, btnRemove, btnSave, layoutContent, rvItems, vBgMask.
      // If btnSave and vBgMask were both absent, the error would name only btnSave, because it is
      // checked first.
      View vBgMask = ViewBindings.findChildViewById(rootView, id);
      if (vBgMask == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new LibrarySheetChecklistCreateBinding((CoordinatorLayout) rootView, btnClose,
          btnRemove, btnSave, layoutContent, rvItems, vBgMask);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; for
    // an id these resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
