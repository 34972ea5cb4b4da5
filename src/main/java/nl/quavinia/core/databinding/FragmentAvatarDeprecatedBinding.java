/*
 * Holds the avatar fragment's view tree. inflate builds it and bind checks three children by id
 * before constructing the binding. Beside the view fields it carries two mutable slots, a model
 * and a lifecycle owner, which start null and keep whatever was last set, and the views never read
 * them.
 */
package nl.quavinia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.core.R;
import nl.quavinia.core.custom_views.avatar_deprecated.AvatarViewModel;

/**
 * Typed handle on fragment_avatar_deprecated: the placeholder, the chosen image and the add button.
 * It keeps the data-binding variables the fragment sets (model, lifecycle owner); the layout binds
 * no expressions to them.
 */
public final class FragmentAvatarDeprecatedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivPlaceholder;

  /**
   * Null until setModel is called, and a later call replaces the earlier value.
   */
  @Nullable
  private AvatarViewModel mModel;

  /**
   * Null until setLifecycleOwner is called, and each call overwrites it.
   */
  @Nullable
  private LifecycleOwner mLifecycleOwner;

  private FragmentAvatarDeprecatedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnAdd, @NonNull ImageView ivContent,
      @NonNull ImageView ivPlaceholder) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivContent = ivContent;
    this.ivPlaceholder = ivPlaceholder;
  }

  /**
   * Stores the reference only, without updating any view.
   */
  public void setModel(@Nullable AvatarViewModel model) {
    mModel = model;
  }

  @Nullable
  public AvatarViewModel getModel() {
    return mModel;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    mLifecycleOwner = lifecycleOwner;
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_avatar_deprecated, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarDeprecatedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // Lookups run in the order btnAdd, ivContent, ivPlaceholder, so when several are missing only
    // the first is reported.
    missingId: {
      id = R.id.btnAdd;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentAvatarDeprecatedBinding((FrameLayout) rootView, btnAdd, ivContent,
          ivPlaceholder);
    }
    // id still holds the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
