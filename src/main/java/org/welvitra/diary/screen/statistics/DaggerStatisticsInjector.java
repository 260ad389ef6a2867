/*
 * Wires the statistics screen's objects together. build() first checks that a StatisticsModule and
 * a UserScopeInjector were supplied, and the constructor then runs initialize once to chain the
 * providers. The view state and coordinator come from the module and are each wrapped in
 * DoubleCheck, so every caller of one injector instance gets the same two objects. Repositories,
 * the app event relay and the preference editor are requested from the UserScopeInjector on each
 * use. getCoordinator and inject read from that shared graph, so a controller injected here and a
 * later getCoordinator call see the same coordinator.
 */
package org.welvitra.diary.screen.statistics;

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

public final class DaggerStatisticsInjector implements StatisticsInjector {
  private Provider<StatisticsViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<StatisticsCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private MembersInjector<StatisticsViewController> viewControllerMembersInjector;

  private DaggerStatisticsInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Assigned first because the coordinator factory and the members injector below capture this
    // field's current value; if it were still unset, they would receive null.
    this.viewStateProvider =
        DoubleCheck.provider(StatisticsModule_ViewStateFactory.create(builder.statisticsModule));
    // Not wrapped in DoubleCheck, so each get() asks the UserScopeInjector again and throws
    // NullPointerException if that call returns null.
    this.repositoriesProvider =
        new RepositoriesProvider(builder.userScopeInjector);
    // DoubleCheck runs the factory on the first get() only, under a lock, and returns that same
    // coordinator on every later call; that first call also creates the shared view state.
    this.coordinatorProvider =
        DoubleCheck.provider(
            StatisticsModule_CoordinatorFactory.create(
                builder.statisticsModule, viewStateProvider, repositoriesProvider));
    this.appEventProvider = new AppEventProvider(builder.userScopeInjector);
    this.preferenceEditorProvider =
        new PreferenceEditorProvider(builder.userScopeInjector);
    // Built from providers rather than values, so nothing beyond what getCoordinator already
    // forced is created until inject is called.
    this.viewControllerMembersInjector =
        StatisticsViewController_MembersInjector.create(
            coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider);
  }

  @Override
  public StatisticsCoordinator getCoordinator() {
    // Whichever comes first, this call or an injection, creates the coordinator; after that both
    // paths return the stored instance.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(StatisticsViewController controller) {
    viewControllerMembersInjector.injectMembers(controller);
  }

  public static final class Builder {
    private StatisticsModule statisticsModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * Both inputs are required, and a missing one fails here with IllegalStateException instead of
     * later inside a provider's get().
     */
    public StatisticsInjector build() {
      if (statisticsModule == null) {
        throw new IllegalStateException(StatisticsModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerStatisticsInjector(this);
    }

    public Builder statisticsModule(StatisticsModule statisticsModule) {
      this.statisticsModule = Preconditions.checkNotNull(statisticsModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // The argument is only checked for null and then dropped; the builder keeps no field for it,
      // so it has no effect on the graph.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Adapts one UserScopeInjector method to the Provider interface so it can be handed to
   * factories; the two nested providers below follow the same pattern with other methods.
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

  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector userScopeInjector;

    AppEventProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userScopeInjector.appEvent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
