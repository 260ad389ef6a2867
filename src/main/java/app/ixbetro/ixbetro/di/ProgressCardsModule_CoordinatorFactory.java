/*
 * Provides a ProgressCardsCoordinator built by ProgressCardsModule.coordinator from a
 * progress-cards view state and the repositories. Both are pulled from their providers at the
 * moment get is called, not at construction.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsCoordinator;
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsViewState;

public final class ProgressCardsModule_CoordinatorFactory implements Factory<ProgressCardsCoordinator> {
  private final ProgressCardsModule module;

  private final Provider<ProgressCardsViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public ProgressCardsModule_CoordinatorFactory(
      ProgressCardsModule module,
      Provider<ProgressCardsViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
    this.repositoriesProvider = repositoriesProvider;
  }

  /**
   * The view state is fetched before the repositories. If the module method yields null,
   * checkNotNull throws a NullPointerException with the message below instead of returning it.
   */
  @Override
  public ProgressCardsCoordinator get() {
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, with identical parameters.
   */
  public static Factory<ProgressCardsCoordinator> create(
      ProgressCardsModule module,
      Provider<ProgressCardsViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new ProgressCardsModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider);
  }
}
