/*
 * Gives typed access to every view of the incident follow-up add/edit sheet: the close and save
 * controls, the content container, the description field, a loading frame, a document list, an
 * add-document text and a background view. inflate creates the tree detached, optionally adds it
 * to a parent and passes it to bind. bind resolves eight ids in a fixed order and either builds
 * the binding or throws, naming the first id that is absent.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import nl.quavinia.feature_flightplan.R;

/**
 * Typed handle on incident_sheet_add_edit_followup: the follow-up form sheet over its background
 * mask. Every view is required.
 */
public final class IncidentSheetAddEditFollowupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * A nested container inside the root, held as its own field so it can be addressed apart from
   * the root FrameLayout.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextInputEditText etDescription;

  /**
   * Has the same class as the root, but it is a separate child found by id and not the root
   * itself.
   */
  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final TextView tvAddDocument;

  /**
   * Typed as a plain View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View vBgMask;

  /**
   * Eight views plus the root are passed positionally; flLoading and the root are both
   * FrameLayouts, so only the argument order keeps them apart.
   */
  private IncidentSheetAddEditFollowupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnSave,
      @NonNull ConstraintLayout clContent, @NonNull TextInputEditText etDescription,
      @NonNull FrameLayout flLoading, @NonNull RecyclerView rvDocuments,
      @NonNull TextView tvAddDocument, @NonNull View vBgMask) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.clContent = clContent;
    this.etDescription = etDescription;
    this.flLoading = flLoading;
    this.rvDocuments = rvDocuments;
    this.tvAddDocument = tvAddDocument;
    this.vBgMask = vBgMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentSheetAddEditFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the sheet root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentSheetAddEditFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, which is what bind casts.
    View root = inflater.inflate(R.layout.incident_sheet_add_edit_followup, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentSheetAddEditFollowupBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // Order: btnClose, btnSave, clContent, etDescription, flLoading, rvDocuments, tvAddDocument,
    // vBgMask; the first null result breaks to the throw.
    missingId: {
      id = R.id.btnClose;
      // A view with this id but an incompatible class fails with ClassCastException on assignment,
      // not with the missing-view error.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      // Example: if flLoading and vBgMask are both absent, this break fires first, so only
      // flLoading is reported.
      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.tvAddDocument;
      TextView tvAddDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDocument == null) {
        break missingId;
      }

      id = R.id.vBgMask;
      View vBgMask = ViewBindings.findChildViewById(rootView, id);
      if (vBgMask == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all eight
      // lookups have succeeded.
      return new IncidentSheetAddEditFollowupBinding((FrameLayout) rootView, btnClose, btnSave,
          clContent, etDescription, flLoading, rvDocuments, tvAddDocument, vBgMask);
    }
    // The id last assigned is turned into a name of the form package:id/vBgMask when that is the
    // only view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
