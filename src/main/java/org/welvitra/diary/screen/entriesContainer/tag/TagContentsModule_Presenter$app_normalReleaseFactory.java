/*
 * Creates a TagCoordinator by calling the module with one value from each of seven providers. The
 * component obtains this factory through create and wraps it in DoubleCheck. The factory itself
 * caches nothing, so each get here calls the module again and pulls fresh values from any
 * providers that are not cached.
 */
package org.welvitra.diary.screen.entriesContainer.tag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.entriesContainer.tag.TagRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator;

public final class TagContentsModule_Presenter$app_normalReleaseFactory implements Factory<TagCoordinator> {
  private final TagContentsModule module;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<EntriesListCoordinator> entriesListCoordinatorProvider;

  private final Provider<TagViewState> viewStateProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * Stores the providers without calling them, so construction has no side effects. The asserts
   * run only when assertions are enabled; otherwise a null provider surfaces as a
   * NullPointerException on get.
   */
  public TagContentsModule_Presenter$app_normalReleaseFactory(
      TagContentsModule module,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<EntriesListCoordinator> entriesListCoordinatorProvider,
      Provider<TagViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    assert module != null;
    this.module = module;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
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
   * Values are read in the module method's parameter order. On first use, fetching the entries
   * list coordinator can itself build that coordinator and its dependencies. A null result from
   * the module throws NullPointerException with the message shown.
   */
  @Override
  public TagCoordinator get() {
    return Preconditions.checkNotNull(
        module.presenter$app_normalRelease(
            tagRepositoryProvider.get(),
            repositoriesProvider.get(),
            photoStorageProvider.get(),
            entriesListCoordinatorProvider.get(),
            viewStateProvider.get(),
            realmProvider.get(),
            schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component; it does the same as the constructor but returns the
   * result typed as Factory.
   */
  public static Factory<TagCoordinator> create(
      TagContentsModule module,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<EntriesListCoordinator> entriesListCoordinatorProvider,
      Provider<TagViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    return new TagContentsModule_Presenter$app_normalReleaseFactory(
        module,
        tagRepositoryProvider,
        repositoriesProvider,
        photoStorageProvider,
        entriesListCoordinatorProvider,
        viewStateProvider,
        realmProvider,
        schedulersProvider);
  }
}
