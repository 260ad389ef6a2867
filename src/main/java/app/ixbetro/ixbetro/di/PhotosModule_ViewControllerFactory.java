/*
 * Builds a PhotosViewController from a photos view state and a photos coordinator, both obtained
 * through providers, by delegating to PhotosModule.viewController. The providers are stored at
 * construction and read only inside get.
 */
package app.ixbetro.ixbetro.di;

import app.ixbetro.ixbetro.screen.photos.PhotosViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.photos.PhotosCoordinator;
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosViewState;

public final class PhotosModule_ViewControllerFactory implements Factory<PhotosViewController> {
  private final PhotosModule module;

  private final Provider<PhotosViewState> viewStateProvider;

  private final Provider<PhotosCoordinator> coordinatorProvider;

  public PhotosModule_ViewControllerFactory(
      PhotosModule module,
      Provider<PhotosViewState> viewStateProvider,
      Provider<PhotosCoordinator> coordinatorProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * The view state is requested before the coordinator. If the module returns null, the call
   * throws a NullPointerException with the given message.
   */
  @Override
  public PhotosViewController get() {
    return Preconditions.checkNotNull(
        module.viewController(viewStateProvider.get(), coordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the public constructor, with the same arguments.
   */
  public static Factory<PhotosViewController> create(
      PhotosModule module,
      Provider<PhotosViewState> viewStateProvider,
      Provider<PhotosCoordinator> coordinatorProvider) {
    return new PhotosModule_ViewControllerFactory(module, viewStateProvider, coordinatorProvider);
  }
}
