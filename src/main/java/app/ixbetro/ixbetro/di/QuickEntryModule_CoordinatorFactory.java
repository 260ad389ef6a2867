/*
 * Supplies a QuickEntryCoordinator by drawing five dependencies from providers and passing them to
 * QuickEntryModule.coordinator: a RecentPhotosProviderImpl, the quick-entry view state, the
 * repositories, a permission helper and storage for new item resources. The recent-photos provider
 * is typed to RecentPhotosProviderImpl, so the graph must offer a binding for exactly that type.
 * Nothing is resolved at construction, and each get resolves all five.
 */
package app.ixbetro.ixbetro.di;

import app.ixbetro.ixbetro.component.RecentPhotosProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.NewItemResourceStorage;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryCoordinator;
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryViewState;

public final class QuickEntryModule_CoordinatorFactory implements Factory<QuickEntryCoordinator> {
  private final QuickEntryModule module;

  private final Provider<RecentPhotosProviderImpl> recentPhotosProvider;

  private final Provider<QuickEntryViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<NewItemResourceStorage> newItemResourceStorageProvider;

  public QuickEntryModule_CoordinatorFactory(
      QuickEntryModule module,
      Provider<RecentPhotosProviderImpl> recentPhotosProvider,
      Provider<QuickEntryViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<NewItemResourceStorage> newItemResourceStorageProvider) {
    this.module = module;
    this.recentPhotosProvider = recentPhotosProvider;
    this.viewStateProvider = viewStateProvider;
    this.repositoriesProvider = repositoriesProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.newItemResourceStorageProvider = newItemResourceStorageProvider;
  }

  /**
   * Arguments are resolved left to right, recent photos first and new-item resource storage last,
   * matching the parameter order of the module method. A null coordinator triggers a
   * NullPointerException with the message below.
   */
  @Override
  public QuickEntryCoordinator get() {
    return Preconditions.checkNotNull(
        module.coordinator(
            recentPhotosProvider.get(),
            viewStateProvider.get(),
            repositoriesProvider.get(),
            permissionHelperProvider.get(),
            newItemResourceStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor. It forwards the six arguments unchanged and checks none
   * of them for null.
   */
  public static Factory<QuickEntryCoordinator> create(
      QuickEntryModule module,
      Provider<RecentPhotosProviderImpl> recentPhotosProvider,
      Provider<QuickEntryViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<NewItemResourceStorage> newItemResourceStorageProvider) {
    return new QuickEntryModule_CoordinatorFactory(
        module,
        recentPhotosProvider,
        viewStateProvider,
        repositoriesProvider,
        permissionHelperProvider,
        newItemResourceStorageProvider);
  }
}
