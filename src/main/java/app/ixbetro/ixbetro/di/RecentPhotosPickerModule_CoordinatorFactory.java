/*
 * Provides a RecentPhotosPickerCoordinator by fetching a RecentPhotosProviderImpl, the picker view
 * state and the schedulers from providers and passing them to
 * RecentPhotosPickerModule.coordinator. The quick-entry coordinator factory requests the same
 * RecentPhotosProviderImpl type, so both features read recent photos through one binding of it.
 */
package app.ixbetro.ixbetro.di;

import app.ixbetro.ixbetro.component.RecentPhotosProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerCoordinator;
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerViewState;

public final class RecentPhotosPickerModule_CoordinatorFactory implements Factory<RecentPhotosPickerCoordinator> {
  private final RecentPhotosPickerModule module;

  private final Provider<RecentPhotosProviderImpl> recentPhotosProvider;

  private final Provider<RecentPhotosPickerViewState> viewStateProvider;

  private final Provider<Schedulers> schedulersProvider;

  public RecentPhotosPickerModule_CoordinatorFactory(
      RecentPhotosPickerModule module,
      Provider<RecentPhotosProviderImpl> recentPhotosProvider,
      Provider<RecentPhotosPickerViewState> viewStateProvider,
      Provider<Schedulers> schedulersProvider) {
    this.module = module;
    this.recentPhotosProvider = recentPhotosProvider;
    this.viewStateProvider = viewStateProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Resolves recent photos, view state and schedulers in that order on every call. A null
   * coordinator from the module becomes a NullPointerException carrying the message below.
   */
  @Override
  public RecentPhotosPickerCoordinator get() {
    return Preconditions.checkNotNull(
        module.coordinator(recentPhotosProvider.get(), viewStateProvider.get(), schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, taking the same four arguments.
   */
  public static Factory<RecentPhotosPickerCoordinator> create(
      RecentPhotosPickerModule module,
      Provider<RecentPhotosProviderImpl> recentPhotosProvider,
      Provider<RecentPhotosPickerViewState> viewStateProvider,
      Provider<Schedulers> schedulersProvider) {
    return new RecentPhotosPickerModule_CoordinatorFactory(
        module, recentPhotosProvider, viewStateProvider, schedulersProvider);
  }
}
