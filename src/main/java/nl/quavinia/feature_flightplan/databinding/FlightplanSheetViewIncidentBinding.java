/*
 * Binds the flightplan_sheet_view_incident layout, whose root is a ConstraintLayout, exposing a
 * content container, a TabLayout, a title TextView and a ViewPager2. inflate produces the root
 * view, and bind resolves the four children by ID. bind returns a binding only when all four are
 * present; otherwise it throws NullPointerException with the missing view's resource name.
 */
package nl.quavinia.feature_flightplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import nl.quavinia.feature_flightplan.R;

public final class FlightplanSheetViewIncidentBinding implements ViewBinding {
  /**
   * Unlike the FrameLayout-rooted sheets here, this root is a ConstraintLayout, which must match
   * both the layout's top element and the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final TabLayout tlIncidentInfo;

  @NonNull
  public final TextView tvIncidentTitle;

  @NonNull
  public final ViewPager2 vpIncidentDetails;

  private FlightplanSheetViewIncidentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat layoutContent, @NonNull TabLayout tlIncidentInfo,
      @NonNull TextView tvIncidentTitle, @NonNull ViewPager2 vpIncidentDetails) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tlIncidentInfo = tlIncidentInfo;
    this.tvIncidentTitle = tvIncidentTitle;
    this.vpIncidentDetails = vpIncidentDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightplanSheetViewIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if non-null, only supplies layout params; when attachToParent is true, the root is
   * added to parent afterwards, so parent must not be null in that case.
   */
  @NonNull
  public static FlightplanSheetViewIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flightplan_sheet_view_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightplanSheetViewIncidentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so breaking out of this block leaves it on the missing view;
    // for example, if tlIncidentInfo is absent, layoutContent was already found and the message
    // names tlIncidentInfo.
    missingId: {
      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tlIncidentInfo;
      TabLayout tlIncidentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tlIncidentInfo == null) {
        break missingId;
      }

      id = R.id.tvIncidentTitle;
      TextView tvIncidentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentTitle == null) {
        break missingId;
      }

      id = R.id.vpIncidentDetails;
      ViewPager2 vpIncidentDetails = ViewBindings.findChildViewById(rootView, id);
      if (vpIncidentDetails == null) {
        break missingId;
      }

      // Only reached after all four lookups returned non-null views; a root that is not a
      // ConstraintLayout fails at this cast instead.
      return new FlightplanSheetViewIncidentBinding((ConstraintLayout) rootView, layoutContent,
          tlIncidentInfo, tvIncidentTitle, vpIncidentDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
