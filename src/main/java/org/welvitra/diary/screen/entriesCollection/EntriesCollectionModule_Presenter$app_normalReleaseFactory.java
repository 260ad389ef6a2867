/*
 * Supplies the entries-collection coordinator by calling the module's presenter method with a
 * Repositories and a view state taken from two providers. The factory keeps no instance of its
 * own, so each get() calls the module anew. Single-instance behaviour depends on the DoubleCheck
 * wrapper that DaggerEntriesCollectionInjector puts around it.
 */
package org.welvitra.diary.screen.entriesCollection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionViewState;

public final class EntriesCollectionModule_Presenter$app_normalReleaseFactory
    implements Factory<EntriesCollectionCoordinator> {
  private final EntriesCollectionModule module;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<EntriesCollectionViewState> viewStateProvider;

  public EntriesCollectionModule_Presenter$app_normalReleaseFactory(
      EntriesCollectionModule module,
      Provider<Repositories> repositoriesProvider,
      Provider<EntriesCollectionViewState> viewStateProvider) {
    assert module != null;
    this.module = module;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public EntriesCollectionCoordinator get() {
    // The providers are queried in argument order, repositories first, and a null result from the
    // module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.presenter$app_normalRelease(repositoriesProvider.get(), viewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntriesCollectionCoordinator> create(
      EntriesCollectionModule module,
      Provider<Repositories> repositoriesProvider,
      Provider<EntriesCollectionViewState> viewStateProvider) {
    // The asserts in the constructor run only when assertions are enabled.
    return new EntriesCollectionModule_Presenter$app_normalReleaseFactory(
        module, repositoriesProvider, viewStateProvider);
  }
}
