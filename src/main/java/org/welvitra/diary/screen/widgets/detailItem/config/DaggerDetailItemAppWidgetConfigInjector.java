/*
 * Builds the object graph for the detail-item app widget configuration screen from a module and a
 * user-scope injector. It then either returns the coordinator or injects a view controller. The
 * view state and coordinator are cached per injector instance, and the coordinator is built on top
 * of that cached view state, so the coordinator and injected controllers share it. Repositories,
 * the event relay and the preference editor are looked up on the user-scope injector each time
 * they are requested.
 */
package org.welvitra.diary.screen.widgets.detailItem.config;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;

public final class DaggerDetailItemAppWidgetConfigInjector
    implements DetailItemAppWidgetConfigInjector {
  /**
   * This one cached provider is given to both the coordinator factory and the members injector, so
   * both see the same view state.
   */
  private Provider<DetailItemAppWidgetConfigViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<DetailItemAppWidgetConfigCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private MembersInjector<DetailItemAppWidgetConfigViewController> membersInjector;

  private DaggerDetailItemAppWidgetConfigInjector(Builder builder) {
    // Construction happens only via Builder.build, which has already ensured both inputs are
    // present.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: this provider and repositoriesProvider must be set before the coordinator
    // factory captures them, or it would store null and fail on its first get().
    this.viewStateProvider =
        DoubleCheck.provider(
            DetailItemAppWidgetConfigModule_ViewStateFactory.create(builder.module));
    // Not cached, so each coordinator build asks the user-scope injector for repositories again.
    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);
    this.coordinatorProvider =
        DoubleCheck.provider(
            DetailItemAppWidgetConfigModule_CoordinatorFactory.create(
                builder.module, viewStateProvider, repositoriesProvider));
    this.appEventProvider = new AppEventRelayProvider(builder.userScopeInjector);
    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.userScopeInjector);
    // Captures all four providers, so it has to come after each of them is assigned.
    this.membersInjector =
        DetailItemAppWidgetConfigViewController_MembersInjector.create(
            coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider);
  }

  @Override
  public DetailItemAppWidgetConfigCoordinator getCoordinator() {
    // Builds the coordinator on first call, pulling in the view state if needed; later calls
    // return that same instance.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(DetailItemAppWidgetConfigViewController varName) {
    // Delegates to the members injector, which rejects a null controller with
    // NullPointerException.
    membersInjector.injectMembers(varName);
  }

  public static final class Builder {
    private DetailItemAppWidgetConfigModule module;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * Example: a builder given only a module fails with IllegalStateException naming
     * UserScopeInjector; a builder given neither fails on the module check first.
     */
    public DetailItemAppWidgetConfigInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            DetailItemAppWidgetConfigModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailItemAppWidgetConfigInjector(this);
    }

    public Builder detailItemAppWidgetConfigModule(DetailItemAppWidgetConfigModule module) {
      // Null is rejected here with NullPointerException, so build only has to detect an unset
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * @deprecated The module instance is not used; this method only checks it for null.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      // Same immediate null check as the module setter.
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Each get() asks the user-scope injector for its event relay and rejects null with the message
   * below.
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

  /**
   * Fetches the preference editor on every get(); a null from the user-scope injector throws
   * NullPointerException.
   */
  private static class PreferenceEditorProvider implements Provider<PreferenceEditor> {
    private final UserScopeInjector userScopeInjector;

    PreferenceEditorProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          userScopeInjector.preferenceEditor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Maps repositoryProvider() on the user-scope injector to a Provider of Repositories, fetched
   * anew on every get().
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
}
