/*
 * Assembles the object graph for the activity cards screen. initialize chains the module factories
 * and two adapters over the user-scope injector into providers, then builds the members injector
 * that fills ActivityCardsViewController. The view state, coordinator and detail list controller
 * are wrapped in DoubleCheck, so each is created once per component, and the coordinator receives
 * the same view state that is injected into the controller. Repositories and the app event relay
 * are not cached here; they are requested from the user-scope injector on every get(). Instances
 * come only from Builder.build(), which requires both the module and the user-scope injector.
 */
package org.welvitra.diary.screen.activityCards;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.entity.Activity;
import org.welvitra.diary.appcore.presentation.screen.activitiesCard.ActivityCardsCoordinator;
import org.welvitra.diary.appcore.presentation.screen.activitiesCard.ActivityCardsViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.detailItemsList.DetailItemsListViewController;

public final class DaggerActivityCardsInjector implements ActivityCardsInjector {
    private Provider<ActivityCardsViewState> viewStateProvider;

    private Provider<Repositories> repositoriesProvider;

    private Provider<ActivityCardsCoordinator> coordinatorProvider;

    private Provider<DetailItemsListViewController<Activity>>
            detailItemsListViewControllerProvider;

    private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

    private MembersInjector<ActivityCardsViewController>
            activityCardsViewControllerMembersInjector;

    /**
     * The constructor is private, so every component passes through Builder.build() and its checks
     * before initialize runs.
     */
    private DaggerActivityCardsInjector(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The view state provider is built first because the coordinator factory and the members
        // injector both take it. The caching wrapper makes them share one instance.
        this.viewStateProvider =
                DoubleCheck.provider(
                        ActivityCardsModule_ViewStateFactory.create(builder.activityCardsModule));
        // This provider is not wrapped in DoubleCheck, so each request calls
        // userScopeInjector.repositoryProvider() again.
        this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);
        // Nothing is created until the first get(). At that point the coordinator pulls the cached
        // view state and freshly requested repositories, and the result is cached from then on.
        this.coordinatorProvider =
                DoubleCheck.provider(
                        ActivityCardsModule_CoordinatorFactory.create(
                                builder.activityCardsModule,
                                viewStateProvider,
                                repositoriesProvider));
        this.detailItemsListViewControllerProvider =
                DoubleCheck.provider(
                        ActivityCardsModule_DetailItemsListViewControllerFactory.create(
                                builder.activityCardsModule));
        this.appEventRelayProvider = new AppEventRelayProvider(builder.userScopeInjector);
        // The members injector receives these same provider objects. A controller injected after
        // getCoordinator() therefore gets the very coordinator that method returned.
        this.activityCardsViewControllerMembersInjector =
                ActivityCardsViewController_MembersInjector.create(
                        coordinatorProvider, viewStateProvider, detailItemsListViewControllerProvider,
                        appEventRelayProvider);
    }

    @Override
    public ActivityCardsCoordinator getCoordinator() {
        // The first call builds the coordinator, and the view state too if that has not happened
        // yet; later calls return the cached coordinator.
        return coordinatorProvider.get();
    }

    @Override
    public void inject(ActivityCardsViewController activityCardsViewController) {
        activityCardsViewControllerMembersInjector.injectMembers(activityCardsViewController);
    }

    public static final class Builder {
        private ActivityCardsModule activityCardsModule;

        private UserScopeInjector userScopeInjector;

        private Builder() {
        }

        /**
         * Both dependencies are checked here at build time rather than on first use. The setters
         * already reject null, so these exceptions fire only when a setter was never called.
         */
        public ActivityCardsInjector build() {
            if (activityCardsModule == null) {
                throw new IllegalStateException(
                        ActivityCardsModule.class.getCanonicalName() + " must be set");
            }
            if (userScopeInjector == null) {
                throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityCardsInjector(this);
        }

        public Builder activityCardsModule(ActivityCardsModule activityCardsModule) {
            this.activityCardsModule = Preconditions.checkNotNull(activityCardsModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component.
         */
        @Deprecated
        public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
            Preconditions.checkNotNull(activityScopeModule);
            return this;
        }

        public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
            this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
            return this;
        }
    }

    /**
     * Adapts the user-scope injector's repositoryProvider() to a Provider. The injector is queried
     * on every get(), and a null result throws a NullPointerException with the message below.
     */
    private static class RepositoriesProvider implements Provider<Repositories> {
        private final UserScopeInjector userScopeInjector;

        RepositoriesProvider(UserScopeInjector userScopeInjector) {
            this.userScopeInjector = userScopeInjector;
        }

        @Override
        public Repositories get() {
            return Preconditions.checkNotNull(
                    userScopeInjector.repositoryProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts appEvent() from the user-scope injector in the same way: it queries the injector on
     * every call, with no caching, and rejects null.
     */
    private static class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
        private final UserScopeInjector userScopeInjector;

        AppEventRelayProvider(UserScopeInjector userScopeInjector) {
            this.userScopeInjector = userScopeInjector;
        }

        @Override
        public PublishRelay<AppEvent> get() {
            return Preconditions.checkNotNull(
                    userScopeInjector.appEvent(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
