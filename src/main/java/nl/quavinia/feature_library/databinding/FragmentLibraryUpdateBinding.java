/*
 * Turns the library update layout into a holder of typed references: a container for a nested
 * fragment, a back image, a save button and a list. The inflate overloads create the view tree and
 * pass its root to bind, and bind can also wrap a tree inflated elsewhere. bind searches for the
 * four views in a fixed order and stops at the first one it cannot find, so a returned holder
 * never carries a partial set.
 */
package nl.quavinia.feature_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.core.custom_views.QuaviniaButton;
import nl.quavinia.feature_library.R;

/**
 * Holds the fragment_library_update views; avatar hosts the image picker fragment. Once bind
 * returns, every field is non-null.
 */
public final class FragmentLibraryUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView avatar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final QuaviniaButton btnSave;

  @NonNull
  public final RecyclerView rvItems;

  private FragmentLibraryUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView avatar, @NonNull ImageView btnBack,
      @NonNull QuaviniaButton btnSave, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_library_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryUpdateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      // avatar is looked up first, so when several views are absent the error names avatar before
      // any other.
      FragmentContainerView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      // The generic lookup is cast to QuaviniaButton at assignment, so a view of another type
      // under this id throws ClassCastException.
      QuaviniaButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentLibraryUpdateBinding((ConstraintLayout) rootView, avatar, btnBack, btnSave,
          rvItems);
    }
    // Example: a layout missing rvItems passes the first three lookups, leaves id at R.id.rvItems,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
