/*
 * Binds the history_filter layout: its root LinearLayout plus seventeen children, each kept in a
 * final field. The children are two LinearLayout containers, four RadioGroups, ten
 * AppCompatRadioButtons and a toolbar. By name, the buttons and groups fall into four sets: owner,
 * sort order, sort type and type. The binding itself records no link between a button and a group;
 * it only resolves each id once. inflate builds the tree from the layout resource and hands its
 * root to bind. bind looks up the seventeen ids one by one and throws on the first one absent, so
 * callers either get every field set or no instance at all.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class HistoryFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout historyFilterOwnerContainer;

  /**
   * The owner set has two buttons, all and me, and the sort order set also has two. The sort type
   * and type sets have three each.
   */
  @NonNull
  public final AppCompatRadioButton historyFilterPopupOwnerAllRadioButton;

  @NonNull
  public final AppCompatRadioButton historyFilterPopupOwnerMeRadioButton;

  @NonNull
  public final RadioGroup historyFilterPopupOwnerRadioGroup;

  @NonNull
  public final AppCompatRadioButton historyFilterPopupSortOrderAscendingRadioButton;

  @NonNull
  public final AppCompatRadioButton historyFilterPopupSortOrderDescendingRadioButton;

  /**
   * Each RadioGroup field is a separate view from the buttons named like it. Finding which button
   * is checked is left to the caller, through the group or the buttons directly.
   */
  @NonNull
  public final RadioGroup historyFilterPopupSortOrderRadioGroup;

  @NonNull
  public final AppCompatRadioButton historyFilterPopupSortTypeDateRadioButton;

  @NonNull
  public final AppCompatRadioButton historyFilterPopupSortTypeNameRadioButton;

  @NonNull
  public final RadioGroup historyFilterPopupSortTypeRadioGroup;

  @NonNull
  public final AppCompatRadioButton historyFilterPopupSortTypeSizeRadioButton;

  @NonNull
  public final AppCompatRadioButton historyFilterPopupTypeAllRadioButton;

  @NonNull
  public final AppCompatRadioButton historyFilterPopupTypeMediaRadioButton;

  @NonNull
  public final AppCompatRadioButton historyFilterPopupTypeNormalRadioButton;

  @NonNull
  public final RadioGroup historyFilterPopupTypeRadioGroup;

  @NonNull
  public final LinearLayout historyFilterTypeContainer;

  /**
   * Found through the hshi R class id, unlike the other sixteen children, which use this package's
   * R.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after all
   * seventeen lookups succeed.
   */
  private HistoryFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout historyFilterOwnerContainer,
      @NonNull AppCompatRadioButton historyFilterPopupOwnerAllRadioButton,
      @NonNull AppCompatRadioButton historyFilterPopupOwnerMeRadioButton,
      @NonNull RadioGroup historyFilterPopupOwnerRadioGroup,
      @NonNull AppCompatRadioButton historyFilterPopupSortOrderAscendingRadioButton,
      @NonNull AppCompatRadioButton historyFilterPopupSortOrderDescendingRadioButton,
      @NonNull RadioGroup historyFilterPopupSortOrderRadioGroup,
      @NonNull AppCompatRadioButton historyFilterPopupSortTypeDateRadioButton,
      @NonNull AppCompatRadioButton historyFilterPopupSortTypeNameRadioButton,
      @NonNull RadioGroup historyFilterPopupSortTypeRadioGroup,
      @NonNull AppCompatRadioButton historyFilterPopupSortTypeSizeRadioButton,
      @NonNull AppCompatRadioButton historyFilterPopupTypeAllRadioButton,
      @NonNull AppCompatRadioButton historyFilterPopupTypeMediaRadioButton,
      @NonNull AppCompatRadioButton historyFilterPopupTypeNormalRadioButton,
      @NonNull RadioGroup historyFilterPopupTypeRadioGroup,
      @NonNull LinearLayout historyFilterTypeContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.historyFilterOwnerContainer = historyFilterOwnerContainer;
    this.historyFilterPopupOwnerAllRadioButton = historyFilterPopupOwnerAllRadioButton;
    this.historyFilterPopupOwnerMeRadioButton = historyFilterPopupOwnerMeRadioButton;
    this.historyFilterPopupOwnerRadioGroup = historyFilterPopupOwnerRadioGroup;
    this.historyFilterPopupSortOrderAscendingRadioButton = historyFilterPopupSortOrderAscendingRadioButton;
    this.historyFilterPopupSortOrderDescendingRadioButton = historyFilterPopupSortOrderDescendingRadioButton;
    this.historyFilterPopupSortOrderRadioGroup = historyFilterPopupSortOrderRadioGroup;
    this.historyFilterPopupSortTypeDateRadioButton = historyFilterPopupSortTypeDateRadioButton;
    this.historyFilterPopupSortTypeNameRadioButton = historyFilterPopupSortTypeNameRadioButton;
    this.historyFilterPopupSortTypeRadioGroup = historyFilterPopupSortTypeRadioGroup;
    this.historyFilterPopupSortTypeSizeRadioButton = historyFilterPopupSortTypeSizeRadioButton;
    this.historyFilterPopupTypeAllRadioButton = historyFilterPopupTypeAllRadioButton;
    this.historyFilterPopupTypeMediaRadioButton = historyFilterPopupTypeMediaRadioButton;
    this.historyFilterPopupTypeNormalRadioButton = historyFilterPopupTypeNormalRadioButton;
    this.historyFilterPopupTypeRadioGroup = historyFilterPopupTypeRadioGroup;
    this.historyFilterTypeContainer = historyFilterTypeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach. With a non-null parent,
    // the inflater still uses it to build layout params for the root, and attaching happens once,
    // below.
    View root = inflater.inflate(R.layout.history_filter, parent, false);
    if (attachToParent) {
      // parent has to be non-null on this path, because addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFilterBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so its last value survives a break and can name
    // the missing view.
    int id;
    missingId: {
      // Lookups run in field declaration order, which is alphabetical by field name rather than
      // grouped by set. The failure message therefore names the earliest missing id in that order.
      id = R.id.history_filter_owner_container;
      LinearLayout historyFilterOwnerContainer = rootView.findViewById(id);
      if (historyFilterOwnerContainer == null) {
        break missingId;
      }

      id = R.id.history_filter_popup_owner_all_radio_button;
      AppCompatRadioButton historyFilterPopupOwnerAllRadioButton = rootView.findViewById(id);
      if (historyFilterPopupOwnerAllRadioButton == null) {
        break missingId;
      }

      id = R.id.history_filter_popup_owner_me_radio_button;
      AppCompatRadioButton historyFilterPopupOwnerMeRadioButton = rootView.findViewById(id);
      if (historyFilterPopupOwnerMeRadioButton == null) {
        break missingId;
      }

      // The owner group comes after its two buttons. If both the me button and the group are
      // missing, the message names the me button.
      id = R.id.history_filter_popup_owner_radio_group;
      RadioGroup historyFilterPopupOwnerRadioGroup = rootView.findViewById(id);
      if (historyFilterPopupOwnerRadioGroup == null) {
        break missingId;
      }

      id = R.id.history_filter_popup_sort_order_ascending_radio_button;
      AppCompatRadioButton historyFilterPopupSortOrderAscendingRadioButton = rootView.findViewById(id);
      if (historyFilterPopupSortOrderAscendingRadioButton == null) {
        break missingId;
      }

      id = R.id.history_filter_popup_sort_order_descending_radio_button;
      AppCompatRadioButton historyFilterPopupSortOrderDescendingRadioButton = rootView.findViewById(id);
      if (historyFilterPopupSortOrderDescendingRadioButton == null) {
        break missingId;
      }

      id = R.id.history_filter_popup_sort_order_radio_group;
      RadioGroup historyFilterPopupSortOrderRadioGroup = rootView.findViewById(id);
      if (historyFilterPopupSortOrderRadioGroup == null) {
        break missingId;
      }

      id = R.id.history_filter_popup_sort_type_date_radio_button;
      AppCompatRadioButton historyFilterPopupSortTypeDateRadioButton = rootView.findViewById(id);
      if (historyFilterPopupSortTypeDateRadioButton == null) {
        break missingId;
      }

      id = R.id.history_filter_popup_sort_type_name_radio_button;
      AppCompatRadioButton historyFilterPopupSortTypeNameRadioButton = rootView.findViewById(id);
      if (historyFilterPopupSortTypeNameRadioButton == null) {
        break missingId;
      }

      id = R.id.history_filter_popup_sort_type_radio_group;
      RadioGroup historyFilterPopupSortTypeRadioGroup = rootView.findViewById(id);
      if (historyFilterPopupSortTypeRadioGroup == null) {
        break missingId;
      }

      // The size button comes after the sort type group because of name order. With the group
      // present and this button absent, the throw names
      // history_filter_popup_sort_type_size_radio_button.
      id = R.id.history_filter_popup_sort_type_size_radio_button;
      AppCompatRadioButton historyFilterPopupSortTypeSizeRadioButton = rootView.findViewById(id);
      if (historyFilterPopupSortTypeSizeRadioButton == null) {
        break missingId;
      }

      // The type set is checked as all, media, then normal, followed by its group and then the
      // type container.
      id = R.id.history_filter_popup_type_all_radio_button;
      AppCompatRadioButton historyFilterPopupTypeAllRadioButton = rootView.findViewById(id);
      if (historyFilterPopupTypeAllRadioButton == null) {
        break missingId;
      }

      id = R.id.history_filter_popup_type_media_radio_button;
      AppCompatRadioButton historyFilterPopupTypeMediaRadioButton = rootView.findViewById(id);
      if (historyFilterPopupTypeMediaRadioButton == null) {
        break missingId;
      }

      id = R.id.history_filter_popup_type_normal_radio_button;
      AppCompatRadioButton historyFilterPopupTypeNormalRadioButton = rootView.findViewById(id);
      if (historyFilterPopupTypeNormalRadioButton == null) {
        break missingId;
      }

      id = R.id.history_filter_popup_type_radio_group;
      RadioGroup historyFilterPopupTypeRadioGroup = rootView.findViewById(id);
      if (historyFilterPopupTypeRadioGroup == null) {
        break missingId;
      }

      // The type container comes after all four radio groups and their buttons, so it is the
      // sixteenth lookup and the toolbar is the seventeenth.
      id = R.id.history_filter_type_container;
      LinearLayout historyFilterTypeContainer = rootView.findViewById(id);
      if (historyFilterTypeContainer == null) {
        break missingId;
      }

      // This id comes from the com.peltavex.teamup.hshi R class, not this package's R. The toolbar in
      // this layout must carry that id.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list. Swapping two views of
      // the same type, such as two AppCompatRadioButtons, would still compile but bind the wrong
      // fields. The cast throws ClassCastException if the root is not a LinearLayout.
      return new HistoryFilterBinding((LinearLayout) rootView, historyFilterOwnerContainer,
          historyFilterPopupOwnerAllRadioButton, historyFilterPopupOwnerMeRadioButton,
          historyFilterPopupOwnerRadioGroup, historyFilterPopupSortOrderAscendingRadioButton,
          historyFilterPopupSortOrderDescendingRadioButton, historyFilterPopupSortOrderRadioGroup,
          historyFilterPopupSortTypeDateRadioButton, historyFilterPopupSortTypeNameRadioButton,
          historyFilterPopupSortTypeRadioGroup, historyFilterPopupSortTypeSizeRadioButton,
          historyFilterPopupTypeAllRadioButton, historyFilterPopupTypeMediaRadioButton,
          historyFilterPopupTypeNormalRadioButton, historyFilterPopupTypeRadioGroup,
          historyFilterTypeContainer, toolbar);
    }
    // getResourceName looks up id in the root's resources and returns the package:type/entry form.
    // The NullPointerException then carries it after a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
