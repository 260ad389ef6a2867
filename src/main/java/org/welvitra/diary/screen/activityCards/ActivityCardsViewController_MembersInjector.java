/*
 * Fills the injectable fields of an ActivityCardsViewController from four providers. The
 * coordinator and view state go through the BaseFragment_MembersInjector helpers, which receive
 * the providers themselves. The detail list controller and the app event relay are read with get()
 * here and assigned straight to the controller's fields. The component obtains this injector
 * through create, and injectMembers must run on a non-null controller before any of those fields
 * are read.
 */
package org.welvitra.diary.screen.activityCards;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseFragment_MembersInjector;
import org.welvitra.diary.appcore.entity.Activity;
import org.welvitra.diary.appcore.presentation.screen.activitiesCard.ActivityCardsCoordinator;
import org.welvitra.diary.appcore.presentation.screen.activitiesCard.ActivityCardsViewState;
import org.welvitra.diary.feature.detailItemsList.DetailItemsListViewController;

public final class ActivityCardsViewController_MembersInjector
        implements MembersInjector<ActivityCardsViewController> {
    private final Provider<ActivityCardsCoordinator> coordinatorProvider;

    private final Provider<ActivityCardsViewState> viewStateProvider;

    private final Provider<DetailItemsListViewController<Activity>> detailItemsListViewControllerProvider;

    private final Provider<PublishRelay<AppEvent>> appEventRelayProvider;

    /**
     * Each provider is asserted non-null only when assertions are enabled; without them a null
     * provider is stored and fails on the first injectMembers call.
     */
    public ActivityCardsViewController_MembersInjector(
            Provider<ActivityCardsCoordinator> coordinatorProvider,
            Provider<ActivityCardsViewState> viewStateProvider,
            Provider<DetailItemsListViewController<Activity>> detailItemsListViewControllerProvider,
            Provider<PublishRelay<AppEvent>> appEventRelayProvider) {
        assert coordinatorProvider != null;
        this.coordinatorProvider = coordinatorProvider;
        assert viewStateProvider != null;
        this.viewStateProvider = viewStateProvider;
        assert detailItemsListViewControllerProvider != null;
        this.detailItemsListViewControllerProvider = detailItemsListViewControllerProvider;
        assert appEventRelayProvider != null;
        this.appEventRelayProvider = appEventRelayProvider;
    }

    public static MembersInjector<ActivityCardsViewController> create(
            Provider<ActivityCardsCoordinator> coordinatorProvider,
            Provider<ActivityCardsViewState> viewStateProvider,
            Provider<DetailItemsListViewController<Activity>> detailItemsListViewControllerProvider,
            Provider<PublishRelay<AppEvent>> appEventRelayProvider) {
        return new org.welvitra.diary.screen.activityCards.ActivityCardsViewController_MembersInjector(
                coordinatorProvider, viewStateProvider, detailItemsListViewControllerProvider, appEventRelayProvider);
    }

    @Override
    public void injectMembers(ActivityCardsViewController instance) {
        // The explicit check gives a clear message, instead of a bare failure on the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class fields are set first, the coordinator before the view state. Because
        // these helpers are handed providers rather than values, the time at which get() runs for
        // them depends on the helpers.
        BaseFragment_MembersInjector.injectCoordinator(instance, coordinatorProvider);
        BaseFragment_MembersInjector.injectViewState(instance, viewStateProvider);
        // Each injectMembers call invokes get() once on this provider. When the provider is
        // DoubleCheck-wrapped, as in DaggerActivityCardsInjector, repeated injections receive the
        // same controller instance.
        instance.detailItemsListViewController = detailItemsListViewControllerProvider.get();
        // This relay comes from the user-scope injector's appEvent() through
        // AppEventRelayProvider, so the field holds whatever that method returns at injection
        // time.
        instance.appEventRL = appEventRelayProvider.get();
    }
}
