/*
 * Builds the place picker screen's dependency graph from a PlacePickerModule and a UserComponent,
 * both of which the Builder requires. The coordinator and view state are wrapped in DoubleCheck,
 * so each component instance creates at most one of each. getPresenter and inject therefore hand
 * out that same coordinator and view state. Realm, the place repository, the place finder and
 * schedulers are not cached here: each get asks the user component again and rejects a null
 * result.
 */
package org.welvitra.diary.feature.placePicker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.business.placeFinder.PlaceFinder;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.repository.entriesContainer.place.PlaceRepository;

public final class DaggerPlacePickerComponent implements PlacePickerComponent {
    /**
     * Memoized through DoubleCheck, so the coordinator and the view controller share one
     * PlacePickerViewState per component.
     */
    private Provider<PlacePickerViewState> viewState;

    private Provider<PlacePickerCoordinator> coordinator;

    /**
     * Delegates to UserComponent.realm() on every get(); any reuse of a Realm instance is up to
     * the user component.
     */
    private Provider<Realm> realmProvider;

    private Provider<PlaceRepository> placeRepositoryProvider;

    private Provider<PlaceFinder> placeFinderProvider;

    private Provider<Schedulers> schedulersProvider;

    private MembersInjector<PlacePickerViewController> viewControllerMembersInjector;

    /**
     * Only Builder.build calls this, after both required inputs have been checked; the assert runs
     * only when assertions are enabled.
     */
    private DaggerPlacePickerComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The view state and the four user-component providers are assigned first because the
        // coordinator factory below receives these field values as they are at the time of the
        // call.
        this.viewState =
                DoubleCheck.provider(PlacePickerModule_ViewStateFactory.create(builder.pickerModule));

        this.realmProvider = new RealmProvider(builder.userComponent);

        this.placeRepositoryProvider = new PlaceRepositoryProvider(builder.userComponent);

        this.placeFinderProvider = new PlaceFinderProvider(builder.userComponent);

        this.schedulersProvider = new SchedulersProvider(builder.userComponent);

        // Passes providers rather than instances, so the dependencies are resolved when the
        // coordinator is first requested, not here.
        this.coordinator =
                DoubleCheck.provider(
                        PlacePickerModule_CoordinatorFactory.create(
                                builder.pickerModule,
                                viewState,
                                realmProvider,
                                placeRepositoryProvider,
                                placeFinderProvider,
                                schedulersProvider));

        // Uses the same memoized providers, so an injected view controller sees the coordinator
        // instance that getPresenter returns.
        this.viewControllerMembersInjector =
                PlacePickerViewController_MembersInjector.create(coordinator, viewState);
    }

    @Override
    public PlacePickerCoordinator getPresenter() {
        return coordinator.get();
    }

    @Override
    public void inject(PlacePickerViewController view) {
        viewControllerMembersInjector.injectMembers(view);
    }

    public static final class Builder {
        private PlacePickerModule pickerModule;
        private UserComponent userComponent;

        private Builder() {}

        /**
         * Each call makes a new component with its own memoized coordinator and view state; a
         * missing input throws IllegalStateException naming its type.
         */
        public PlacePickerComponent build() {
            if (pickerModule == null) {
                throw new IllegalStateException(
                        PlacePickerModule.class.getCanonicalName() + " must be set");
            }
            if (userComponent == null) {
                throw new IllegalStateException(
                        UserComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPlacePickerComponent(this);
        }

        /**
         * checkNotNull fails fast here on null, rather than later in build.
         */
        public Builder placePickerModule(PlacePickerModule placePickerModule) {
            this.pickerModule = Preconditions.checkNotNull(placePickerModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This
         *     method is a no-op.
         */
        @Deprecated
        public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
            // The argument is still null-checked even though it is discarded.
            Preconditions.checkNotNull(activityScopeModule);
            return this;
        }

        public Builder userComponent(UserComponent userComponent) {
            this.userComponent = Preconditions.checkNotNull(userComponent);
            return this;
        }
    }

    /**
     * Adapts a UserComponent provision method to Provider, so the lookup happens on each get() and
     * not at construction.
     */
    private static class RealmProvider implements Provider<Realm> {
        private final UserComponent userComponent;

        RealmProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public Realm get() {
            // A null from the user component throws NullPointerException with this message instead
            // of reaching the coordinator.
            return Preconditions.checkNotNull(userComponent.realm(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PlaceRepositoryProvider implements Provider<PlaceRepository> {
        private final UserComponent userComponent;

        PlaceRepositoryProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public PlaceRepository get() {
            return Preconditions.checkNotNull(userComponent.placeRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PlaceFinderProvider implements Provider<PlaceFinder> {
        private final UserComponent userComponent;

        PlaceFinderProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public PlaceFinder get() {
            return Preconditions.checkNotNull(userComponent.placeFinder(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SchedulersProvider implements Provider<Schedulers> {
        private final UserComponent userComponent;

        SchedulersProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public Schedulers get() {
            return Preconditions.checkNotNull(userComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
