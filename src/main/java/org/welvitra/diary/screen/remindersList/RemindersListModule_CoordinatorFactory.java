/*
 * Produces a RemindersListCoordinator by passing the current view state and Repositories from two
 * providers to RemindersListModule.coordinator. Both providers are read on every get, and a null
 * result is rejected; any single-instance behaviour comes from the wrapper the caller places
 * around this factory.
 */
package org.welvitra.diary.screen.remindersList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;

public final class RemindersListModule_CoordinatorFactory implements Factory<RemindersListCoordinator> {
  private final RemindersListModule module;
  private final Provider<RemindersListViewState> viewStateProvider;
  private final Provider<Repositories> repositoriesProvider;

  public RemindersListModule_CoordinatorFactory(RemindersListModule module, Provider<RemindersListViewState> viewStateProvider, Provider<Repositories> repositoriesProvider) {  
    // The asserts run only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException in get.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public RemindersListCoordinator get() {  
    // Java evaluates the arguments left to right, so the view state is obtained before
    // repositories; a failure in either stops the module from being called.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemindersListCoordinator> create(RemindersListModule module, Provider<RemindersListViewState> viewStateProvider, Provider<Repositories> repositoriesProvider) {  
    return new RemindersListModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider);
  }
}
