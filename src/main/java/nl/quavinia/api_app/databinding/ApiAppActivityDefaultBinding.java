/*
 * Wraps an inflated api_app_activity_default tree so callers reach its views through typed fields
 * instead of id lookups. Both inflate overloads end in bind, which runs every lookup once and is
 * the only caller of the private constructor. A missing required view stops bind with a
 * NullPointerException naming that view, but either navigation bar may come back null. The binding
 * keeps only final view references and no other state.
 */
package nl.quavinia.api_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigationrail.NavigationRailView;

import nl.quavinia.api_app.MovableActionButton;
import nl.quavinia.api_app.R;

/**
 * Typed handle on api_app_activity_default: a ConstraintLayout root with required btnLog, fragmentContainer and
 * sheetContainer; bottomNav and sideNav are optional, so a layout may hold either bar.
 */
public final class ApiAppActivityDefaultBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final BottomNavigationView bottomNav;

  @NonNull
  public final MovableActionButton btnLog;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout sheetContainer;

  @Nullable
  public final NavigationRailView sideNav;

  private ApiAppActivityDefaultBinding(@NonNull ConstraintLayout rootView,
      @Nullable BottomNavigationView bottomNav, @NonNull MovableActionButton btnLog,
      @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout sheetContainer,
      @Nullable NavigationRailView sideNav) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.btnLog = btnLog;
    this.fragmentContainer = fragmentContainer;
    this.sheetContainer = sheetContainer;
    this.sideNav = sideNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApiAppActivityDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApiAppActivityDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so parent only supplies layout params.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.api_app_activity_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApiAppActivityDefaultBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // Required views are checked in declaration order, so the first absent one is the one
    // reported. For example, with btnLog and sheetContainer both missing, the message names
    // btnLog.
    missingId: {
      // The optional bars are looked up without a check: a null means this layout lacks that bar.
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, R.id.bottomNav);

      id = R.id.btnLog;
      MovableActionButton btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.sheetContainer;
      FrameLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      NavigationRailView sideNav = ViewBindings.findChildViewById(rootView, R.id.sideNav);

      // The cast fails with ClassCastException when rootView is not a ConstraintLayout, even if
      // every view was found.
      return new ApiAppActivityDefaultBinding((ConstraintLayout) rootView, bottomNav, btnLog,
          fragmentContainer, sheetContainer, sideNav);
    }
    // This line is reached only through break missingId. getResourceName gives the
    // package:type/entry form, so the message ends in something like <package>:id/btnLog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
