/*
 * Builds a RecentPhotosPickerViewController by resolving a coordinator and a view state and
 * handing both to RecentPhotosPickerModule.viewController. Each get call fetches both values
 * afresh from their providers and calls the module again, keeping no instance. create is the
 * static way to assemble the factory from the module and the two providers.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerCoordinator;
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerViewState;
import org.welvitra.diary.feature.recentPhotosPicker.RecentPhotosPickerViewController;

public final class RecentPhotosPickerModule_ViewControllerFactory
    implements Factory<RecentPhotosPickerViewController> {
  private final RecentPhotosPickerModule module;

  private final Provider<RecentPhotosPickerCoordinator> coordinatorProvider;

  private final Provider<RecentPhotosPickerViewState> viewStateProvider;

  public RecentPhotosPickerModule_ViewControllerFactory(
      RecentPhotosPickerModule module,
      Provider<RecentPhotosPickerCoordinator> coordinatorProvider,
      Provider<RecentPhotosPickerViewState> viewStateProvider) {
    // Null checks here hold only with assertions enabled; without them a null reaches get and
    // fails there.
    assert module != null;
    this.module = module;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public RecentPhotosPickerViewController get() {
    // The coordinator is fetched before the view state, since Java evaluates arguments left to
    // right. If the module returns null, checkNotNull throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.viewController(coordinatorProvider.get(), viewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecentPhotosPickerViewController> create(
      RecentPhotosPickerModule module,
      Provider<RecentPhotosPickerCoordinator> coordinatorProvider,
      Provider<RecentPhotosPickerViewState> viewStateProvider) {
    return new RecentPhotosPickerModule_ViewControllerFactory(
        module, coordinatorProvider, viewStateProvider);
  }

}
