/*
 * Gives a library list screen typed access to its back and add buttons, title, search field, item
 * list, shimmer loader and placeholder views. inflate builds the tree from fragment_library_list
 * and hands the root to bind. bind resolves nine children by id in declaration order and stops at
 * the first one it cannot find. The private constructor runs only after all nine are found, so a
 * binding never exists with part of its views missing. The fields are final, so a binding stays
 * tied to one inflated tree for its whole life.
 */
package nl.quavinia.feature_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import nl.quavinia.feature_library.R;

/**
 * Holds the fragment_library_list views: search field, list, shimmer loader and the empty
 * placeholder. Once bind returns, every field is non-null.
 */
public final class FragmentLibraryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance and every instance has passed all nine
   * lookups.
   */
  private FragmentLibraryListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAdd,
      @NonNull ImageView btnBack, @NonNull EditText etSearch, @NonNull ImageView ivPlaceholder,
      @NonNull LinearLayout llPlaceholder, @NonNull RecyclerView rvItems,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView tvPlaceholder,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.ivPlaceholder = ivPlaceholder;
    this.llPlaceholder = llPlaceholder;
    this.rvItems = rvItems;
    this.shimmer = shimmer;
    this.tvPlaceholder = tvPlaceholder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped, because no parent layout params
    // exist to build from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_library_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on a detached root as well, since it searches the root's own subtree rather than
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // Each lookup sets id before it searches. For example, if rvItems and tvTitle were both
    // absent, id would be R.id.rvItems when the block breaks, and the message would name rvItems.
    missingId: {
      id = R.id.btnAdd;
      // The generic lookup is cast to the declared type on assignment, so a view of another class
      // with this id throws ClassCastException instead of being treated as missing.
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      // llPlaceholder is a LinearLayout separate from ivPlaceholder and tvPlaceholder, and each is
      // looked up on its own.
      LinearLayout llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // The shimmer view is required like the others: if it is absent, bind fails even though the
      // list itself was found.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentLibraryListBinding((ConstraintLayout) rootView, btnAdd, btnBack, etSearch,
          ivPlaceholder, llPlaceholder, rvItems, shimmer, tvPlaceholder, tvTitle);
    }
    // This is reached only through break, with id naming the first absent view. getResourceName
    // gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers catching a missing view must
    // catch that type and read the name from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
