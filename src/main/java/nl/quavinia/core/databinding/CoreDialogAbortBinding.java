/*
 * Gives typed access to the three option rows of an inflated core_dialog_abort, each a
 * LinearLayout: llAbort, llCancel and llLog. Both inflate overloads hand the tree to bind, which
 * requires all three and builds the binding through the private constructor. The binding only
 * stores view references, and no listeners are attached here.
 */
package nl.quavinia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.core.R;

/**
 * Typed handle on core_dialog_abort: the three choices for a running flight (abort, log, continue).
 */
public final class CoreDialogAbortBinding implements ViewBinding {
  /**
   * getRoot returns this as LinearLayout, the type that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAbort;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llLog;

  /**
   * Only bind calls this, with every argument already checked non-null.
   */
  private CoreDialogAbortBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAbort,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llLog) {
    this.rootView = rootView;
    this.llAbort = llAbort;
    this.llCancel = llCancel;
    this.llLog = llLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogAbortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDialogAbortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView does the attaching.
    View root = inflater.inflate(R.layout.core_dialog_abort, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDialogAbortBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // Looks up llAbort, llCancel and llLog in that order; the first one absent is named in the
    // exception.
    missingId: {
      id = R.id.llAbort;
      LinearLayout llAbort = ViewBindings.findChildViewById(rootView, id);
      if (llAbort == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llLog;
      LinearLayout llLog = ViewBindings.findChildViewById(rootView, id);
      if (llLog == null) {
        break missingId;
      }

      return new CoreDialogAbortBinding((LinearLayout) rootView, llAbort, llCancel, llLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
