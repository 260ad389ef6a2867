/*
 * Assembles the object graph for the detail-items list screen. A Builder collects a screen module
 * and a user-scope injector, and initialize then wires the providers in dependency order, so the
 * coordinator factory receives view-state and repositories providers that already exist. View
 * state, coordinator and the list view controller are wrapped in DoubleCheck, so getCoordinator
 * and every inject call on one injector share a single instance of each. Repositories, the
 * app-event relay and the preference editor are fetched from the user-scope injector on every get.
 * inject passes a screen view controller to a members injector, which fills its fields from these
 * same providers.
 */
package org.welvitra.diary.screen.detailItemsList;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.core.entity.DetailItem;
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.DetailItemsListScreenCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entriesContainersList.DetailItemsListScreenViewState;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.detailItemsList.DetailItemsListViewController;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerDetailItemsListScreenInjector implements DetailItemsListScreenInjector {
    // The same memoized provider goes to both the coordinator factory and the members injector, so
    // the coordinator and the injected view controller see one view state.
    private Provider<DetailItemsListScreenViewState> viewStateProvider;

    // Not memoized here: each get calls userScopeInjector.repositoryProvider() again, so whether
    // the result is shared is up to the user-scope injector.
    private Provider<Repositories> repositoriesProvider;

    private Provider<DetailItemsListScreenCoordinator> coordinatorProvider;

    private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

    private Provider<PreferenceEditor> preferenceEditorProvider;

    private Provider<DetailItemsListViewController<? extends DetailItem>> entitiesListViewControllerProvider;

    // Assigned last in initialize because it needs all five providers above.
    private MembersInjector<DetailItemsListScreenViewController> detailItemsListScreenViewControllerMembersInjector;

    // Private, so instances come only from Builder.build, which has already rejected a missing
    // module or user-scope injector; initialize can therefore read both builder fields without
    // null checks.
    private DaggerDetailItemsListScreenInjector(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Order matters: create captures the provider references passed to it at call time. If the
    // coordinator factory were created before viewStateProvider or repositoriesProvider is
    // assigned, it would receive null. With assertions enabled its constructor would fail at once;
    // otherwise the failure would come later, in get.
    private void initialize(final Builder builder) {
        this.viewStateProvider =
                DoubleCheck.provider(
                        DetailItemsListScreenModule_ViewStateFactory.create(
                                builder.detailItemsListScreenModule));
        this.repositoriesProvider = new DetailItemsListRepositoriesProvider(builder.userScopeInjector);
        // DoubleCheck makes the first get build the coordinator (pulling the view state on the
        // way) and return that same object afterwards.
        this.coordinatorProvider =
                DoubleCheck.provider(
                        DetailItemsListScreenModule_CoordinatorFactory.create(
                                builder.detailItemsListScreenModule,
                                viewStateProvider,
                                repositoriesProvider));
        this.appEventRelayProvider = new DetailItemsListAppEventRelayProvider(builder.userScopeInjector);
        this.preferenceEditorProvider = new DetailItemsListPreferenceEditorProvider(builder.userScopeInjector);
        this.entitiesListViewControllerProvider =
                DoubleCheck.provider(
                        DetailItemsListScreenModule_EntitiesListViewControllerFactory.create(
                                builder.detailItemsListScreenModule));
        // Receives the memoized providers rather than their values, so nothing is built until
        // inject or getCoordinator is first called.
        this.detailItemsListScreenViewControllerMembersInjector =
                DetailItemsListScreenViewController_MembersInjector.create(
                        coordinatorProvider,
                        viewStateProvider,
                        appEventRelayProvider,
                        preferenceEditorProvider,
                        entitiesListViewControllerProvider);
    }

    // The first call from anywhere builds the coordinator, and later calls, including those made
    // through injected view controllers, return the same object.
    @Override
    public DetailItemsListScreenCoordinator getCoordinator() {
        return coordinatorProvider.get();
    }

    // Each call fills the given controller's fields again. Memoized dependencies repeat, while the
    // user-scope ones are re-fetched.
    @Override
    public void inject(DetailItemsListScreenViewController detailItemsListScreenViewController) {
        detailItemsListScreenViewControllerMembersInjector.injectMembers(
                detailItemsListScreenViewController);
    }

    // Both setters reject null immediately through checkNotNull. build then checks that each
    // setter was called and throws IllegalStateException naming the missing type, for example a
    // message that starts with the module's canonical name and ends in "must be set".
    public static final class Builder {
        private DetailItemsListScreenModule detailItemsListScreenModule;

        private UserScopeInjector userScopeInjector;

        private Builder() {}

        public DetailItemsListScreenInjector build() {
            if (detailItemsListScreenModule == null) {
                throw new IllegalStateException(
                        DetailItemsListScreenModule.class.getCanonicalName()
                                + " must be set");
            }
            if (userScopeInjector == null) {
                throw new IllegalStateException(
                        UserScopeInjector.class.getCanonicalName() + " must be set");
            }
            return new DaggerDetailItemsListScreenInjector(this);
        }

        public Builder detailItemsListScreenModule(
                DetailItemsListScreenModule detailItemsListScreenModule) {
            this.detailItemsListScreenModule =
                    Preconditions.checkNotNull(detailItemsListScreenModule);
            return this;
        }

        public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
            this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
            return this;
        }
    }

    // Adapts one UserScopeInjector method to a Provider. If repositoryProvider() returns null, get
    // throws NullPointerException with the message below instead of passing null on to the
    // coordinator.
    private static class DetailItemsListRepositoriesProvider implements Provider<Repositories> {
        private final UserScopeInjector userScopeInjector;

        DetailItemsListRepositoriesProvider(UserScopeInjector userScopeInjector) {
            this.userScopeInjector = userScopeInjector;
        }

        @Override
        public Repositories get() {
            return Preconditions.checkNotNull(
                    userScopeInjector.repositoryProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Same adapter pattern for the app-event relay, read from userScopeInjector.appEvent() on each
    // get.
    private static class DetailItemsListAppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
        private final UserScopeInjector userScopeInjector;

        DetailItemsListAppEventRelayProvider(UserScopeInjector userScopeInjector) {
            this.userScopeInjector = userScopeInjector;
        }

        @Override
        public PublishRelay<AppEvent> get() {
            return Preconditions.checkNotNull(
                    userScopeInjector.appEvent(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Same adapter pattern for the preference editor, read from
    // userScopeInjector.preferenceEditor() on each get.
    private static class DetailItemsListPreferenceEditorProvider implements Provider<PreferenceEditor> {
        private final UserScopeInjector userScopeInjector;

        DetailItemsListPreferenceEditorProvider(UserScopeInjector userScopeInjector) {
            this.userScopeInjector = userScopeInjector;
        }

        @Override
        public PreferenceEditor get() {
            return Preconditions.checkNotNull(
                    userScopeInjector.preferenceEditor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
