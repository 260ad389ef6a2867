/*
 * Builds a ProgressCoordinator by reading one value from each of eight providers and passing them,
 * together with the module, to the module's presenter$app_normalRelease method. The factory stores
 * providers rather than values, so nothing is resolved until get() is called. Each get() calls the
 * module again, so any caching has to come from the caller, which in
 * DaggerProgressContentComponent is a DoubleCheck wrapper. A null from the module is turned into a
 * NullPointerException instead of being returned.
 */
package org.welvitra.diary.screen.entriesContainer.progress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator;
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayCoordinator;

/**
 * The field set mirrors the parameter list of the module method, one provider per argument, in the
 * same order.
 */
public final class ProgressContentsModule_Presenter$app_normalReleaseFactory
    implements Factory<ProgressCoordinator> {
  private final ProgressContentsModule module;

  private final Provider<ProgressRepository> progressRepositoryProvider;

  private final Provider<EntriesListCoordinator> entriesListCoordinatorProvider;

  private final Provider<TodosOfTheDayCoordinator> todosOfTheDayCoordinatorProvider;

  private final Provider<ProgressViewState> viewStateProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  /**
   * The asserts reject null providers only when assertions are enabled. Otherwise a null provider
   * is stored and fails later, when get() dereferences it.
   */
  public ProgressContentsModule_Presenter$app_normalReleaseFactory(
      ProgressContentsModule module,
      Provider<ProgressRepository> progressRepositoryProvider,
      Provider<EntriesListCoordinator> entriesListCoordinatorProvider,
      Provider<TodosOfTheDayCoordinator> todosOfTheDayCoordinatorProvider,
      Provider<ProgressViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider) {
    assert module != null;
    this.module = module;
    assert progressRepositoryProvider != null;
    this.progressRepositoryProvider = progressRepositoryProvider;
    assert entriesListCoordinatorProvider != null;
    this.entriesListCoordinatorProvider = entriesListCoordinatorProvider;
    assert todosOfTheDayCoordinatorProvider != null;
    this.todosOfTheDayCoordinatorProvider = todosOfTheDayCoordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
  }

  /**
   * Java evaluates the arguments left to right. The progress repository is therefore fetched
   * first, and the two feature coordinators are resolved before the view state. This ordering
   * matters when a provider builds its value lazily on first use. Each call resolves all eight
   * providers again.
   */
  @Override
  public ProgressCoordinator get() {
    return Preconditions.checkNotNull(
        module.presenter$app_normalRelease(
            progressRepositoryProvider.get(),
            entriesListCoordinatorProvider.get(),
            todosOfTheDayCoordinatorProvider.get(),
            viewStateProvider.get(),
            realmProvider.get(),
            schedulersProvider.get(),
            repositoriesProvider.get(),
            photoStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static creator returns a new factory holding exactly the references it was given. It keeps
   * no shared state between calls.
   */
  public static Factory<ProgressCoordinator> create(
      ProgressContentsModule module,
      Provider<ProgressRepository> progressRepositoryProvider,
      Provider<EntriesListCoordinator> entriesListCoordinatorProvider,
      Provider<TodosOfTheDayCoordinator> todosOfTheDayCoordinatorProvider,
      Provider<ProgressViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider) {
    return new ProgressContentsModule_Presenter$app_normalReleaseFactory(
        module,
        progressRepositoryProvider,
        entriesListCoordinatorProvider,
        todosOfTheDayCoordinatorProvider,
        viewStateProvider,
        realmProvider,
        schedulersProvider,
        repositoriesProvider,
        photoStorageProvider);
  }
}
