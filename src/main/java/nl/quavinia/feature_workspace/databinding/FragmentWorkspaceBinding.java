package nl.quavinia.feature_workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.core.databinding.CoreIncludeItemTitleClickableBinding;
import nl.quavinia.feature_workspace.R;

/**
 * Typed handle on fragment_workspace: a ConstraintLayout root with the inbox and profile buttons,
 * the notification count, the workspace selector (clSelect with ivAvatar and tvName) and the three
 * included link rows.
 */
public final class FragmentWorkspaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnInbox;

  @NonNull
  public final ImageView btnProfile;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final CoreIncludeItemTitleClickableBinding includeFeedback;

  @NonNull
  public final CoreIncludeItemTitleClickableBinding includeMaintenance;

  @NonNull
  public final CoreIncludeItemTitleClickableBinding includeTraining;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotificationsCount;

  private FragmentWorkspaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnInbox,
      @NonNull ImageView btnProfile, @NonNull ConstraintLayout clSelect,
      @NonNull CoreIncludeItemTitleClickableBinding includeFeedback,
      @NonNull CoreIncludeItemTitleClickableBinding includeMaintenance,
      @NonNull CoreIncludeItemTitleClickableBinding includeTraining, @NonNull ImageView ivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvNotificationsCount) {
    this.rootView = rootView;
    this.btnInbox = btnInbox;
    this.btnProfile = btnProfile;
    this.clSelect = clSelect;
    this.includeFeedback = includeFeedback;
    this.includeMaintenance = includeMaintenance;
    this.includeTraining = includeTraining;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvNotificationsCount = tvNotificationsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_workspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkspaceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnInbox;
      ImageView btnInbox = ViewBindings.findChildViewById(rootView, id);
      if (btnInbox == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      ImageView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.clSelect;
      ConstraintLayout clSelect = ViewBindings.findChildViewById(rootView, id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.includeFeedback;
      View includeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (includeFeedback == null) {
        break missingId;
      }
      // Wrapped only after the null check; the nested bind may still throw for views missing
      // inside the included layout.
      CoreIncludeItemTitleClickableBinding includeFeedback1 =
          CoreIncludeItemTitleClickableBinding.bind(includeFeedback);

      id = R.id.includeMaintenance;
      View includeMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (includeMaintenance == null) {
        break missingId;
      }
      // Wrapped only after the null check; the nested bind may still throw for views missing
      // inside the included layout.
      CoreIncludeItemTitleClickableBinding includeMaintenance1 =
          CoreIncludeItemTitleClickableBinding.bind(includeMaintenance);

      id = R.id.includeTraining;
      View includeTraining = ViewBindings.findChildViewById(rootView, id);
      if (includeTraining == null) {
        break missingId;
      }
      // Wrapped only after the null check; the nested bind may still throw for views missing
      // inside the included layout.
      CoreIncludeItemTitleClickableBinding includeTraining1 =
          CoreIncludeItemTitleClickableBinding.bind(includeTraining);

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotificationsCount;
      TextView tvNotificationsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentWorkspaceBinding((ConstraintLayout) rootView, btnInbox, btnProfile,
          clSelect, includeFeedback1, includeMaintenance1, includeTraining1, ivAvatar, tvName,
          tvNotificationsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
