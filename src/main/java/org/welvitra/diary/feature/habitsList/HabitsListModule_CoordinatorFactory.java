/*
 * Creates a HabitsListCoordinator by taking a view state and repositories from the supplied
 * providers and handing them to HabitsListModule.coordinator, refusing a null result. The injector
 * obtains it via create() and wraps it in DoubleCheck, so within an injector this get() executes
 * at most once.
 */
package org.welvitra.diary.feature.habitsList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;

/** A creator for instances of {@link HabitsListCoordinator}. */
public final class HabitsListModule_CoordinatorFactory implements Factory<HabitsListCoordinator> {
  private final HabitsListModule module;

  private final Provider<HabitsListViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public HabitsListModule_CoordinatorFactory(
      HabitsListModule module,
      Provider<HabitsListViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    // Effective only with assertions enabled; without them a null provider is kept and fails when
    // get() first dereferences it.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public HabitsListCoordinator get() {
    // Both providers and the module are consulted on each call; nothing is stored, so memoization
    // depends entirely on the caller's DoubleCheck wrapper.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HabitsListCoordinator> create(
      HabitsListModule module,
      Provider<HabitsListViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new HabitsListModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider);
  }
}
