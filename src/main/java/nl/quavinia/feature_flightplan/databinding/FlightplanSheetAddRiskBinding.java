/*
 * Wraps the views of the flightplan_sheet_add_risk layout in one object whose final fields give
 * typed access to each view by ID. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or call bind directly on a root view they already hold. bind looks
 * up every required child and turns each of the four included seekbar layouts into its own
 * FlightplanRiskSeekbarBinding. Only then does it call the private constructor, so an instance
 * exists only when every field is non-null. A missing view stops the lookup at once and raises a
 * NullPointerException naming that view's resource.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.quavinia.feature_flightplan.R;

public final class FlightplanSheetAddRiskBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned through getRoot; bind casts it to FrameLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextInputEditText etDesc;

  @NonNull
  public final TextInputEditText etMeasures;

  @NonNull
  public final TextInputEditText etTitle;

  /**
   * Nested binding for an included seekbar layout, whose views are reached through this object
   * rather than through fields of this class; the other three include fields work the same way,
   * the Final ones pairing with the plain ones as tvScoreFinal pairs with tvScore.
   */
  @NonNull
  public final FlightplanRiskSeekbarBinding includeProbability;

  @NonNull
  public final FlightplanRiskSeekbarBinding includeProbabilityFinal;

  @NonNull
  public final FlightplanRiskSeekbarBinding includeSeverity;

  @NonNull
  public final FlightplanRiskSeekbarBinding includeSeverityFinal;

  @NonNull
  public final LinearLayoutCompat llMeasures;

  @NonNull
  public final TextInputLayout measuresLayout;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreFinal;

  @NonNull
  public final View vBgMask;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null before calling it.
   */
  private FlightplanSheetAddRiskBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout clContent,
      @NonNull TextInputEditText etDesc, @NonNull TextInputEditText etMeasures,
      @NonNull TextInputEditText etTitle, @NonNull FlightplanRiskSeekbarBinding includeProbability,
      @NonNull FlightplanRiskSeekbarBinding includeProbabilityFinal,
      @NonNull FlightplanRiskSeekbarBinding includeSeverity,
      @NonNull FlightplanRiskSeekbarBinding includeSeverityFinal,
      @NonNull LinearLayoutCompat llMeasures, @NonNull TextInputLayout measuresLayout,
      @NonNull TextInputLayout titleLayout, @NonNull TextView tvScore, @NonNull TextView tvScoreFinal,
      @NonNull View vBgMask) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.clContent = clContent;
    this.etDesc = etDesc;
    this.etMeasures = etMeasures;
    this.etTitle = etTitle;
    this.includeProbability = includeProbability;
    this.includeProbabilityFinal = includeProbabilityFinal;
    this.includeSeverity = includeSeverity;
    this.includeSeverityFinal = includeSeverityFinal;
    this.llMeasures = llMeasures;
    this.measuresLayout = measuresLayout;
    this.titleLayout = titleLayout;
    this.tvScore = tvScore;
    this.tvScoreFinal = tvScoreFinal;
    this.vBgMask = vBgMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a view tree itself.
   */
  @NonNull
  public static FlightplanSheetAddRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static FlightplanSheetAddRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent, when given, only supplies layout params for
    // the root; attaching happens separately below, and the result then goes through bind.
    View root = inflater.inflate(R.layout.flightplan_sheet_add_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view among rootView's descendants in a fixed order and builds the binding from
   * them; it may throw NullPointerException for a missing view, or ClassCastException when
   * rootView is not a FrameLayout.
   */
  @NonNull
  public static FlightplanSheetAddRiskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below assigns id before searching, so when a break leaves this block, id holds
    // the first missing view in this order; for example, if btnClose is found but btnSave is not,
    // the error names btnSave and no later view is searched.
    missingId: {
      id = R.id.btnClose;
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

      id = R.id.etDesc;
      TextInputEditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etMeasures;
      TextInputEditText etMeasures = ViewBindings.findChildViewById(rootView, id);
      if (etMeasures == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.includeProbability;
      View includeProbability = ViewBindings.findChildViewById(rootView, id);
      if (includeProbability == null) {
        break missingId;
      }
      // The view found under the include's ID is the root of the seekbar layout, and it is wrapped
      // right away, before the next lookup runs.
      FlightplanRiskSeekbarBinding binding_includeProbability = FlightplanRiskSeekbarBinding.bind(includeProbability);

      id = R.id.includeProbabilityFinal;
      View includeProbabilityFinal = ViewBindings.findChildViewById(rootView, id);
      if (includeProbabilityFinal == null) {
        break missingId;
      }
      FlightplanRiskSeekbarBinding binding_includeProbabilityFinal = FlightplanRiskSeekbarBinding.bind(includeProbabilityFinal);

      id = R.id.includeSeverity;
      View includeSeverity = ViewBindings.findChildViewById(rootView, id);
      if (includeSeverity == null) {
        break missingId;
      }
      FlightplanRiskSeekbarBinding binding_includeSeverity = FlightplanRiskSeekbarBinding.bind(includeSeverity);

      id = R.id.includeSeverityFinal;
      View includeSeverityFinal = ViewBindings.findChildViewById(rootView, id);
      if (includeSeverityFinal == null) {
        break missingId;
      }
      FlightplanRiskSeekbarBinding binding_includeSeverityFinal = FlightplanRiskSeekbarBinding.bind(includeSeverityFinal);

      id = R.id.llMeasures;
      LinearLayoutCompat llMeasures = ViewBindings.findChildViewById(rootView, id);
      if (llMeasures == null) {
        break missingId;
      }

      id = R.id.measuresLayout;
      TextInputLayout measuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (measuresLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreFinal;
      TextView tvScoreFinal = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreFinal == null) {
        break missingId;
      }

      id = R.id.vBgMask;
      View vBgMask = ViewBindings.findChildViewById(rootView, id);
      if (vBgMask == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast is the last point where
      // bind can still fail.
      return new FlightplanSheetAddRiskBinding((FrameLayout) rootView, btnClose, btnSave, clContent,
          etDesc, etMeasures, etTitle, binding_includeProbability, binding_includeProbabilityFinal,
          binding_includeSeverity, binding_includeSeverityFinal, llMeasures, measuresLayout,
          titleLayout, tvScore, tvScoreFinal, vBgMask);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
