/*
 * Produces an ActivitiesListViewController by passing four values to
 * ActivitiesListModule.viewController: a view holder provider, the coordinator, the view state and
 * an items provider for Activity models. Each get resolves all four providers anew. If
 * coordinatorProvider is itself an uncached factory, each controller therefore gets a new
 * coordinator.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider;
import org.welvitra.diary.feature.adapter.activity.ActivityViewHolderProvider;
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListCoordinator;
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListViewController;
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListViewState;
import org.welvitra.diary.models.Activity;

public final class ActivitiesListModule_ViewControllerFactory
    implements Factory<ActivitiesListViewController> {
  private final ActivitiesListModule module;

  private final Provider<ActivityViewHolderProvider> viewHolderProvider;

  /**
   * Resolved on every get; whether controllers share one coordinator depends on how this provider
   * was built.
   */
  private final Provider<ActivitiesListCoordinator> coordinatorProvider;

  private final Provider<ActivitiesListViewState> viewStateProvider;

  private final Provider<SimpleAdapterItemsProvider<Activity>> itemsProvider;

  /**
   * The second parameter is named viewHolderMakerProvider but is stored in viewHolderProvider;
   * both names refer to the same object.
   */
  public ActivitiesListModule_ViewControllerFactory(
      ActivitiesListModule module,
      Provider<ActivityViewHolderProvider> viewHolderMakerProvider,
      Provider<ActivitiesListCoordinator> coordinatorProvider,
      Provider<ActivitiesListViewState> viewStateProvider,
      Provider<SimpleAdapterItemsProvider<Activity>> itemsProvider) {
    assert module != null;
    this.module = module;
    assert viewHolderMakerProvider != null;
    this.viewHolderProvider = viewHolderMakerProvider;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert itemsProvider != null;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public ActivitiesListViewController get() {
    // Arguments are taken in the order view holder, coordinator, view state, items. A null result
    // throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.viewController(
            viewHolderProvider.get(),
            coordinatorProvider.get(),
            viewStateProvider.get(),
            itemsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut with the constructor's exact parameters, returning the instance as a Factory.
   */
  public static Factory<ActivitiesListViewController> create(
      ActivitiesListModule module,
      Provider<ActivityViewHolderProvider> viewHolderProvider,
      Provider<ActivitiesListCoordinator> coordinatorProvider,
      Provider<ActivitiesListViewState> viewStateProvider,
      Provider<SimpleAdapterItemsProvider<Activity>> itemsProvider) {
    return new ActivitiesListModule_ViewControllerFactory(
        module, viewHolderProvider, coordinatorProvider, viewStateProvider, itemsProvider);
  }
}
