// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory), which no registry here serves.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/** What the component calls to get the activity's default ViewModel factory. */
public final class ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory {
  private ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory() {
  }

  public static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
      Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
    return ViewModelFactoryModules.ActivityModule.provideFactory(activity, application, viewModelFactories);
  }
}
