/*
 * Gives typed access to the eight views of an inflated core_datetime_picker_sheet: the close and
 * done controls, clContent, the date and time groups with their spinners, and vBgMask. Both
 * inflate overloads pass the new tree to bind, which requires every one of the eight and builds
 * the binding through the private constructor. The picked values are not copied out; they stay in
 * dpSpinner and tpSpinner until a caller reads them.
 */
package nl.quavinia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.quavinia.core.R;

/**
 * Typed handle on core_datetime_picker_sheet: the date group and the time group can each be hidden.
 */
public final class CoreDatetimePickerSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot as CoordinatorLayout, the type that bind casts to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final DatePicker dpSpinner;

  @NonNull
  public final LinearLayout gDate;

  @NonNull
  public final LinearLayout gTime;

  @NonNull
  public final TimePicker tpSpinner;

  /**
   * A plain View with no subtype, found like the others and required all the same.
   */
  @NonNull
  public final View vBgMask;

  /**
   * Reached only from bind, once all eight lookups have returned non-null.
   */
  private CoreDatetimePickerSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnDone, @NonNull LinearLayout clContent,
      @NonNull DatePicker dpSpinner, @NonNull LinearLayout gDate, @NonNull LinearLayout gTime,
      @NonNull TimePicker tpSpinner, @NonNull View vBgMask) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.clContent = clContent;
    this.dpSpinner = dpSpinner;
    this.gDate = gDate;
    this.gTime = gTime;
    this.tpSpinner = tpSpinner;
    this.vBgMask = vBgMask;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDatetimePickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are dropped, as there is no parent to
    // build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreDatetimePickerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView does the attaching.
    View root = inflater.inflate(R.layout.core_datetime_picker_sheet, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreDatetimePickerSheetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view can be reported by name.
    int id;
    // The eight checks run in field order. A layout lacking only tpSpinner fails on the seventh
    // check after six good lookups, and the message names tpSpinner.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.clContent;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.dpSpinner;
      DatePicker dpSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dpSpinner == null) {
        break missingId;
      }

      id = R.id.gDate;
      LinearLayout gDate = ViewBindings.findChildViewById(rootView, id);
      if (gDate == null) {
        break missingId;
      }

      id = R.id.gTime;
      LinearLayout gTime = ViewBindings.findChildViewById(rootView, id);
      if (gTime == null) {
        break missingId;
      }

      id = R.id.tpSpinner;
      TimePicker tpSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tpSpinner == null) {
        break missingId;
      }

      id = R.id.vBgMask;
      View vBgMask = ViewBindings.findChildViewById(rootView, id);
      if (vBgMask == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout, even when all eight
      // views were found.
      return new CoreDatetimePickerSheetBinding((CoordinatorLayout) rootView, btnClose, btnDone, clContent, dpSpinner, gDate, gTime, tpSpinner, vBgMask);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
