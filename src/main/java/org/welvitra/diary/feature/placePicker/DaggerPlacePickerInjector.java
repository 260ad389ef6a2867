/*
 * Assembles the objects behind the place picker dialog: getCoordinator returns its coordinator,
 * and inject fills a PlacePickerViewController with that coordinator and the view state. Builder
 * requires a PlacePickerModule and a UserScopeInjector, and initialize then wires the providers in
 * dependency order. Repositories, place finder, schedulers and logger are fetched from
 * UserScopeInjector on each get. The view state and coordinator are wrapped in DoubleCheck, so one
 * instance of each is shared by every consumer.
 */
package org.welvitra.diary.feature.placePicker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.architecture.Logger;
import org.welvitra.diary.appcore.component.PlaceFinder;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerCoordinator;
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;

public final class DaggerPlacePickerInjector implements PlacePickerInjector {
  /**
   * Shared by the coordinator and by every injected view controller, because both receive this
   * memoized provider.
   */
  private Provider<PlacePickerViewState> placePickerViewState;

  private Provider<Repositories> repositories;

  private Provider<PlaceFinder> placeFinder;

  private Provider<Schedulers> schedulers;

  private Provider<Logger> logger;

  private Provider<PlacePickerCoordinator> placePickerCoordinator;

  private MembersInjector<PlacePickerViewController> placePickerViewControllerMembersInjector;

  private DaggerPlacePickerInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The view state and the four user-scope providers must be assigned before
   * the coordinator factory captures them, or that factory would receive null providers.
   */
  private void initialize(final Builder builder) {

    this.placePickerViewState =
        DoubleCheck.provider(
            PlacePickerModule_ViewStateFactory.create(builder.placePickerModule));

    this.repositories = new RepositoriesProvider(builder.userScopeInjector);

    this.placeFinder = new PlaceFinderProvider(builder.userScopeInjector);

    this.schedulers = new SchedulersProvider(builder.userScopeInjector);

    this.logger = new LoggerProvider(builder.userScopeInjector);

    // The first get resolves the view state and the four user-scope values in argument order,
    // builds the coordinator once and caches it.
    this.placePickerCoordinator =
        DoubleCheck.provider(
            PlacePickerModule_CoordinatorFactory.create(
                builder.placePickerModule,
                placePickerViewState,
                repositories,
                placeFinder,
                schedulers,
                logger));

    // Uses the same memoized coordinator and view state, so injected controllers and
    // getCoordinator callers share one coordinator.
    this.placePickerViewControllerMembersInjector =
        PlacePickerViewController_MembersInjector.create(placePickerCoordinator, placePickerViewState);
  }

  @Override
  public PlacePickerCoordinator getCoordinator() {
    // Builds the coordinator on the first call, then returns the cached one.
    return placePickerCoordinator.get();
  }

  @Override
  public void inject(PlacePickerViewController placePickerViewController) {
    placePickerViewControllerMembersInjector.injectMembers(placePickerViewController);
  }

  /**
   * Forwards to UserScopeInjector on every get without caching, and a null answer becomes a
   * NullPointerException with the message. The three wrappers below work the same way.
   */
  private static class LoggerProvider implements Provider<Logger> {
    private final UserScopeInjector userScopeInjector;

    LoggerProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(
          userScopeInjector.logger(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersProvider implements Provider<Schedulers> {
    private final UserScopeInjector userScopeInjector;

    SchedulersProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Schedulers get() {
      return Preconditions.checkNotNull(
          userScopeInjector.schedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PlaceFinderProvider implements Provider<PlaceFinder> {
    private final UserScopeInjector userScopeInjector;

    PlaceFinderProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PlaceFinder get() {
      return Preconditions.checkNotNull(
          userScopeInjector.placeFinder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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

  public static final class Builder {
    private PlacePickerModule placePickerModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * Unlike the photo picker, there is no default module here. Both placePickerModule and
     * userScopeInjector must be set, or IllegalStateException names the missing type.
     */
    public PlacePickerInjector build() {
      if (placePickerModule == null) {
        throw new IllegalStateException(PlacePickerModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlacePickerInjector(this);
    }

    public Builder placePickerModule(PlacePickerModule placePickerModule) {
      // Null is rejected here with NullPointerException, so the null check in build only catches a
      // setter that was never called.
      this.placePickerModule = Preconditions.checkNotNull(placePickerModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // Checks for null and then discards the argument.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }
}
