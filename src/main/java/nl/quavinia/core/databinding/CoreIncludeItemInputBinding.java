/*
 * Gives typed access to the core_include_item_input field, that is, the outer text input layout
 * and its edit text, for layouts that embed it. bind does the work: it finds both children under
 * the given root, checks each and builds the binding. The inflate overloads only produce that root
 * first. For an embedded copy, bind is called on that copy's root, so the ids resolve inside that
 * subtree only.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.quavinia.core.R;

/**
 * Typed handle on core_include_item_input, a text field included by other layouts.
 */
public final class CoreIncludeItemInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text is read and written through this field. inputLayout is kept separately so that hint and
   * error text can be set on the wrapper.
   */
  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final TextInputLayout inputLayout;

  private CoreIncludeItemInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etInput, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreIncludeItemInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreIncludeItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView does the attaching.
    View root = inflater.inflate(R.layout.core_include_item_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreIncludeItemInputBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // etInput is checked before inputLayout, so if both ids are absent the message names etInput.
    missingId: {
      id = R.id.etInput;
      TextInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Both children are found before the root is cast. A wrong root type combined with a missing
      // child therefore reports the missing id rather than failing the cast.
      return new CoreIncludeItemInputBinding((LinearLayout) rootView, etInput, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
