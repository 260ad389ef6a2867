/*
 * Supplies a RecentPhotosPickerViewState by calling RecentPhotosPickerModule.viewState on each
 * get, with no caching, and fails on a null result.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerViewState;

public final class RecentPhotosPickerModule_ViewStateFactory
    implements Factory<RecentPhotosPickerViewState> {
  private final RecentPhotosPickerModule module;

  public RecentPhotosPickerModule_ViewStateFactory(RecentPhotosPickerModule module) {
    // Runs only when assertions are enabled; otherwise a null module is stored and fails on first
    // use.
    assert module != null;
    this.module = module;
  }

  @Override
  public RecentPhotosPickerViewState get() {
    // A null view state is never handed out: checkNotNull throws NullPointerException with this
    // message instead.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecentPhotosPickerViewState> create(RecentPhotosPickerModule module) {
    return new RecentPhotosPickerModule_ViewStateFactory(module);
  }

}
