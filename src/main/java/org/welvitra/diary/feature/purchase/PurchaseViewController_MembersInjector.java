/*
 * Fills the fields of a PurchaseViewController from four providers. The coordinator and view state
 * go through BaseDialogFragment_MembersInjector, which handles the fields the base dialog fragment
 * declares. The app event relay and subscription handler are assigned directly to the controller's
 * own fields. Each injectMembers call pulls values from the providers it was given, so whether two
 * controllers share an object depends on those providers.
 */
package org.welvitra.diary.feature.purchase;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseDialogFragment_MembersInjector;
import org.welvitra.diary.appcore.component.subscription.SubscriptionHandler;
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseCoordinator;
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseViewState;

public final class PurchaseViewController_MembersInjector
    implements MembersInjector<PurchaseViewController> {
  private final Provider<PurchaseCoordinator> coordinatorProvider;

  private final Provider<PurchaseViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private final Provider<SubscriptionHandler> subscriptionHandlerProvider;

  public PurchaseViewController_MembersInjector(
      Provider<PurchaseCoordinator> coordinatorProvider,
      Provider<PurchaseViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<SubscriptionHandler> subscriptionHandlerProvider) {
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventRelayProvider != null;
    this.appEventRelayProvider = appEventRelayProvider;
    assert subscriptionHandlerProvider != null;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  public static MembersInjector<PurchaseViewController> create(
      Provider<PurchaseCoordinator> coordinatorProvider,
      Provider<PurchaseViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<SubscriptionHandler> subscriptionHandlerProvider) {
    return new PurchaseViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, appEventRelayProvider, subscriptionHandlerProvider);
  }

  @Override
  public void injectMembers(PurchaseViewController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider objects themselves, not their values, to the base-class injector.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, coordinatorProvider);
    BaseDialogFragment_MembersInjector.injectViewState(instance, viewStateProvider);
    // These are direct field writes, so appEventRL and subscriptionHandler must not be private for
    // this class to compile.
    instance.appEventRL = appEventRelayProvider.get();
    instance.subscriptionHandler = subscriptionHandlerProvider.get();
  }
}
