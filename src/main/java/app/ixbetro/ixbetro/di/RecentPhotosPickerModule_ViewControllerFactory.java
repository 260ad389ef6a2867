/*
 * Builds a RecentPhotosPickerViewController by giving a picker coordinator and a picker view
 * state, each taken from a provider, to RecentPhotosPickerModule.viewController. As in the
 * calendar and quick-entry factories, the coordinator comes before the view state in every
 * signature here.
 */
package app.ixbetro.ixbetro.di;

import app.ixbetro.ixbetro.screen.recentPhotosPicker.RecentPhotosPickerViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerCoordinator;
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerViewState;

public final class RecentPhotosPickerModule_ViewControllerFactory implements Factory<RecentPhotosPickerViewController> {
  private final RecentPhotosPickerModule module;

  private final Provider<RecentPhotosPickerCoordinator> coordinatorProvider;

  private final Provider<RecentPhotosPickerViewState> viewStateProvider;

  public RecentPhotosPickerModule_ViewControllerFactory(
      RecentPhotosPickerModule module,
      Provider<RecentPhotosPickerCoordinator> coordinatorProvider,
      Provider<RecentPhotosPickerViewState> viewStateProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
    this.viewStateProvider = viewStateProvider;
  }

  /**
   * Both providers are queried each time get runs, coordinator first. The module's result must not
   * be null; otherwise a NullPointerException with the message below is thrown.
   */
  @Override
  public RecentPhotosPickerViewController get() {
    return Preconditions.checkNotNull(
        module.viewController(coordinatorProvider.get(), viewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut with the constructor's parameter order.
   */
  public static Factory<RecentPhotosPickerViewController> create(
      RecentPhotosPickerModule module,
      Provider<RecentPhotosPickerCoordinator> coordinatorProvider,
      Provider<RecentPhotosPickerViewState> viewStateProvider) {
    return new RecentPhotosPickerModule_ViewControllerFactory(module, coordinatorProvider, viewStateProvider);
  }
}
