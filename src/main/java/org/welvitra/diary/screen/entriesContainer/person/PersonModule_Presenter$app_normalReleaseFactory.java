/*
 * Creates the PersonCoordinator by calling PersonModule.presenter$app_normalRelease with one value
 * taken from each of ten providers. The factory caches nothing, so every get calls the module
 * again. The component wraps it in DoubleCheck, which limits that to one call per component.
 * Providers the component has memoized, such as the person view state and the entries-list
 * coordinator, pass shared instances into the coordinator.
 */
package org.welvitra.diary.screen.entriesContainer.person;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.Connectivity;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.component.ProcessKeeper;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.entriesContainer.person.PersonRepository;
import org.welvitra.diary.data.repository.photo.PhotoRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator;

public final class PersonModule_Presenter$app_normalReleaseFactory
    implements Factory<PersonCoordinator> {
  /**
   * The module instance whose presenter method builds the coordinator. It is held for the
   * factory's lifetime.
   */
  private final PersonModule module;

  private final Provider<PersonRepository> personRepositoryProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<PhotoRepository> photoRepositoryProvider;

  private final Provider<ProcessKeeper> processKeeperProvider;

  private final Provider<Connectivity> connectivityProvider;

  /**
   * Comes from the component as a DoubleCheck provider, so this is the same coordinator the
   * entries-list view controller gets.
   */
  private final Provider<EntriesListCoordinator> entriesListCoordinatorProvider;

  private final Provider<PersonViewState> viewStateProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * The null checks are asserts and only run with assertions enabled. Without them, a null
   * provider is stored and surfaces as a NullPointerException on the first get.
   */
  public PersonModule_Presenter$app_normalReleaseFactory(
      PersonModule module,
      Provider<PersonRepository> personRepositoryProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<ProcessKeeper> processKeeperProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<EntriesListCoordinator> entriesListCoordinatorProvider,
      Provider<PersonViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    assert module != null;
    this.module = module;
    assert personRepositoryProvider != null;
    this.personRepositoryProvider = personRepositoryProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert photoRepositoryProvider != null;
    this.photoRepositoryProvider = photoRepositoryProvider;
    assert processKeeperProvider != null;
    this.processKeeperProvider = processKeeperProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert entriesListCoordinatorProvider != null;
    this.entriesListCoordinatorProvider = entriesListCoordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are pulled in declared order: the
   * person repository first, schedulers last. An exception from any of them stops the call before
   * the module is reached. A null coordinator from the module becomes a NullPointerException with
   * the message below.
   */
  @Override
  public PersonCoordinator get() {
    return Preconditions.checkNotNull(
        module.presenter$app_normalRelease(
            personRepositoryProvider.get(),
            repositoriesProvider.get(),
            photoStorageProvider.get(),
            photoRepositoryProvider.get(),
            processKeeperProvider.get(),
            connectivityProvider.get(),
            entriesListCoordinatorProvider.get(),
            viewStateProvider.get(),
            realmProvider.get(),
            schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards its arguments unchanged to the constructor, so the argument order here must stay in
   * step with the constructor's and with the module method's.
   */
  public static Factory<PersonCoordinator> create(
      PersonModule module,
      Provider<PersonRepository> personRepositoryProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<ProcessKeeper> processKeeperProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<EntriesListCoordinator> entriesListCoordinatorProvider,
      Provider<PersonViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    return new PersonModule_Presenter$app_normalReleaseFactory(
        module,
        personRepositoryProvider,
        repositoriesProvider,
        photoStorageProvider,
        photoRepositoryProvider,
        processKeeperProvider,
        connectivityProvider,
        entriesListCoordinatorProvider,
        viewStateProvider,
        realmProvider,
        schedulersProvider);
  }
}
