/*
 * Creates a DetailItemEntriesFragmentCoordinator by passing a view state and repositories, pulled
 * from providers, to DetailItemEntriesFragmentModule.coordinator.
 */
package org.welvitra.diary.screen.detailItemEntriesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;

public final class DetailItemEntriesFragmentModule_CoordinatorFactory
    implements Factory<DetailItemEntriesFragmentCoordinator> {
  private final DetailItemEntriesFragmentModule module;

  private final Provider<DetailItemEntriesFragmentViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public DetailItemEntriesFragmentModule_CoordinatorFactory(
      DetailItemEntriesFragmentModule module,
      Provider<DetailItemEntriesFragmentViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    // These checks run only with assertions enabled; without them a null provider is stored and
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public DetailItemEntriesFragmentCoordinator get() {
    // Every call resolves both providers and calls the module again, producing a new coordinator
    // unless the module itself reuses one. DaggerDetailItemEntriesFragmentInjector adds
    // DoubleCheck to keep a single instance. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailItemEntriesFragmentCoordinator> create(
      DetailItemEntriesFragmentModule module,
      Provider<DetailItemEntriesFragmentViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new DetailItemEntriesFragmentModule_CoordinatorFactory(
        module, viewStateProvider, repositoriesProvider);
  }
}
