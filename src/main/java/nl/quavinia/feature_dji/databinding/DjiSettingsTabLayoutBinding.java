/*
 * Inflates a merge layout of six tab icons into a caller-supplied ViewGroup and wraps that group
 * and the six ImageViews in one binding. inflate attaches the icons to parent and then hands
 * parent to bind, which finds each icon by id in a fixed order and throws on the first one
 * missing. No new container is created, so getRoot returns the caller's parent, which can hold
 * other children as well.
 */
package nl.quavinia.feature_dji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_dji.R;

/**
 * Binds R.layout.dji_settings_tab_layout, a merge layout: the six tab icons live directly in the
 * SettingsTabLayout that inflates them, so that view is the root of this binding.
 */
public final class DjiSettingsTabLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever the caller passed in; bind never casts it, so any
   * view that contains the six ids can serve as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView controllerTab;

  @NonNull
  public final ImageView droneTab;

  @NonNull
  public final ImageView followTerrainTab;

  @NonNull
  public final ImageView gimbalTab;

  @NonNull
  public final ImageView settingsTab;

  @NonNull
  public final ImageView streamingTab;

  private DjiSettingsTabLayoutBinding(@NonNull View rootView, @NonNull ImageView controllerTab,
      @NonNull ImageView droneTab, @NonNull ImageView followTerrainTab,
      @NonNull ImageView gimbalTab, @NonNull ImageView settingsTab,
      @NonNull ImageView streamingTab) {
    this.rootView = rootView;
    this.controllerTab = controllerTab;
    this.droneTab = droneTab;
    this.followTerrainTab = followTerrainTab;
    this.gimbalTab = gimbalTab;
    this.settingsTab = settingsTab;
    this.streamingTab = streamingTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root is a merge tag, so its views are inflated straight into parent, which then
   * serves as the root of the binding.
   */
  @NonNull
  public static DjiSettingsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null parent fail
    // with the message "parent" before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument call attaches to parent. LayoutInflater only accepts a merge root when
    // given a parent and attachToRoot true, which is why there is no detached inflate variant
    // here.
    inflater.inflate(R.layout.dji_settings_tab_layout, parent);
    // parent itself is bound, so the id lookups search the icons that were just added to it.
    return bind(parent);
  }

  @NonNull
  public static DjiSettingsTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; if droneTab and gimbalTab are both
      // absent, the exception names droneTab only.
      id = R.id.controllerTab;
      ImageView controllerTab = ViewBindings.findChildViewById(rootView, id);
      if (controllerTab == null) {
        break missingId;
      }

      id = R.id.droneTab;
      ImageView droneTab = ViewBindings.findChildViewById(rootView, id);
      if (droneTab == null) {
        break missingId;
      }

      id = R.id.followTerrainTab;
      ImageView followTerrainTab = ViewBindings.findChildViewById(rootView, id);
      if (followTerrainTab == null) {
        break missingId;
      }

      id = R.id.gimbalTab;
      ImageView gimbalTab = ViewBindings.findChildViewById(rootView, id);
      if (gimbalTab == null) {
        break missingId;
      }

      id = R.id.settingsTab;
      ImageView settingsTab = ViewBindings.findChildViewById(rootView, id);
      if (settingsTab == null) {
        break missingId;
      }

      id = R.id.streamingTab;
      ImageView streamingTab = ViewBindings.findChildViewById(rootView, id);
      if (streamingTab == null) {
        break missingId;
      }

      return new DjiSettingsTabLayoutBinding(rootView, controllerTab, droneTab, followTerrainTab,
          gimbalTab, settingsTab, streamingTab);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
