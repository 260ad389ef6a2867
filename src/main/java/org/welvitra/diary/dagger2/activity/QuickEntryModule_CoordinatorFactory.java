/*
 * Supplies a QuickEntryCoordinator by gathering four inputs from their providers and passing them,
 * in this order, to the module's coordinator method: a RecentPhotosProviderImpl, a view state,
 * Repositories and a PermissionHelper. The module and the four providers are fixed at
 * construction. Each get() queries all four providers again and calls the module once, so nothing
 * is cached here.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.RecentPhotosProviderImpl;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryCoordinator;
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryViewState;

public final class QuickEntryModule_CoordinatorFactory implements Factory<QuickEntryCoordinator> {
  private final QuickEntryModule module;

  /**
   * Named recentPhotosProvider but holds a javax.inject Provider of RecentPhotosProviderImpl. Its
   * get() yields the implementation that the module receives.
   */
  private final Provider<RecentPhotosProviderImpl> recentPhotosProvider;

  private final Provider<QuickEntryViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  /**
   * All five arguments must be non-null. The asserts enforce this only when assertions are
   * enabled.
   */
  public QuickEntryModule_CoordinatorFactory(
      QuickEntryModule module,
      Provider<RecentPhotosProviderImpl> recentPhotosProvider,
      Provider<QuickEntryViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    assert module != null;
    this.module = module;
    assert recentPhotosProvider != null;
    this.recentPhotosProvider = recentPhotosProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert permissionHelperProvider != null;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  @Override
  public QuickEntryCoordinator get() {
    // Providers run left to right: recent photos, view state, repositories, then permission
    // helper. A null coordinator raises NullPointerException.
    return Preconditions.checkNotNull(
        module.coordinator(recentPhotosProvider.get(), viewStateProvider.get(), repositoriesProvider.get(), permissionHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuickEntryCoordinator> create(
      QuickEntryModule module,
      Provider<RecentPhotosProviderImpl> recentPhotosProvider,
      Provider<QuickEntryViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new QuickEntryModule_CoordinatorFactory(module, recentPhotosProvider, viewStateProvider, repositoriesProvider, permissionHelperProvider);
  }
}
