/*
 * Produces a TemplatesListCoordinator by fetching a view state, the Repositories object and the
 * schedulers from three providers and passing them to the module's coordinator method.
 * Construction only stores the module and the providers. The lookups and the module call all
 * happen inside get(), on each call. A null coordinator from the module ends in a
 * NullPointerException instead of being returned.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListCoordinator;
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListViewState;

public final class TemplatesListModule_CoordinatorFactory implements Factory<TemplatesListCoordinator> {
  private final TemplatesListModule module;

  private final Provider<TemplatesListViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<Schedulers> schedulersProvider;

  public TemplatesListModule_CoordinatorFactory(
      TemplatesListModule module,
      Provider<TemplatesListViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<Schedulers> schedulersProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
    this.repositoriesProvider = repositoriesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TemplatesListCoordinator get() {
    // The argument order (view state, repositories, schedulers) must stay in step with
    // module.coordinator, and the providers are asked in that same order.
    return Preconditions.checkNotNull(module.coordinator(viewStateProvider.get(), repositoriesProvider.get(), schedulersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplatesListCoordinator> create(
      TemplatesListModule module,
      Provider<TemplatesListViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<Schedulers> schedulersProvider) {
    // Static shortcut for the constructor.
    return new TemplatesListModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider, schedulersProvider);
  }
}
