/*
 * Makes a SetMoodCoordinator by passing the current view state and repositories from its providers
 * to SetMoodModule.coordinator. It calls the module again on every get() and rejects a null result
 * with a NullPointerException. The single instance that callers see comes from the DoubleCheck
 * wrapper in DaggerSetMoodInjector.
 */
package org.welvitra.diary.feature.setMood;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;

public final class SetMoodModule_CoordinatorFactory implements Factory<SetMoodCoordinator> {
  private final SetMoodModule module;

  private final Provider<SetMoodViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesAndRepositoriesProvider;

  public SetMoodModule_CoordinatorFactory(
      SetMoodModule module,
      Provider<SetMoodViewState> viewStateProvider,
      Provider<Repositories> repositoriesAndRepositoriesProvider) {
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesAndRepositoriesProvider != null;
    this.repositoriesAndRepositoriesProvider = repositoriesAndRepositoriesProvider;
  }

  @Override
  public SetMoodCoordinator get() {
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesAndRepositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetMoodCoordinator> create(
      SetMoodModule module,
      Provider<SetMoodViewState> viewStateProvider,
      Provider<Repositories> repositoriesAndRepositoriesProvider) {
    return new SetMoodModule_CoordinatorFactory(
        module, viewStateProvider, repositoriesAndRepositoriesProvider);
  }
}
