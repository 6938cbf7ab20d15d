// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (ViewModelFactoryModules), which no registry here serves.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.DefaultActivityViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultFragmentViewModelFactory;
import dagger.multibindings.IntoSet;

/**
 * The default ViewModel factory of each activity and fragment: a ViewModel class named in the map
 * (the @ViewModelInject ones) is built by its assisted factory with a SavedStateHandle, any other
 * by the plain SavedStateViewModelFactory.
 */
public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {
  }

  @Module
  public abstract static class ActivityModule {
    private ActivityModule() {
    }

    @Provides
    @IntoSet
    @DefaultActivityViewModelFactory
    @NonNull
    static ViewModelProvider.Factory provideFactory(@NonNull Activity activity,
        @NonNull Application application,
        @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
      ComponentActivity owner = (ComponentActivity) activity;
      Bundle defaultArgs = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
      return new Factory(owner, defaultArgs, new SavedStateViewModelFactory(application, owner, defaultArgs), viewModelFactories);
    }
  }

  @Module
  public abstract static class FragmentModule {
    private FragmentModule() {
    }

    @Provides
    @IntoSet
    @DefaultFragmentViewModelFactory
    @NonNull
    static ViewModelProvider.Factory provideFactory(@NonNull Fragment fragment,
        @NonNull Application application,
        @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
      Bundle defaultArgs = fragment.getArguments();
      return new Factory(fragment, defaultArgs, new SavedStateViewModelFactory(application, fragment, defaultArgs), viewModelFactories);
    }
  }

  /**
   * This is private here, whereas the library does the same routing in its public class
   * HiltViewModelFactory.
   */
  private static final class Factory implements ViewModelProvider.Factory {
    private final ViewModelProvider.Factory plainFactory;
    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;
    private final AbstractSavedStateViewModelFactory assistedFactory;

    Factory(SavedStateRegistryOwner owner, Bundle defaultArgs, ViewModelProvider.Factory plainFactory,
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
      this.plainFactory = plainFactory;
      this.viewModelFactories = viewModelFactories;
      this.assistedFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
            @NonNull SavedStateHandle handle) {
          // A class missing from the map gives a NullPointerException here; the library checks for
          // it and throws IllegalStateException instead.
          return (T) Factory.this.viewModelFactories.get(modelClass.getName()).get().create(handle);
        }
      };
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      if (viewModelFactories.containsKey(modelClass.getName())) {
        return assistedFactory.create(modelClass);
      }
      return plainFactory.create(modelClass);
    }
  }
}
