/*
 * Builds a ProgressesListViewController through ProgressesListModule.progressesListViewController
 * from a ProgressViewHolderProvider, a SimpleAdapterItemsProvider of Progress, the
 * ProgressesListViewState and the ProgressesListCoordinator. Unlike the people-list controller
 * factory, the items come second and the coordinator last, matching this module method's parameter
 * order. The providers are held from construction, and each get() resolves them in that order and
 * rejects a null result.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider;
import org.welvitra.diary.feature.adapter.progress.ProgressViewHolderProvider;
import org.welvitra.diary.feature.entriesContainersList.progress.ProgressesListCoordinator;
import org.welvitra.diary.feature.entriesContainersList.progress.ProgressesListViewController;
import org.welvitra.diary.feature.entriesContainersList.progress.ProgressesListViewState;
import org.welvitra.diary.models.Progress;

public final class ProgressesListModule_ProgressesListViewControllerFactory implements Factory<ProgressesListViewController> {
  private final ProgressesListModule module;

  /**
   * A Provider of the view holder provider, resolved again on every get().
   */
  private final Provider<ProgressViewHolderProvider> viewHolderProvider;

  private final Provider<SimpleAdapterItemsProvider<Progress>> itemsProvider;

  private final Provider<ProgressesListViewState> viewStateProvider;

  private final Provider<ProgressesListCoordinator> coordinatorProvider;

  public ProgressesListModule_ProgressesListViewControllerFactory(
      ProgressesListModule module,
      Provider<ProgressViewHolderProvider> viewHolderProvider,
      Provider<SimpleAdapterItemsProvider<Progress>> itemsProvider,
      Provider<ProgressesListViewState> viewStateProvider,
      Provider<ProgressesListCoordinator> coordinatorProvider) {
    // These null checks take effect only with JVM assertions enabled.
    assert module != null;
    this.module = module;
    assert viewHolderProvider != null;
    this.viewHolderProvider = viewHolderProvider;
    assert itemsProvider != null;
    this.itemsProvider = itemsProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ProgressesListViewController get() {
    // The coordinator provider is resolved last, after the view state, because Java evaluates
    // arguments left to right; the order matters only if the providers affect one another when
    // called.
    return Preconditions.checkNotNull(
        module.progressesListViewController(
            viewHolderProvider.get(),
            itemsProvider.get(),
            viewStateProvider.get(),
            coordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returning the instance as a Factory.
   */
  public static Factory<ProgressesListViewController> create(
      ProgressesListModule module,
      Provider<ProgressViewHolderProvider> viewHolderProvider,
      Provider<SimpleAdapterItemsProvider<Progress>> itemsProvider,
      Provider<ProgressesListViewState> viewStateProvider,
      Provider<ProgressesListCoordinator> coordinatorProvider) {
    return new ProgressesListModule_ProgressesListViewControllerFactory(
        module, viewHolderProvider, itemsProvider, viewStateProvider, coordinatorProvider);
  }
}
