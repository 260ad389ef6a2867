/*
 * Builds an OnDueTodosViewController on each get() by passing an OnDueTodosCoordinator and an
 * OnDueTodosViewState, each pulled from its own provider at call time, to the module's
 * viewController method. The coordinator precedes the view state in the constructor, in create and
 * in the module call, so the providers must be supplied in that order.
 */
package app.ixbetro.ixbetro.di;

import app.ixbetro.ixbetro.screen.onDueTodos.OnDueTodosViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosCoordinator;
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosViewState;

public final class OnDueTodosModule_ViewControllerFactory
    implements Factory<OnDueTodosViewController> {
  private final OnDueTodosModule module;

  private final Provider<OnDueTodosCoordinator> coordinatorProvider;

  private final Provider<OnDueTodosViewState> viewStateProvider;

  public OnDueTodosModule_ViewControllerFactory(
      OnDueTodosModule module,
      Provider<OnDueTodosCoordinator> coordinatorProvider,
      Provider<OnDueTodosViewState> viewStateProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public OnDueTodosViewController get() {
    // The coordinator provider is asked before the view state provider, and a null controller
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.viewController(coordinatorProvider.get(), viewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnDueTodosViewController> create(
      OnDueTodosModule module,
      Provider<OnDueTodosCoordinator> coordinatorProvider,
      Provider<OnDueTodosViewState> viewStateProvider) {
    return new OnDueTodosModule_ViewControllerFactory(
        module, coordinatorProvider, viewStateProvider);
  }
}
