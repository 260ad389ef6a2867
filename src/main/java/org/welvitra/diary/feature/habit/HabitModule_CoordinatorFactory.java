/*
 * Produces a HabitCoordinator by pulling a view state and repositories from their providers and
 * passing both to HabitModule.coordinator, rejecting a null result. create() is how the injector
 * obtains it, and the injector wraps the factory in DoubleCheck so this get() runs at most once
 * there.
 */
package org.welvitra.diary.feature.habit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;

/** A creator for instances of {@link HabitCoordinator}. */
public final class HabitModule_CoordinatorFactory implements Factory<HabitCoordinator> {
  private final HabitModule module;

  private final Provider<HabitViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public HabitModule_CoordinatorFactory(
      HabitModule module,
      Provider<HabitViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider surfaces
    // as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public HabitCoordinator get() {
    // Calls both providers and the module on every invocation; this factory keeps no instance, so
    // a caller without DoubleCheck gets a fresh module.coordinator call each time.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HabitCoordinator> create(
      HabitModule module,
      Provider<HabitViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new HabitModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider);
  }
}
