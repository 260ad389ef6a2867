/*
 * Makes a new InputDialogCoordinator on every get. It pulls a view state and Repositories from its
 * two providers and passes them to InputDialogModule.coordinator. It keeps no cache of its own;
 * DaggerInputDialogInjector wraps it in DoubleCheck, so the module method runs once per injector.
 */
package org.welvitra.diary.screen.inputDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;

public final class InputDialogModule_CoordinatorFactory
    implements Factory<InputDialogCoordinator> {
  private final InputDialogModule module;

  private final Provider<InputDialogViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public InputDialogModule_CoordinatorFactory(
      InputDialogModule module,
      Provider<InputDialogViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    // These asserts only run with assertions enabled; otherwise a null argument shows up as a
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public InputDialogCoordinator get() {
    // Java evaluates arguments left to right, so the view state is fetched before Repositories. A
    // null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InputDialogCoordinator> create(
      InputDialogModule module,
      Provider<InputDialogViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new InputDialogModule_CoordinatorFactory(
        module, viewStateProvider, repositoriesProvider);
  }
}
