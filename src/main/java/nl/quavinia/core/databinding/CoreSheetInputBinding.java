/*
 * Binds the core_sheet_input tree, whose root is a CoordinatorLayout. It exposes the title,
 * description, edit text, cancel and confirm buttons, content container and vBgMask view as final
 * fields. inflate creates the tree and passes its root to bind. bind looks up all seven children
 * in a fixed order and builds the binding only when every one was found. Wiring the buttons and
 * reading the edit text's value are left to the caller.
 */
package nl.quavinia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import nl.quavinia.core.R;

/**
 * Typed handle on core_sheet_input: a sheet with a title, a description, one text field and two buttons.
 */
public final class CoreSheetInputBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so the layout's top element must be that type or a
   * subclass.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so any view type in the layout with this id binds.
   */
  @NonNull
  public final View vBgMask;

  private CoreSheetInputBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull LinearLayout clContent, @NonNull EditText etInput, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull View vBgMask) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.etInput = etInput;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vBgMask = vBgMask;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreSheetInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreSheetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView does the attaching.
    View root = inflater.inflate(R.layout.core_sheet_input, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreSheetInputBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // The seven lookups run in the order btnCancel, btnConfirm, clContent, etInput, tvDesc,
    // tvTitle, vBgMask. The first missing one ends the block and is the only one reported, so a
    // layout lacking both tvDesc and vBgMask reports tvDesc.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clContent;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      return new CoreSheetInputBinding((CoordinatorLayout) rootView, btnCancel, btnConfirm, clContent, etInput, tvDesc, tvTitle, vBgMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
