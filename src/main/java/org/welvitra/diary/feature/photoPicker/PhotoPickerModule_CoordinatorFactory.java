/*
 * Adapts the module's coordinator method to the Factory interface. It holds four dependency
 * providers, and on each get it pulls one value from each and passes them to the module. It keeps
 * no instance itself, so each call produces a new coordinator unless the caller wraps it, as the
 * photo picker component does with DoubleCheck.
 */
package org.welvitra.diary.feature.photoPicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.photosPicker.PhotoPickerCoordinator;
import org.welvitra.diary.appcore.presentation.feature.photosPicker.PhotoPickerViewState;
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerCoordinator;

public final class PhotoPickerModule_CoordinatorFactory implements Factory<PhotoPickerCoordinator> {
  private final PhotoPickerModule module;

  private final Provider<RecentPhotosPickerCoordinator> recentPhotosPickerCoordinatorProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotoPickerViewState> viewStateProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  public PhotoPickerModule_CoordinatorFactory(
      PhotoPickerModule module,
      Provider<RecentPhotosPickerCoordinator> recentPhotosPickerCoordinatorProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoPickerViewState> viewStateProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    // The asserts check for null providers only when assertions are enabled. Otherwise a null
    // provider surfaces later as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert recentPhotosPickerCoordinatorProvider != null;
    this.recentPhotosPickerCoordinatorProvider = recentPhotosPickerCoordinatorProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert permissionHelperProvider != null;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  @Override
  public PhotoPickerCoordinator get() {
    // Arguments are evaluated left to right, so the recent-photos coordinator is resolved before
    // repositories, view state and permission helper. A null return from the module becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.coordinator(
            recentPhotosPickerCoordinatorProvider.get(),
            repositoriesProvider.get(),
            viewStateProvider.get(),
            permissionHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, taking the same arguments and making the same checks.
   */
  public static Factory<PhotoPickerCoordinator> create(
      PhotoPickerModule module,
      Provider<RecentPhotosPickerCoordinator> recentPhotosPickerCoordinatorProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoPickerViewState> viewStateProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new PhotoPickerModule_CoordinatorFactory(
        module,
        recentPhotosPickerCoordinatorProvider,
        repositoriesProvider,
        viewStateProvider,
        permissionHelperProvider);
  }
}
