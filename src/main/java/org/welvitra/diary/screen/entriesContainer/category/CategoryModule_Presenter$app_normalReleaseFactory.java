/*
 * Builds the CategoryCoordinator for the category screen by taking one value from each of seven
 * providers and passing them to CategoryModule's presenter$app_normalRelease method. The
 * constructor and the static create method only store the module and the providers, so no provider
 * is called until get runs. Each get call asks every provider again and calls the module method
 * again. Any reuse of a single coordinator therefore comes from a caching wrapper around this
 * factory, such as the DoubleCheck wrapper in DaggerCategoryComponent.
 */
package org.welvitra.diary.screen.entriesContainer.category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.entriesContainer.category.CategoryRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator;

public final class CategoryModule_Presenter$app_normalReleaseFactory
    implements Factory<CategoryCoordinator> {
  private final CategoryModule module;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<EntriesListCoordinator> entriesListCoordinatorProvider;

  private final Provider<CategoryViewState> viewStateProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Schedulers> schedulersProvider;

  public CategoryModule_Presenter$app_normalReleaseFactory(
      CategoryModule module,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<EntriesListCoordinator> entriesListCoordinatorProvider,
      Provider<CategoryViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    // Each assert runs only when the JVM has assertions enabled. Without them, a null module or
    // provider is stored as is and fails later inside get with a NullPointerException.
    assert module != null;
    this.module = module;
    assert categoryRepositoryProvider != null;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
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

  @Override
  public CategoryCoordinator get() {
    // Providers are read in the order of the module method's parameters. If the module returns
    // null, this throws a NullPointerException carrying the given message, so a null coordinator
    // never reaches callers.
    return Preconditions.checkNotNull(
        module.presenter$app_normalRelease(
            categoryRepositoryProvider.get(),
            repositoriesProvider.get(),
            photoStorageProvider.get(),
            entriesListCoordinatorProvider.get(),
            viewStateProvider.get(),
            realmProvider.get(),
            schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor. It returns the Factory interface so that callers such
   * as DaggerCategoryComponent can wrap the result in DoubleCheck.provider.
   */
  public static Factory<CategoryCoordinator> create(
      CategoryModule module,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<EntriesListCoordinator> entriesListCoordinatorProvider,
      Provider<CategoryViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    return new CategoryModule_Presenter$app_normalReleaseFactory(
        module,
        categoryRepositoryProvider,
        repositoriesProvider,
        photoStorageProvider,
        entriesListCoordinatorProvider,
        viewStateProvider,
        realmProvider,
        schedulersProvider);
  }
}
