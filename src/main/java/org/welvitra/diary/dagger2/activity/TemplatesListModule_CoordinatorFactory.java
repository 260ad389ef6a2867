/*
 * Produces a TemplatesListCoordinator from the templates list view state, the repositories and the
 * schedulers. get fetches all three from their providers and passes them to
 * TemplatesListModule.coordinator. No coordinator is kept, so each get repeats the provider
 * lookups and the module call. create builds the factory from the module and the three providers,
 * in constructor order.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListCoordinator;
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListViewState;

public final class TemplatesListModule_CoordinatorFactory
    implements Factory<TemplatesListCoordinator> {
  private final TemplatesListModule module;

  private final Provider<TemplatesListViewState> viewStateProvider;

  /**
   * Supplies the Repositories instance the module receives as its second argument.
   */
  private final Provider<Repositories> repositoriesProvider;

  private final Provider<Schedulers> schedulersProvider;

  public TemplatesListModule_CoordinatorFactory(
      TemplatesListModule module,
      Provider<TemplatesListViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<Schedulers> schedulersProvider) {
    // Each assert checks one argument for null, only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TemplatesListCoordinator get() {
    // Arguments are fetched left to right: view state, then repositories, then schedulers. A null
    // coordinator from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.coordinator(
            viewStateProvider.get(), repositoriesProvider.get(), schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplatesListCoordinator> create(
      TemplatesListModule module,
      Provider<TemplatesListViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<Schedulers> schedulersProvider) {
    return new TemplatesListModule_CoordinatorFactory(
        module, viewStateProvider, repositoriesProvider, schedulersProvider);
  }

}
