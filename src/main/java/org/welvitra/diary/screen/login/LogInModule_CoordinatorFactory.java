/*
 * Dagger factory that builds a LogInCoordinator by calling LogInModule.coordinator with the
 * current view state and preference editor. It keeps no instance of its own: each get() pulls both
 * inputs and calls the module again. Caching comes only from a wrapper, such as the DoubleCheck in
 * DaggerLogInInjector.
 */
package org.welvitra.diary.screen.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInCoordinator;
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInViewState;

public final class LogInModule_CoordinatorFactory implements Factory<LogInCoordinator> {
  private final LogInModule module;

  private final Provider<LogInViewState> viewStateProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public LogInModule_CoordinatorFactory(
      LogInModule module,
      Provider<LogInViewState> viewStateProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  @Override
  public LogInCoordinator get() {
    // A null from the module becomes a NullPointerException here rather than reaching an injected
    // field.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), preferenceEditorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LogInCoordinator> create(
      LogInModule module,
      Provider<LogInViewState> viewStateProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new LogInModule_CoordinatorFactory(module, viewStateProvider, preferenceEditorProvider);
  }
}
