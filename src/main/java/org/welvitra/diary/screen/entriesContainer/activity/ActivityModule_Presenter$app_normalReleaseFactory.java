/*
 * Supplies an ActivityCoordinator by calling ActivityModule.presenter$app_normalRelease with eight
 * dependencies, each pulled from its own Provider. The constructor, or the static create method,
 * only stores the module and the providers. Nothing is resolved until get is called, and every get
 * call reads every provider again and invokes the module method anew. Callers that need one shared
 * coordinator must wrap this factory, as DaggerActivityComponent does with DoubleCheck.
 */
package org.welvitra.diary.screen.entriesContainer.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.entriesContainer.activity.ActivityRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator;
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayCoordinator;

public final class ActivityModule_Presenter$app_normalReleaseFactory implements Factory<ActivityCoordinator> {
  /**
   * Module whose presenter$app_normalRelease method builds the coordinator; it is held for the
   * factory's whole lifetime and called once per get.
   */
  private final ActivityModule module;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<EntriesListCoordinator> entriesListCoordinatorProvider;

  private final Provider<TodosOfTheDayCoordinator> todosOfTheDayCoordinatorProvider;

  private final Provider<ActivityViewState> viewStateProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  public ActivityModule_Presenter$app_normalReleaseFactory(
      ActivityModule module,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<EntriesListCoordinator> entriesListCoordinatorProvider,
      Provider<TodosOfTheDayCoordinator> todosOfTheDayCoordinatorProvider,
      Provider<ActivityViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null argument
    // is stored as is and fails later with a NullPointerException when get dereferences it.
    assert module != null;
    this.module = module;
    assert activityRepositoryProvider != null;
    this.activityRepositoryProvider = activityRepositoryProvider;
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
   * Providers are read in parameter order, from activityRepositoryProvider through
   * photoStorageProvider, on every call. A null result from the module becomes a
   * NullPointerException carrying the message below instead of being returned.
   */
  @Override
  public ActivityCoordinator get() {
    return Preconditions.checkNotNull(
        module.presenter$app_normalRelease(
            activityRepositoryProvider.get(),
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
   * Static entry point used by the component; it adds no caching and passes its arguments to the
   * constructor in the same order.
   */
  public static Factory<ActivityCoordinator> create(
      ActivityModule module,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<EntriesListCoordinator> entriesListCoordinatorProvider,
      Provider<TodosOfTheDayCoordinator> todosOfTheDayCoordinatorProvider,
      Provider<ActivityViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider) {
    return new ActivityModule_Presenter$app_normalReleaseFactory(
        module,
        activityRepositoryProvider,
        entriesListCoordinatorProvider,
        todosOfTheDayCoordinatorProvider,
        viewStateProvider,
        realmProvider,
        schedulersProvider,
        repositoriesProvider,
        photoStorageProvider);
  }
}
