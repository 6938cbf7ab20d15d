// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (ViewModelAssistedFactory), which no registry here serves.
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** Builds one ViewModel type, given the SavedStateHandle of the screen that asks for it. */
public interface ViewModelAssistedFactory<T extends ViewModel> {
  @NonNull
  T create(@NonNull SavedStateHandle handle);
}
