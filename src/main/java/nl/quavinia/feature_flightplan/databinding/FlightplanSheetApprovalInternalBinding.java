/*
 * Gives typed access to the views of the flightplan_sheet_approval_internal layout: a close
 * button, a content container, a RecyclerView, a title text and a background mask view. The
 * inflate overloads inflate that layout and pass the root to bind. bind finds all five views or
 * throws, and only then calls the private constructor.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_flightplan.R;

public final class FlightplanSheetApprovalInternalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBgMask;

  private FlightplanSheetApprovalInternalBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull ConstraintLayout clContent,
      @NonNull RecyclerView rvItems, @NonNull TextView tvTitle, @NonNull View vBgMask) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clContent = clContent;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
    this.vBgMask = vBgMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightplanSheetApprovalInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; when attachToParent is true, the root is
   * attached afterwards by addView, which then needs a non-null parent.
   */
  @NonNull
  public static FlightplanSheetApprovalInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flightplan_sheet_approval_internal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each search, so a missing view breaks out with id naming it; for example, with
   * rvItems absent, the message names rvItems, and tvTitle and vBgMask are never searched.
   */
  @NonNull
  public static FlightplanSheetApprovalInternalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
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

      // The cast requires the layout's top element to be a FrameLayout; any other root type throws
      // ClassCastException here even though all five views were found.
      return new FlightplanSheetApprovalInternalBinding((FrameLayout) rootView, btnClose, clContent,
          rvItems, tvTitle, vBgMask);
    }
    // The numeric id is turned into its resource name, so the exception message points at the ID
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
