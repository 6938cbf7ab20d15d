/*
 * Binds the timeline_setting_funit layout, whose three children are included sub-layouts rather
 * than plain views. bind finds each include by its id, then passes it to the matching nested
 * binding's bind. The result holds two TimelineSettingItemRadioBinding objects and one
 * TimelineSettingHeaderBinding. Lookups run in the order disable button, enable button, header,
 * and a missing include stops the sequence at that point.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class TimelineSettingFunitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields are nested bindings rather than views, so the radio rows are reached through
   * fields such as settingItemTextView on these objects.
   */
  @NonNull
  public final TimelineSettingItemRadioBinding disableFUnitButton;

  @NonNull
  public final TimelineSettingItemRadioBinding enableFUnitButton;

  @NonNull
  public final TimelineSettingHeaderBinding funitHeader;

  private TimelineSettingFunitBinding(@NonNull LinearLayout rootView,
      @NonNull TimelineSettingItemRadioBinding disableFUnitButton,
      @NonNull TimelineSettingItemRadioBinding enableFUnitButton,
      @NonNull TimelineSettingHeaderBinding funitHeader) {
    this.rootView = rootView;
    this.disableFUnitButton = disableFUnitButton;
    this.enableFUnitButton = enableFUnitButton;
    this.funitHeader = funitHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineSettingFunitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineSettingFunitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.timeline_setting_funit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineSettingFunitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids here come from com.peltavex.teamup.hshi.R, not this package's R. Each include is found
      // by its own id and then bound as a separate layout. A view missing inside that inner layout
      // is reported by the inner bind's exception, not by this method's.
      id = com.peltavex.teamup.hshi.R.id.disableFUnitButton;
      View disableFUnitButton = rootView.findViewById(id);
      if (disableFUnitButton == null) {
        break missingId;
      }
      // The nested bind runs before the next include is looked up, so a failure inside the disable
      // row is thrown before the enable row is checked.
      TimelineSettingItemRadioBinding binding_disableFUnitButton = TimelineSettingItemRadioBinding.bind(disableFUnitButton);

      id = com.peltavex.teamup.hshi.R.id.enableFUnitButton;
      View enableFUnitButton = rootView.findViewById(id);
      if (enableFUnitButton == null) {
        break missingId;
      }
      TimelineSettingItemRadioBinding binding_enableFUnitButton = TimelineSettingItemRadioBinding.bind(enableFUnitButton);

      id = com.peltavex.teamup.hshi.R.id.funitHeader;
      View funitHeader = rootView.findViewById(id);
      if (funitHeader == null) {
        break missingId;
      }
      TimelineSettingHeaderBinding binding_funitHeader = TimelineSettingHeaderBinding.bind(funitHeader);

      // The root must be a LinearLayout for this cast to pass.
      return new TimelineSettingFunitBinding((LinearLayout) rootView, binding_disableFUnitButton,
          binding_enableFUnitButton, binding_funitHeader);
    }
    // Only an include that is itself missing reaches here. Its id is resolved to a name through
    // the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
