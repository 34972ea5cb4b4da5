/*
 * Wraps the bottom_sheet_analytics_consent layout and gives typed access to its root FrameLayout
 * and six child views. The inflate overloads build the view tree from the layout resource and pass
 * it to bind. bind looks up each required id in a fixed order and only then calls the private
 * constructor. A caller therefore gets either an object whose view fields are all non-null, or a
 * NullPointerException naming the first id that was not found.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import nl.quavinia.feature_flightplan.R;

public final class BottomSheetAnalyticsConsentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton btnAllow;

  public final MaterialButton btnDeny;

  public final ImageView ivIcon;

  public final LinearLayoutCompat layoutContent;

  public final TextView tvTitle;

  public final View vBgMask;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private BottomSheetAnalyticsConsentBinding(FrameLayout rootView, MaterialButton btnAllow,
      MaterialButton btnDeny, ImageView ivIcon, LinearLayoutCompat layoutContent,
      TextView tvTitle, View vBgMask) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnDeny = btnDeny;
    this.ivIcon = ivIcon;
    this.layoutContent = layoutContent;
    this.tvTitle = tvTitle;
    this.vBgMask = vBgMask;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and stays detached; the
   * caller must add getRoot to a hierarchy.
   */
  public static BottomSheetAnalyticsConsentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetAnalyticsConsentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, and the
    // parent is still used to build layout params. Attaching happens separately below, so
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.bottom_sheet_analytics_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetAnalyticsConsentBinding bind(View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAllow;
      MaterialButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnDeny;
      MaterialButton btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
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

      // The layout's top view must be a FrameLayout or this cast throws ClassCastException.
      return new BottomSheetAnalyticsConsentBinding((FrameLayout) rootView, btnAllow, btnDeny,
          ivIcon, layoutContent, tvTitle, vBgMask);
    }
    // Only reached by a break, so id holds the failed lookup; if btnAllow and btnDeny are found
    // but ivIcon is not, the message carries ivIcon's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
