/*
 * Produces a RecentPhotosPickerCoordinator from three dependencies: the recent photos provider,
 * the picker view state and the schedulers. get fetches all three from their providers and passes
 * them to RecentPhotosPickerModule.coordinator. No coordinator is held between calls, so any reuse
 * of an instance depends on the module or on whatever wraps this factory. create builds the
 * factory from the module and the three providers.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.RecentPhotosProviderImpl;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerCoordinator;
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerViewState;

public final class RecentPhotosPickerModule_CoordinatorFactory
    implements Factory<RecentPhotosPickerCoordinator> {
  private final RecentPhotosPickerModule module;

  /**
   * Yields the concrete RecentPhotosProviderImpl type, not an abstraction, for the module to use.
   */
  private final Provider<RecentPhotosProviderImpl> recentPhotosProviderProvider;

  private final Provider<RecentPhotosPickerViewState> viewStateProvider;

  private final Provider<Schedulers> schedulersProvider;

  public RecentPhotosPickerModule_CoordinatorFactory(
      RecentPhotosPickerModule module,
      Provider<RecentPhotosProviderImpl> recentPhotosProviderProvider,
      Provider<RecentPhotosPickerViewState> viewStateProvider,
      Provider<Schedulers> schedulersProvider) {
    // Each assert guards one constructor argument, but only when assertions are enabled at run
    // time.
    assert module != null;
    this.module = module;
    assert recentPhotosProviderProvider != null;
    this.recentPhotosProviderProvider = recentPhotosProviderProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RecentPhotosPickerCoordinator get() {
    // Arguments are fetched left to right: photos provider, then view state, then schedulers. A
    // null coordinator from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.coordinator(
            recentPhotosProviderProvider.get(), viewStateProvider.get(), schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes its arguments in the same order as the constructor, so a caller that swaps two providers
   * of different types fails to compile.
   */
  public static Factory<RecentPhotosPickerCoordinator> create(
      RecentPhotosPickerModule module,
      Provider<RecentPhotosProviderImpl> recentPhotosProviderProvider,
      Provider<RecentPhotosPickerViewState> viewStateProvider,
      Provider<Schedulers> schedulersProvider) {
    return new RecentPhotosPickerModule_CoordinatorFactory(
        module, recentPhotosProviderProvider, viewStateProvider, schedulersProvider);
  }

}
