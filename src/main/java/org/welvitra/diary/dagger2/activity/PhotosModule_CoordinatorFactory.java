/*
 * Supplies a PhotosCoordinator by pulling a view state from its provider and passing it to the
 * module's coordinator method on each get() call, caching nothing.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.feature.photos.PhotosCoordinator;
import org.welvitra.diary.feature.photos.PhotosViewState;

public final class PhotosModule_CoordinatorFactory implements Factory<PhotosCoordinator> {
  private final PhotosModule module;

  private final Provider<PhotosViewState> viewStateProvider;

  public PhotosModule_CoordinatorFactory(
      PhotosModule module, Provider<PhotosViewState> viewStateProvider) {
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public PhotosCoordinator get() {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but returns the Factory interface type.
   */
  public static Factory<PhotosCoordinator> create(
      PhotosModule module, Provider<PhotosViewState> viewStateProvider) {
    return new PhotosModule_CoordinatorFactory(module, viewStateProvider);
  }
}
