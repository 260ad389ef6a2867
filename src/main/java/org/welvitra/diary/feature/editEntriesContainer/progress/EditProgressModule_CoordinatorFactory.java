/*
 * Produces an EditProgressCoordinator by taking a view state and a repositories object from its
 * two providers and passing them to the module's coordinator method. It caches nothing itself. The
 * component wraps it in DoubleCheck, so the module method runs once per component.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressCoordinator;
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressViewState;

public final class EditProgressModule_CoordinatorFactory
    implements Factory<EditProgressCoordinator> {
  private final EditProgressModule module;

  private final Provider<EditProgressViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public EditProgressModule_CoordinatorFactory(
      EditProgressModule module,
      Provider<EditProgressViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null argument surfaces
    // later, as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public EditProgressCoordinator get() {
    // Arguments are evaluated left to right, so the view state is fetched before the repositories.
    // A null coordinator from the module becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditProgressCoordinator> create(
      EditProgressModule module,
      Provider<EditProgressViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new EditProgressModule_CoordinatorFactory(
        module, viewStateProvider, repositoriesProvider);
  }
}
