/*
 * Creates a TemplatesListViewController from a view state and a coordinator that its providers
 * return at get() time, by way of the module's viewController method, and throws a
 * NullPointerException if that method returns null. Here the view state comes first, the reverse
 * of the RemoveAdsChallenge and Timeline controller factories, so the argument order must follow
 * this module's own method.
 */
package app.ixbetro.ixbetro.di;

import app.ixbetro.ixbetro.screen.templatesList.TemplatesListViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListCoordinator;
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListViewState;

public final class TemplatesListModule_ViewControllerFactory implements Factory<TemplatesListViewController> {
  private final TemplatesListModule module;

  private final Provider<TemplatesListViewState> viewStateProvider;

  private final Provider<TemplatesListCoordinator> coordinatorProvider;

  public TemplatesListModule_ViewControllerFactory(
      TemplatesListModule module,
      Provider<TemplatesListViewState> viewStateProvider,
      Provider<TemplatesListCoordinator> coordinatorProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public TemplatesListViewController get() {
    // Both providers are consulted again on every call, and nothing is held between calls.
    return Preconditions.checkNotNull(module.viewController(viewStateProvider.get(), coordinatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplatesListViewController> create(
      TemplatesListModule module,
      Provider<TemplatesListViewState> viewStateProvider,
      Provider<TemplatesListCoordinator> coordinatorProvider) {
    return new TemplatesListModule_ViewControllerFactory(module, viewStateProvider, coordinatorProvider);
  }
}
