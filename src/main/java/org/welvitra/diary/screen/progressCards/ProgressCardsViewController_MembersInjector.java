/*
 * Fills the injectable fields of a ProgressCardsViewController from four providers fixed at
 * construction. The coordinator and view state are passed as providers to
 * BaseFragment_MembersInjector helpers, while the detail list controller and app event relay are
 * read here and assigned directly to the controller's fields. Every controller injected by one
 * instance draws from the same four providers, so what they share depends on how those providers
 * cache.
 */
package org.welvitra.diary.screen.progressCards;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseFragment_MembersInjector;
import org.welvitra.diary.appcore.entity.Progress;
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsCoordinator;
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsViewState;
import org.welvitra.diary.feature.detailItemsList.DetailItemsListViewController;

public final class ProgressCardsViewController_MembersInjector implements MembersInjector<ProgressCardsViewController> {
  private final Provider<ProgressCardsCoordinator> coordinatorProvider;
  private final Provider<ProgressCardsViewState> viewStateProvider;
  private final Provider<DetailItemsListViewController<Progress>> detailItemsListViewControllerProvider;
  private final Provider<PublishRelay<AppEvent>> appEventRLProvider;

  /**
   * The asserts take effect only with assertions enabled; otherwise a null provider fails later,
   * in injectMembers.
   */
  public ProgressCardsViewController_MembersInjector(Provider<ProgressCardsCoordinator> coordinatorProvider, Provider<ProgressCardsViewState> viewStateProvider, Provider<DetailItemsListViewController<Progress>> detailItemsListViewControllerProvider, Provider<PublishRelay<AppEvent>> appEventRLProvider) {  
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert detailItemsListViewControllerProvider != null;
    this.detailItemsListViewControllerProvider = detailItemsListViewControllerProvider;
    assert appEventRLProvider != null;
    this.appEventRLProvider = appEventRLProvider;
  }

  public static MembersInjector<ProgressCardsViewController> create(Provider<ProgressCardsCoordinator> coordinatorProvider, Provider<ProgressCardsViewState> viewStateProvider, Provider<DetailItemsListViewController<Progress>> detailItemsListViewControllerProvider, Provider<PublishRelay<AppEvent>> appEventRLProvider) {  
    return new ProgressCardsViewController_MembersInjector(coordinatorProvider, viewStateProvider, detailItemsListViewControllerProvider, appEventRLProvider);
  }

  @Override
  public void injectMembers(ProgressCardsViewController instance) {  
    // Rejects null up front so no helper below is reached with a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the providers themselves rather than values; when and how they read them
    // is up to BaseFragment_MembersInjector.
    BaseFragment_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseFragment_MembersInjector.injectViewState(instance, viewStateProvider);
    // get is called once per injection; with the DoubleCheck provider built by
    // DaggerProgressCardsInjector, repeated injections receive the same detail list controller.
    instance.detailItemsListViewController = detailItemsListViewControllerProvider.get();
    // With DaggerProgressCardsInjector's AppEventProvider this asks the user scope for the relay
    // on every injection.
    instance.appEventRL = appEventRLProvider.get();
  }
}
