/*
 * Looks up each view that the activity declares with @BindView and assigns it to the matching
 * field, then clears those fields again in unbind. The one-argument constructor uses the window's
 * decor view as the search root, so it finds the views only after the content view has been set.
 * Every lookup is required: a missing id or a view of another class raises an error that names the
 * field from its description string.
 */
package com.peltavex.teamup.ui.filecollection.filter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.hshi.R;

public class FileCollectionFilterActivity_ViewBinding implements Unbinder {
  private FileCollectionFilterActivity target;

  /**
   * Delegates to the two-argument form, with the whole window as the search root.
   */
  public FileCollectionFilterActivity_ViewBinding(FileCollectionFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any root that contains these ids; target is kept so that unbind can
   * clear the same activity.
   */
  public FileCollectionFilterActivity_ViewBinding(FileCollectionFilterActivity target, View source) {
    this.target = target;

    // The toolbar id comes from the imported R, and the other ids use com.peltavex.teamup.R, matching
    // the ids in the fields' annotations.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.typeContainer = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.history_filter_type_container, "field 'typeContainer'", LinearLayout.class);
    target.typeRadioGroup = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.history_filter_popup_type_radio_group, "field 'typeRadioGroup'", RadioGroup.class);
    target.ownerContainer = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.history_filter_owner_container, "field 'ownerContainer'", LinearLayout.class);
    target.ownerRadioGroup = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.history_filter_popup_owner_radio_group, "field 'ownerRadioGroup'", RadioGroup.class);
    target.sortTypeRadioGroup = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.history_filter_popup_sort_type_radio_group, "field 'sortTypeRadioGroup'", RadioGroup.class);
    target.sortTypeDateButton = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.history_filter_popup_sort_type_date_radio_button, "field 'sortTypeDateButton'", AppCompatRadioButton.class);
    target.sortSizeDateButton = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.history_filter_popup_sort_type_size_radio_button, "field 'sortSizeDateButton'", AppCompatRadioButton.class);
    target.sortOrderRadioGroup = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.history_filter_popup_sort_order_radio_group, "field 'sortOrderRadioGroup'", RadioGroup.class);
  }

  /**
   * Clears target before nulling the views, so a second call finds it null and throws instead of
   * running twice. Afterwards the activity's bound fields are null and must not be used.
   */
  @Override
  public void unbind() {
    FileCollectionFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.typeContainer = null;
    target.typeRadioGroup = null;
    target.ownerContainer = null;
    target.ownerRadioGroup = null;
    target.sortTypeRadioGroup = null;
    target.sortTypeDateButton = null;
    target.sortSizeDateButton = null;
    target.sortOrderRadioGroup = null;
  }
}
