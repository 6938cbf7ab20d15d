/*
 * Creates ScheduleRepeatEditAndroidViewModel from the SavedStateHandle alone. The view model takes
 * no other constructor arguments, so this factory holds no fields or state.
 */
package com.peltavex.teamup.ui.schedule.repeat;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleRepeatEditAndroidViewModel_AssistedFactory implements ViewModelAssistedFactory<ScheduleRepeatEditAndroidViewModel> {
  // The empty injectable constructor lets Dagger build this factory without needing any other
  // bindings.
  @Inject
  ScheduleRepeatEditAndroidViewModel_AssistedFactory() {
  }

  @Override
  public ScheduleRepeatEditAndroidViewModel create(SavedStateHandle arg0) {
    return new ScheduleRepeatEditAndroidViewModel(arg0);
  }
}
