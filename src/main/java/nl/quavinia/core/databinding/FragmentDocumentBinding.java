/*
 * Wraps the document screen's view tree. inflate creates the tree and passes it to bind, which
 * resolves seven child views in a fixed order and builds the binding only when all are found; the
 * first one missing ends the lookup with an exception naming it. The single-image view and the
 * page list are both required and always present in the binding, so the binding itself does not
 * decide which of the two is shown.
 */
package nl.quavinia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import nl.quavinia.core.R;

/**
 * Typed handle on fragment_document: the file name bar, the image or PDF pages, the save button and the loading overlay.
 */
public final class FragmentDocumentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvFileName;

  /**
   * Private, so the only way in is bind, after all seven views have been found.
   */
  private FragmentDocumentBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnMenu, @NonNull MaterialButton btnSave, @NonNull ImageView ivDocument,
      @NonNull FrameLayout progressLayout, @NonNull RecyclerView rvImages,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.btnSave = btnSave;
    this.ivDocument = ivDocument;
    this.progressLayout = progressLayout;
    this.rvImages = rvImages;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // Lookups run from btnBack to tvFileName; a break at any step skips the rest and reports the
    // id held at that moment.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnSave;
      // findChildViewById is generic, so a view of another type under this id fails here with
      // ClassCastException rather than returning null.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivDocument;
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new FragmentDocumentBinding((FrameLayout) rootView, btnBack, btnMenu, btnSave, ivDocument, progressLayout, rvImages, tvFileName);
    }
    // For example, if rvImages is missing, id still holds R.id.rvImages, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
