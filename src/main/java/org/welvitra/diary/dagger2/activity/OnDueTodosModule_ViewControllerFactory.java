/*
 * Builds an OnDueTodosViewController by fetching a coordinator and a view state from providers and
 * passing them, coordinator first, to the module's viewController method. This argument order
 * follows the module signature, which here is the reverse of the note-items and notes-list
 * controllers.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosCoordinator;
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosViewState;
import org.welvitra.diary.feature.onDueTodos.OnDueTodosViewController;

public final class OnDueTodosModule_ViewControllerFactory implements Factory<OnDueTodosViewController> {
  private final OnDueTodosModule module;

  private final Provider<OnDueTodosCoordinator> coordinatorProvider;

  private final Provider<OnDueTodosViewState> viewStateProvider;

  /**
   * Parameter order matches the argument order used in get(). A null argument trips the asserts
   * only with assertions enabled.
   */
  public OnDueTodosModule_ViewControllerFactory(
      OnDueTodosModule module,
      Provider<OnDueTodosCoordinator> coordinatorProvider,
      Provider<OnDueTodosViewState> viewStateProvider) {
    assert module != null;
    this.module = module;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public OnDueTodosViewController get() {
    // Both providers are queried again on every call, coordinator first. A null result raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.viewController(coordinatorProvider.get(), viewStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnDueTodosViewController> create(
      OnDueTodosModule module,
      Provider<OnDueTodosCoordinator> coordinatorProvider,
      Provider<OnDueTodosViewState> viewStateProvider) {
    return new OnDueTodosModule_ViewControllerFactory(module, coordinatorProvider, viewStateProvider);
  }
}
