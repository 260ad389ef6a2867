/*
 * Builds the photos sync detail coordinator. Each get() resolves the repository, storage, view
 * state, Realm and schedulers from their providers and passes them to
 * PhotosSyncDetailModule.presenter(). The factory itself keeps no instance. In
 * DaggerPhotosSyncDetailComponent it is wrapped in DoubleCheck, so there the module method runs
 * once per component.
 */
package org.welvitra.diary.screen.photosSyncDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.data.repository.photo.PhotoRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;

public final class PhotosSyncDetailModule_PresenterFactory
    implements Factory<PhotosSyncDetailCoordinator> {
  /**
   * The module is held for the life of the factory, so any state the module carries is shared by
   * every coordinator it builds.
   */
  private final PhotosSyncDetailModule module;

  private final Provider<PhotoRepository> photoRepositoryProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<PhotosSyncDetailViewState> viewStateProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Schedulers> schedulersProvider;

  public PhotosSyncDetailModule_PresenterFactory(
      PhotosSyncDetailModule module,
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<PhotosSyncDetailViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    // Each assert checks an argument only when assertions are enabled. Without them a null
    // provider is stored and fails at the first get().
    assert module != null;
    this.module = module;
    assert photoRepositoryProvider != null;
    this.photoRepositoryProvider = photoRepositoryProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PhotosSyncDetailCoordinator get() {
    // Arguments are evaluated left to right, so the repository provider is called first and
    // schedulers last. If an earlier provider throws, the later ones are never called. A null
    // coordinator from the module throws NullPointerException with the given message.
    return
        Preconditions.checkNotNull(
            module.presenter(
                photoRepositoryProvider.get(),
                photoStorageProvider.get(),
                viewStateProvider.get(),
                realmProvider.get(),
                schedulersProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component. It is the same as calling the constructor with these
   * six arguments.
   */
  public static Factory<PhotosSyncDetailCoordinator> create(
      PhotosSyncDetailModule module,
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<PhotosSyncDetailViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    return new PhotosSyncDetailModule_PresenterFactory(module, photoRepositoryProvider, photoStorageProvider, viewStateProvider, realmProvider, schedulersProvider);
  }
}
