/*
 * Fills the injectable fields of a DetailItemEntriesFragmentViewController from three providers.
 * The coordinator and view state providers go to the static helpers of
 * BaseFragment_MembersInjector. The entries view controller is resolved here and assigned
 * directly. DaggerDetailItemEntriesFragmentInjector creates one instance in initialize() and calls
 * injectMembers from inject().
 */
package org.welvitra.diary.screen.detailItemEntriesFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.viewController.BaseFragment_MembersInjector;
import org.welvitra.diary.core.entity.DetailItem;
import org.welvitra.diary.feature.detailItemEntries.DetailItemEntriesViewController;

public final class DetailItemEntriesFragmentViewController_MembersInjector implements MembersInjector<DetailItemEntriesFragmentViewController> {
  private final Provider<DetailItemEntriesFragmentCoordinator> coordinatorProvider;

  private final Provider<DetailItemEntriesFragmentViewState> viewStateProvider;

  private final Provider<DetailItemEntriesViewController<? extends DetailItem>> detailItemEntriesViewControllerProvider;

  public DetailItemEntriesFragmentViewController_MembersInjector(
      Provider<DetailItemEntriesFragmentCoordinator> coordinatorProvider,
      Provider<DetailItemEntriesFragmentViewState> viewStateProvider,
      Provider<DetailItemEntriesViewController<? extends DetailItem>> detailItemEntriesViewControllerProvider) {
    // Asserts only fire with assertions enabled, so a null provider may pass construction.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert detailItemEntriesViewControllerProvider != null;
    this.detailItemEntriesViewControllerProvider = detailItemEntriesViewControllerProvider;
  }

  public static MembersInjector<DetailItemEntriesFragmentViewController>
      create(
          Provider<DetailItemEntriesFragmentCoordinator> coordinatorProvider,
          Provider<DetailItemEntriesFragmentViewState> viewStateProvider,
          Provider<DetailItemEntriesViewController<? extends DetailItem>>
              detailItemEntriesViewControllerProvider) {
    return new DetailItemEntriesFragmentViewController_MembersInjector(coordinatorProvider, viewStateProvider, detailItemEntriesViewControllerProvider);
  }

  @Override
  public void injectMembers(DetailItemEntriesFragmentViewController instance) {
    // Null is rejected before any provider is touched, so nothing is half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the field declared on the fragment itself.
    BaseFragment_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseFragment_MembersInjector.injectViewState(instance, viewStateProvider);
    // Because this is a direct assignment, the field must be visible to this package. When built
    // by DaggerDetailItemEntriesFragmentInjector, get() returns the DoubleCheck-cached controller,
    // so repeated injections hand over the same object.
    instance.detailItemEntriesViewController = detailItemEntriesViewControllerProvider.get();
  }
}
