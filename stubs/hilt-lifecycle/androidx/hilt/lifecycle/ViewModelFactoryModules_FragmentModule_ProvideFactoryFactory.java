// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory), which no registry here serves.
package androidx.hilt.lifecycle;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/** What the component calls to get the fragment's default ViewModel factory. */
public final class ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory {
  private ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory() {
  }

  public static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
      Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
    return ViewModelFactoryModules.FragmentModule.provideFactory(fragment, application, viewModelFactories);
  }
}
