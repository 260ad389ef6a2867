/*
 * Builds an OnDueTodosCoordinator on each get() by fetching an OnDueTodosViewState from the stored
 * provider and handing it to the module's coordinator method. The constructor and create only keep
 * references, so nothing is resolved before get.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosCoordinator;
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosViewState;

public final class OnDueTodosModule_CoordinatorFactory implements Factory<OnDueTodosCoordinator> {
  private final OnDueTodosModule module;

  private final Provider<OnDueTodosViewState> viewStateProvider;

  public OnDueTodosModule_CoordinatorFactory(
      OnDueTodosModule module, Provider<OnDueTodosViewState> viewStateProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public OnDueTodosCoordinator get() {
    // A null coordinator from the module is not returned but turned into a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnDueTodosCoordinator> create(
      OnDueTodosModule module, Provider<OnDueTodosViewState> viewStateProvider) {
    return new OnDueTodosModule_CoordinatorFactory(module, viewStateProvider);
  }
}
