/*
 * Binds the flightplan_sheet_view_risk layout, a FrameLayout-rooted sheet of mostly TextViews.
 * These pair plain and Final values for probability, severity and score, alongside title,
 * description and measures texts, a GridLayout, a content container and a close button. Both
 * inflate overloads end in bind, which searches the root's descendants for each required ID in
 * order and calls the private constructor only when all thirteen were found. Otherwise bind stops
 * at the first missing view and throws NullPointerException naming its resource, so every ID
 * looked up here must exist in the layout.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.feature_flightplan.R;

public final class FlightplanSheetViewRiskBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the given view to FrameLayout before storing it
   * here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final GridLayout glMeasures;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  /**
   * Each plain TextView for probability, severity and score has a Final counterpart, looked up by
   * its own ID, so the two sets are distinct views.
   */
  @NonNull
  public final TextView tvProbability;

  @NonNull
  public final TextView tvProbabilityFinal;

  @NonNull
  public final TextView tvRiskDesc;

  @NonNull
  public final TextView tvRiskMeasures;

  @NonNull
  public final TextView tvRiskTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreFinal;

  @NonNull
  public final TextView tvSeverity;

  @NonNull
  public final TextView tvSeverityFinal;

  /**
   * Looked up as a plain View, so any view type carrying this ID satisfies bind.
   */
  @NonNull
  public final View vBgMask;

  private FlightplanSheetViewRiskBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull GridLayout glMeasures, @NonNull LinearLayoutCompat layoutContent,
      @NonNull TextView tvProbability, @NonNull TextView tvProbabilityFinal,
      @NonNull TextView tvRiskDesc, @NonNull TextView tvRiskMeasures, @NonNull TextView tvRiskTitle,
      @NonNull TextView tvScore, @NonNull TextView tvScoreFinal, @NonNull TextView tvSeverity,
      @NonNull TextView tvSeverityFinal, @NonNull View vBgMask) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.glMeasures = glMeasures;
    this.layoutContent = layoutContent;
    this.tvProbability = tvProbability;
    this.tvProbabilityFinal = tvProbabilityFinal;
    this.tvRiskDesc = tvRiskDesc;
    this.tvRiskMeasures = tvRiskMeasures;
    this.tvRiskTitle = tvRiskTitle;
    this.tvScore = tvScore;
    this.tvScoreFinal = tvScoreFinal;
    this.tvSeverity = tvSeverity;
    this.tvSeverityFinal = tvSeverityFinal;
    this.vBgMask = vBgMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no container layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FlightplanSheetViewRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightplanSheetViewRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.flightplan_sheet_view_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the thirteen views in declaration order; for example, if glMeasures is missing,
   * btnClose has been found, layoutContent and everything after it are never searched, and the
   * message names glMeasures.
   */
  @NonNull
  public static FlightplanSheetViewRiskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each branch below assigns id before its search, so a break out of this block always leaves
    // id on the view that was not found.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.glMeasures;
      GridLayout glMeasures = ViewBindings.findChildViewById(rootView, id);
      if (glMeasures == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvProbability;
      TextView tvProbability = ViewBindings.findChildViewById(rootView, id);
      if (tvProbability == null) {
        break missingId;
      }

      id = R.id.tvProbabilityFinal;
      TextView tvProbabilityFinal = ViewBindings.findChildViewById(rootView, id);
      if (tvProbabilityFinal == null) {
        break missingId;
      }

      id = R.id.tvRiskDesc;
      TextView tvRiskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskDesc == null) {
        break missingId;
      }

      id = R.id.tvRiskMeasures;
      TextView tvRiskMeasures = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskMeasures == null) {
        break missingId;
      }

      id = R.id.tvRiskTitle;
      TextView tvRiskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskTitle == null) {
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

      id = R.id.tvSeverity;
      TextView tvSeverity = ViewBindings.findChildViewById(rootView, id);
      if (tvSeverity == null) {
        break missingId;
      }

      id = R.id.tvSeverityFinal;
      TextView tvSeverityFinal = ViewBindings.findChildViewById(rootView, id);
      if (tvSeverityFinal == null) {
        break missingId;
      }

      id = R.id.vBgMask;
      View vBgMask = ViewBindings.findChildViewById(rootView, id);
      if (vBgMask == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; otherwise ClassCastException
      // is thrown here after all lookups succeeded.
      return new FlightplanSheetViewRiskBinding((FrameLayout) rootView, btnClose, glMeasures,
          layoutContent, tvProbability, tvProbabilityFinal, tvRiskDesc, tvRiskMeasures, tvRiskTitle,
          tvScore, tvScoreFinal, tvSeverity, tvSeverityFinal, vBgMask);
    }
    // Converts the failing numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
