/*
 * Builds the view tree of a calibration step and exposes its start button, figure, progress bar
 * and description as typed fields. The three-argument inflate creates the tree, optionally adds it
 * to parent, then passes it to bind; the one-argument form uses no parent and no attachment. bind
 * finds the four views by id in a fixed order and either returns a binding holding all of them or
 * throws on the first one that is missing.
 */
package nl.quavinia.feature_dji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_dji.R;

/**
 * Binds R.layout.fragment_dialog_calibration: the figure, description, progress and action button of
 * one calibration step.
 */
public final class FragmentDialogCalibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView ivCalibration;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all four
   * lookups have found a view.
   */
  private FragmentDialogCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStart, @NonNull ImageView ivCalibration,
      @NonNull ProgressBar progressIndicator, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivCalibration = ivCalibration;
    this.progressIndicator = progressIndicator;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout parameters of the root element, so the
    // caller sets them when it later adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only contributes layout params. Attachment is done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_dialog_calibration, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      // This runs before bind, so if a required view is missing the exception is thrown with root
      // already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCalibrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ivCalibration;
      ImageView ivCalibration = ViewBindings.findChildViewById(rootView, id);
      if (ivCalibration == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // The result is cast to ProgressBar at this assignment, so a view with this id of another
      // class throws ClassCastException rather than breaking to the missing-id path.
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentDialogCalibrationBinding((ConstraintLayout) rootView, btnStart,
          ivCalibration, progressIndicator, tvDescription);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
