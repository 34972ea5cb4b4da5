/*
 * Wraps one inflated flightplan_sheet_add_edit_incident layout, a FrameLayout root holding 26
 * required child views: buttons, chip groups, text inputs with their layouts, loading views, a
 * document list, a fragment container, error labels and a background mask. Both inflate overloads
 * build the tree and pass it to bind, which resolves each child id in alphabetical order. bind
 * either hands every found view to the private constructor or throws with the name of the first id
 * it could not find. Because construction only happens through bind, every public field is
 * non-null for the life of the binding.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.quavinia.feature_flightplan.R;

public final class FlightplanSheetAddEditIncidentBinding implements ViewBinding {
  /**
   * The root FrameLayout passed to bind; it is a separate view from flLoading, which is another
   * FrameLayout found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ImageView, not a button class, so the view carrying btnClose in the layout must be an
   * ImageView or subclass; another type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * First of five ChipGroup fields; each is looked up on its own id, and one missing group aborts
   * bind even if the other four exist.
   */
  @NonNull
  public final ChipGroup cgAnonymousReport;

  @NonNull
  public final ChipGroup cgFlightPhase;

  @NonNull
  public final ChipGroup cgHazardCausedIncident;

  @NonNull
  public final ChipGroup cgStatus;

  @NonNull
  public final ChipGroup cgTypes;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * First of five TextInputEditText fields; bind does not relate them to the TextInputLayout
   * fields tilConsequences, tilMeasures and titleLayout, each being resolved by its own id.
   */
  @NonNull
  public final TextInputEditText etConsequences;

  @NonNull
  public final TextInputEditText etDesc;

  @NonNull
  public final TextInputEditText etInvestigator;

  @NonNull
  public final TextInputEditText etMeasures;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final LinearLayout llHazardInfo;

  /**
   * Resolved beneath the root like every other field, whether or not it sits inside flLoading in
   * the layout.
   */
  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RecyclerView rvDocuments;

  /**
   * Held as a FragmentContainerView reference only; bind adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView sheetContainer;

  @NonNull
  public final TextInputLayout tilConsequences;

  @NonNull
  public final TextInputLayout tilMeasures;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextView tvAddDocument;

  /**
   * tvFlightPhaseError, tvStatusError and tvTypeError are three of the four TextView fields, so
   * only their positions in the constructor call keep them apart.
   */
  @NonNull
  public final TextView tvFlightPhaseError;

  @NonNull
  public final TextView tvStatusError;

  @NonNull
  public final TextView tvTypeError;

  /**
   * Looked up as a plain View, so any view type with the vBgMask id satisfies bind.
   */
  @NonNull
  public final View vBgMask;

  /**
   * Private, so bind is the only caller. Its 27 parameters include five ChipGroups, five
   * TextInputEditTexts, three TextInputLayouts and four TextViews, so reordering a parameter
   * without matching the call in bind compiles yet wires views to the wrong fields.
   */
  private FlightplanSheetAddEditIncidentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnSave,
      @NonNull ChipGroup cgAnonymousReport, @NonNull ChipGroup cgFlightPhase,
      @NonNull ChipGroup cgHazardCausedIncident, @NonNull ChipGroup cgStatus,
      @NonNull ChipGroup cgTypes, @NonNull ConstraintLayout clContent,
      @NonNull TextInputEditText etConsequences, @NonNull TextInputEditText etDesc,
      @NonNull TextInputEditText etInvestigator, @NonNull TextInputEditText etMeasures,
      @NonNull TextInputEditText etTitle, @NonNull FrameLayout flLoading,
      @NonNull LinearLayout llHazardInfo, @NonNull ProgressBar pbLoader,
      @NonNull RecyclerView rvDocuments, @NonNull FragmentContainerView sheetContainer,
      @NonNull TextInputLayout tilConsequences, @NonNull TextInputLayout tilMeasures,
      @NonNull TextInputLayout titleLayout, @NonNull TextView tvAddDocument,
      @NonNull TextView tvFlightPhaseError, @NonNull TextView tvStatusError,
      @NonNull TextView tvTypeError, @NonNull View vBgMask) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.cgAnonymousReport = cgAnonymousReport;
    this.cgFlightPhase = cgFlightPhase;
    this.cgHazardCausedIncident = cgHazardCausedIncident;
    this.cgStatus = cgStatus;
    this.cgTypes = cgTypes;
    this.clContent = clContent;
    this.etConsequences = etConsequences;
    this.etDesc = etDesc;
    this.etInvestigator = etInvestigator;
    this.etMeasures = etMeasures;
    this.etTitle = etTitle;
    this.flLoading = flLoading;
    this.llHazardInfo = llHazardInfo;
    this.pbLoader = pbLoader;
    this.rvDocuments = rvDocuments;
    this.sheetContainer = sheetContainer;
    this.tilConsequences = tilConsequences;
    this.tilMeasures = tilMeasures;
    this.titleLayout = titleLayout;
    this.tvAddDocument = tvAddDocument;
    this.tvFlightPhaseError = tvFlightPhaseError;
    this.tvStatusError = tvStatusError;
    this.tvTypeError = tvTypeError;
    this.vBgMask = vBgMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightplanSheetAddEditIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightplanSheetAddEditIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root, not parent; parent only
    // shapes layout params here, and addView below performs the attach, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.flightplan_sheet_add_edit_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightplanSheetAddEditIncidentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    missingId: {
      // Ids are tried from btnClose to vBgMask; if btnClose is present but btnSave is missing, id
      // is R.id.btnSave at the break and the message names it, whatever else is absent.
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

      id = R.id.cgAnonymousReport;
      ChipGroup cgAnonymousReport = ViewBindings.findChildViewById(rootView, id);
      if (cgAnonymousReport == null) {
        break missingId;
      }

      id = R.id.cgFlightPhase;
      ChipGroup cgFlightPhase = ViewBindings.findChildViewById(rootView, id);
      if (cgFlightPhase == null) {
        break missingId;
      }

      id = R.id.cgHazardCausedIncident;
      ChipGroup cgHazardCausedIncident = ViewBindings.findChildViewById(rootView, id);
      if (cgHazardCausedIncident == null) {
        break missingId;
      }

      id = R.id.cgStatus;
      ChipGroup cgStatus = ViewBindings.findChildViewById(rootView, id);
      if (cgStatus == null) {
        break missingId;
      }

      id = R.id.cgTypes;
      ChipGroup cgTypes = ViewBindings.findChildViewById(rootView, id);
      if (cgTypes == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.etConsequences;
      TextInputEditText etConsequences = ViewBindings.findChildViewById(rootView, id);
      if (etConsequences == null) {
        break missingId;
      }

      id = R.id.etDesc;
      TextInputEditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etInvestigator;
      TextInputEditText etInvestigator = ViewBindings.findChildViewById(rootView, id);
      if (etInvestigator == null) {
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

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.llHazardInfo;
      LinearLayout llHazardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHazardInfo == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.sheetContainer;
      FragmentContainerView sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      id = R.id.tilConsequences;
      TextInputLayout tilConsequences = ViewBindings.findChildViewById(rootView, id);
      if (tilConsequences == null) {
        break missingId;
      }

      id = R.id.tilMeasures;
      TextInputLayout tilMeasures = ViewBindings.findChildViewById(rootView, id);
      if (tilMeasures == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAddDocument;
      TextView tvAddDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDocument == null) {
        break missingId;
      }

      id = R.id.tvFlightPhaseError;
      TextView tvFlightPhaseError = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightPhaseError == null) {
        break missingId;
      }

      id = R.id.tvStatusError;
      TextView tvStatusError = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusError == null) {
        break missingId;
      }

      id = R.id.tvTypeError;
      TextView tvTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeError == null) {
        break missingId;
      }

      // Last check; passing it means all 26 views were found and the constructor below runs.
      id = R.id.vBgMask;
      View vBgMask = ViewBindings.findChildViewById(rootView, id);
      if (vBgMask == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast to FrameLayout throws
      // ClassCastException if the layout root is another type.
      return new FlightplanSheetAddEditIncidentBinding((FrameLayout) rootView, btnClose, btnSave,
          cgAnonymousReport, cgFlightPhase, cgHazardCausedIncident, cgStatus, cgTypes, clContent,
          etConsequences, etDesc, etInvestigator, etMeasures, etTitle, flLoading, llHazardInfo,
          pbLoader, rvDocuments, sheetContainer, tilConsequences, tilMeasures, titleLayout,
          tvAddDocument, tvFlightPhaseError, tvStatusError, tvTypeError, vBgMask);
    }
    // Resources.getResourceName renders the numeric id in package:type/entry form, which becomes
    // part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
