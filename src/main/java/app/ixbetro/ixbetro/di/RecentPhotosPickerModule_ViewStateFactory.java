/*
 * Presents RecentPhotosPickerModule.viewState as a Factory that needs nothing else. Each get
 * invokes the module method once and throws a NullPointerException with the fixed message when
 * that method returns null, so callers never receive a null view state.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerViewState;

public final class RecentPhotosPickerModule_ViewStateFactory implements Factory<RecentPhotosPickerViewState> {
  private final RecentPhotosPickerModule module;

  public RecentPhotosPickerModule_ViewStateFactory(RecentPhotosPickerModule module) {
    this.module = module;
  }

  @Override
  public RecentPhotosPickerViewState get() {
    return Preconditions.checkNotNull(module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecentPhotosPickerViewState> create(RecentPhotosPickerModule module) {
    return new RecentPhotosPickerModule_ViewStateFactory(module);
  }
}
