/*
 * Creates an EditHabitCoordinator by fetching a view state and repositories from its providers and
 * passing them to the module's coordinator method. Every get calls the module again. The
 * component's DoubleCheck wrapper makes that happen only once per component.
 */
package org.welvitra.diary.feature.editHabit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;

public final class EditHabitModule_CoordinatorFactory implements Factory<EditHabitCoordinator> {
  private final EditHabitModule module;

  private final Provider<EditHabitViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public EditHabitModule_CoordinatorFactory(
      EditHabitModule module,
      Provider<EditHabitViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    // These asserts are active only when assertions are enabled. Without them, a null dependency
    // shows up later in get.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public EditHabitCoordinator get() {
    // The view state is fetched before the repositories. A null coordinator from the module
    // becomes a NullPointerException instead of being handed out.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditHabitCoordinator> create(
      EditHabitModule module,
      Provider<EditHabitViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new EditHabitModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider);
  }
}
