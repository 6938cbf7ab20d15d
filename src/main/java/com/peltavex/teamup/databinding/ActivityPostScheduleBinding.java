/*
 * Binds the activity_post_schedule form layout, with its title, date, place, repeat and
 * description fields, to typed fields under a ConstraintLayout root. inflate inflates the layout
 * and hands the root to bind. bind looks up each of the seventeen children in a fixed order, stops
 * at the first one it cannot find, and otherwise passes them all to the private constructor. Every
 * id except the toolbar comes from R; the toolbar id comes from com.peltavex.teamup.hshi.R. The
 * description field is a StyleEditText, the app's own view type, so the layout must declare that
 * class for that id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.post.StyleEditText;

public final class ActivityPostScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allDay;

  @NonNull
  public final CheckBox allDayCheck;

  /**
   * Looked up as StyleEditText. If the layout declares a plain EditText for this id, bind throws
   * ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final StyleEditText description;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endDateTitle;

  @NonNull
  public final EditText place;

  @NonNull
  public final TextView placeTitle;

  @NonNull
  public final TextView repeat;

  @NonNull
  public final TextView repeatTitle;

  @NonNull
  public final EditText scheduleTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView users;

  @NonNull
  public final TextView usersTitle;

  /**
   * Most parameters are TextViews, so the argument order in bind's return statement must match
   * this list exactly. Swapping two TextView arguments would still compile but would bind the
   * wrong views to the fields.
   */
  private ActivityPostScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allDay, @NonNull CheckBox allDayCheck,
      @NonNull StyleEditText description, @NonNull TextView descriptionTitle,
      @NonNull TextView endDate, @NonNull TextView endDateTitle, @NonNull EditText place,
      @NonNull TextView placeTitle, @NonNull TextView repeat, @NonNull TextView repeatTitle,
      @NonNull EditText scheduleTitle, @NonNull NestedScrollView scrollView,
      @NonNull TextView startDate, @NonNull TextView startDateTitle, @NonNull Toolbar toolbar,
      @NonNull TextView users, @NonNull TextView usersTitle) {
    this.rootView = rootView;
    this.allDay = allDay;
    this.allDayCheck = allDayCheck;
    this.description = description;
    this.descriptionTitle = descriptionTitle;
    this.endDate = endDate;
    this.endDateTitle = endDateTitle;
    this.place = place;
    this.placeTitle = placeTitle;
    this.repeat = repeat;
    this.repeatTitle = repeatTitle;
    this.scheduleTitle = scheduleTitle;
    this.scrollView = scrollView;
    this.startDate = startDate;
    this.startDateTitle = startDateTitle;
    this.toolbar = toolbar;
    this.users = users;
    this.usersTitle = usersTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent to resolve its XML layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View as the form's root, which bind then
    // searches.
    View root = inflater.inflate(R.layout.activity_post_schedule, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null parent throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // the first one that fails ends the block.
      id = R.id.allDay;
      TextView allDay = rootView.findViewById(id);
      if (allDay == null) {
        break missingId;
      }

      id = R.id.allDayCheck;
      // The generic findViewById result is cast to CheckBox on assignment, so a view of another
      // type with this id throws ClassCastException.
      CheckBox allDayCheck = rootView.findViewById(id);
      if (allDayCheck == null) {
        break missingId;
      }

      id = R.id.description;
      StyleEditText description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = rootView.findViewById(id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endDateTitle;
      TextView endDateTitle = rootView.findViewById(id);
      if (endDateTitle == null) {
        break missingId;
      }

      id = R.id.place;
      EditText place = rootView.findViewById(id);
      if (place == null) {
        break missingId;
      }

      id = R.id.placeTitle;
      TextView placeTitle = rootView.findViewById(id);
      if (placeTitle == null) {
        break missingId;
      }

      id = R.id.repeat;
      TextView repeat = rootView.findViewById(id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.repeatTitle;
      TextView repeatTitle = rootView.findViewById(id);
      if (repeatTitle == null) {
        break missingId;
      }

      id = R.id.scheduleTitle;
      EditText scheduleTitle = rootView.findViewById(id);
      if (scheduleTitle == null) {
        break missingId;
      }

      // This id is written scroll_view, unlike the camelCase ids around it, so the layout must
      // declare it in exactly that form.
      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startDateTitle;
      TextView startDateTitle = rootView.findViewById(id);
      if (startDateTitle == null) {
        break missingId;
      }

      // Only the toolbar id comes from com.peltavex.teamup.hshi.R. The layout's toolbar must carry that
      // numeric value, or this lookup returns null and bind throws.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.users;
      TextView users = rootView.findViewById(id);
      if (users == null) {
        break missingId;
      }

      id = R.id.usersTitle;
      TextView usersTitle = rootView.findViewById(id);
      if (usersTitle == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws ClassCastException. The
      // argument order matches the constructor's parameters one for one.
      return new ActivityPostScheduleBinding((ConstraintLayout) rootView, allDay, allDayCheck,
          description, descriptionTitle, endDate, endDateTitle, place, placeTitle, repeat,
          repeatTitle, scheduleTitle, scrollView, startDate, startDateTitle, toolbar, users,
          usersTitle);
    }
    // Example: if every view through startDateTitle resolves but the toolbar does not, id holds
    // the hshi.R toolbar id. The message then names that id, and users and usersTitle are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
