/*
 * Gives callers typed references to the views in the activity_todo_order_layout resource, so they
 * need no findViewById calls of their own. Either inflate overload builds the view tree and passes
 * it to bind. bind looks up every required child under the root in a fixed order, stops at the
 * first one that is absent, and otherwise passes all of them to the private constructor. The
 * resulting object only holds final references, and getRoot returns the outer LinearLayout that
 * contains the bound children.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivityTodoOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout statusSection;

  @NonNull
  public final AppCompatRadioButton taskSortEndTimeRadioButton;

  @NonNull
  public final AppCompatRadioButton taskSortModifiedTimeRadioButton;

  @NonNull
  public final AppCompatRadioButton taskSortNameRadioButton;

  @NonNull
  public final RadioGroup taskSortRadioGroup;

  @NonNull
  public final AppCompatRadioButton taskSortWayAscRadioButton;

  @NonNull
  public final AppCompatRadioButton taskSortWayDscRadioButton;

  @NonNull
  public final RadioGroup taskSortWayRadioGroup;

  @NonNull
  public final TextView taskStatusSectionTextview;

  @NonNull
  public final TextView taskWriterSectionTextview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout writerSection;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor just stores them.
   */
  private ActivityTodoOrderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout statusSection,
      @NonNull AppCompatRadioButton taskSortEndTimeRadioButton,
      @NonNull AppCompatRadioButton taskSortModifiedTimeRadioButton,
      @NonNull AppCompatRadioButton taskSortNameRadioButton,
      @NonNull RadioGroup taskSortRadioGroup,
      @NonNull AppCompatRadioButton taskSortWayAscRadioButton,
      @NonNull AppCompatRadioButton taskSortWayDscRadioButton,
      @NonNull RadioGroup taskSortWayRadioGroup, @NonNull TextView taskStatusSectionTextview,
      @NonNull TextView taskWriterSectionTextview, @NonNull Toolbar toolbar,
      @NonNull LinearLayout writerSection) {
    this.rootView = rootView;
    this.statusSection = statusSection;
    this.taskSortEndTimeRadioButton = taskSortEndTimeRadioButton;
    this.taskSortModifiedTimeRadioButton = taskSortModifiedTimeRadioButton;
    this.taskSortNameRadioButton = taskSortNameRadioButton;
    this.taskSortRadioGroup = taskSortRadioGroup;
    this.taskSortWayAscRadioButton = taskSortWayAscRadioButton;
    this.taskSortWayDscRadioButton = taskSortWayDscRadioButton;
    this.taskSortWayRadioGroup = taskSortWayRadioGroup;
    this.taskStatusSectionTextview = taskStatusSectionTextview;
    this.taskWriterSectionTextview = taskWriterSectionTextview;
    this.toolbar = toolbar;
    this.writerSection = writerSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's own layout attributes are not resolved
    // against any parent and the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes are resolved against it; the false
    // keeps the inflater from attaching, and attaching happens below only when asked for.
    View root = inflater.inflate(R.layout.activity_todo_order_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that flag needs a non-null parent or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoOrderLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the labeled block is left by break it still
    // names the view that was not found.
    int id;
    // Each break jumps past the return to the error path below; only a pass where all twelve
    // lookups succeed reaches the constructor.
    missingId: {
      id = R.id.status_section;
      // findViewById searches rootView and all its descendants, so a view with this id anywhere in
      // the tree satisfies the check.
      LinearLayout statusSection = rootView.findViewById(id);
      if (statusSection == null) {
        break missingId;
      }

      // Order decides the message: if status_section is found but this button is not, id still
      // equals R.id.task_sort_endTime_radio_button at the break, so the exception names this view
      // and the later lookups never run.
      id = R.id.task_sort_endTime_radio_button;
      AppCompatRadioButton taskSortEndTimeRadioButton = rootView.findViewById(id);
      if (taskSortEndTimeRadioButton == null) {
        break missingId;
      }

      id = R.id.task_sort_modifiedTime_radio_button;
      AppCompatRadioButton taskSortModifiedTimeRadioButton = rootView.findViewById(id);
      if (taskSortModifiedTimeRadioButton == null) {
        break missingId;
      }

      id = R.id.task_sort_name_radio_button;
      AppCompatRadioButton taskSortNameRadioButton = rootView.findViewById(id);
      if (taskSortNameRadioButton == null) {
        break missingId;
      }

      id = R.id.task_sort_radio_group;
      RadioGroup taskSortRadioGroup = rootView.findViewById(id);
      if (taskSortRadioGroup == null) {
        break missingId;
      }

      id = R.id.task_sort_way_asc_radio_button;
      AppCompatRadioButton taskSortWayAscRadioButton = rootView.findViewById(id);
      if (taskSortWayAscRadioButton == null) {
        break missingId;
      }

      id = R.id.task_sort_way_dsc_radio_button;
      AppCompatRadioButton taskSortWayDscRadioButton = rootView.findViewById(id);
      if (taskSortWayDscRadioButton == null) {
        break missingId;
      }

      id = R.id.task_sort_way_radio_group;
      RadioGroup taskSortWayRadioGroup = rootView.findViewById(id);
      if (taskSortWayRadioGroup == null) {
        break missingId;
      }

      id = R.id.task_status_section_textview;
      TextView taskStatusSectionTextview = rootView.findViewById(id);
      if (taskStatusSectionTextview == null) {
        break missingId;
      }

      id = R.id.task_writer_section_textview;
      TextView taskWriterSectionTextview = rootView.findViewById(id);
      if (taskWriterSectionTextview == null) {
        break missingId;
      }

      // This id comes from the com.peltavex.teamup.hshi R class, not this package's R.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.writer_section;
      LinearLayout writerSection = rootView.findViewById(id);
      if (writerSection == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here even when every child was found.
      return new ActivityTodoOrderLayoutBinding((LinearLayout) rootView, statusSection,
          taskSortEndTimeRadioButton, taskSortModifiedTimeRadioButton, taskSortNameRadioButton,
          taskSortRadioGroup, taskSortWayAscRadioButton, taskSortWayDscRadioButton,
          taskSortWayRadioGroup, taskStatusSectionTextview, taskWriterSectionTextview, toolbar,
          writerSection);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, rather than at
    // some later access to a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
