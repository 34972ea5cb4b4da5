/*
 * Gives typed access to the views of the fragment_missions layout. inflate creates the layout and
 * passes its root to bind. bind looks up all eight views by id and throws if any one is missing,
 * so a returned binding never holds a null field. getRoot returns the ConstraintLayout that bind
 * received.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import nl.quavinia.feature_flightplan.R;

@SuppressWarnings("all")
public final class FragmentMissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTopbar;

  @NonNull
  public final LinearLayoutCompat llPlaceholder;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvPlaceholderDesc;

  @NonNull
  public final TextView tvPlaceholderTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentMissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTopbar, @NonNull LinearLayoutCompat llPlaceholder,
      @NonNull ProgressBar pbLoader, @NonNull RecyclerView rvItems,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TabLayout tabs,
      @NonNull TextView tvPlaceholderDesc, @NonNull TextView tvPlaceholderTitle) {
    this.rootView = rootView;
    this.flTopbar = flTopbar;
    this.llPlaceholder = llPlaceholder;
    this.pbLoader = pbLoader;
    this.rvItems = rvItems;
    this.shimmer = shimmer;
    this.tabs = tabs;
    this.tvPlaceholderDesc = tvPlaceholderDesc;
    this.tvPlaceholderTitle = tvPlaceholderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not tied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root; attaching, when asked, is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_missions, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Each null lookup breaks out of this block, skipping the return. id still names the view that
    // failed, because it is reassigned before each lookup.
    missingId: {
      id = R.id.flTopbar;
      FrameLayout flTopbar = ViewBindings.findChildViewById(rootView, id);
      if (flTopbar == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      LinearLayoutCompat llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // The result type is inferred from this variable, so a view of another class under the
      // shimmer id would throw ClassCastException here.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvPlaceholderDesc;
      TextView tvPlaceholderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderDesc == null) {
        break missingId;
      }

      id = R.id.tvPlaceholderTitle;
      TextView tvPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and fails with ClassCastException otherwise.
      return new FragmentMissionsBinding((ConstraintLayout) rootView, flTopbar, llPlaceholder,
          pbLoader, rvItems, shimmer, tabs, tvPlaceholderDesc, tvPlaceholderTitle);
    }
    // Reached only through a break; getResourceName gives the readable name of the missing id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
