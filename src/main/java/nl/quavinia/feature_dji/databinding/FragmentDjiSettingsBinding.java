/*
 * Exposes the settings screen's five child views as final fields after one lookup pass: a compose
 * view, the outside area, the progress cover, the item list and a SettingsTabLayout. Both inflate
 * overloads create the screen from its layout and pass the root to bind. bind checks each ID in
 * turn and throws a NullPointerException naming the first absent view. Only when all are present
 * does it build the binding, with the root cast to ConstraintLayout.
 */
package nl.quavinia.feature_dji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.dji.widgets.ui.settings.SettingsTabLayout;
import nl.quavinia.feature_dji.R;

/**
 * Binds R.layout.fragment_dji_settings: the tab strip, the list of setting blocks, the loading cover
 * and a compose view that hosts dialogs. The view with ID compose_view is bound as composeView.
 */
public final class FragmentDjiSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final View outsideView;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * SettingsTabLayout comes from the widgets package, so the layout must declare that class or a
   * subclass under settingsTabLayout for the assignment in bind to succeed.
   */
  @NonNull
  public final SettingsTabLayout settingsTabLayout;

  private FragmentDjiSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull View outsideView,
      @NonNull FrameLayout progressLayout, @NonNull RecyclerView rvItems,
      @NonNull SettingsTabLayout settingsTabLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.outsideView = outsideView;
    this.progressLayout = progressLayout;
    this.rvItems = rvItems;
    this.settingsTabLayout = settingsTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDjiSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDjiSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached when attachToParent is false, so the caller then owns placing getRoot()
    // in the hierarchy.
    View root = inflater.inflate(R.layout.fragment_dji_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDjiSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order compose_view, outsideView, progressLayout, rvItems,
    // settingsTabLayout. For example, with the first four found and settingsTabLayout missing, id
    // ends at R.id.settingsTabLayout, and the exception names it after four successful searches.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.outsideView;
      View outsideView = ViewBindings.findChildViewById(rootView, id);
      if (outsideView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.settingsTabLayout;
      SettingsTabLayout settingsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsTabLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new FragmentDjiSettingsBinding((ConstraintLayout) rootView, composeView, outsideView,
          progressLayout, rvItems, settingsTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
