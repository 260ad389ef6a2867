/*
 * Builds the object graph for the habit screen: a Builder collects a HabitModule and a
 * UserScopeInjector, build() rejects a missing one, and the private constructor wires every
 * provider once in initialize(). The view state and coordinator come from the module through
 * factories wrapped in DoubleCheck, so each is created at most once per injector. Repositories,
 * the app event relay and the preference editor are fetched from the user scope injector on each
 * get(). getCoordinator() and inject() both draw on the same memoized coordinator provider.
 */
package org.welvitra.diary.feature.habit;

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

public final class DaggerHabitInjector implements HabitInjector {
  /**
   * Memoized in initialize(), so the coordinator factory and the members injector share one
   * HabitViewState per injector instance.
   */
  private Provider<HabitViewState> viewStateProvider;

  /**
   * Not memoized here: each get() asks the user scope injector again.
   */
  private Provider<Repositories> repositoriesProvider;

  private Provider<HabitCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private MembersInjector<HabitViewController> habitViewControllerMembersInjector;

  /**
   * Reached only through Builder.build(), which has already rejected a missing module or user
   * scope injector; the assert runs only when assertions are enabled.
   */
  private DaggerHabitInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must be assigned before coordinatorProvider, because the coordinator factory captures this
    // field's current value. DoubleCheck makes the first get() call module.viewState() and every
    // later get() return that same object.
    this.viewStateProvider =
        DoubleCheck.provider(HabitModule_ViewStateFactory.create(builder.habitModule));

    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);

    // The first get() resolves the view state and repositories, then calls module.coordinator
    // once; calling getCoordinator() twice returns the identical coordinator, with
    // module.coordinator invoked only on the first call.
    this.coordinatorProvider =
        DoubleCheck.provider(
            HabitModule_CoordinatorFactory.create(
                builder.habitModule, viewStateProvider, repositoriesProvider));

    // Like repositoriesProvider, these two wrap the user scope injector without memoizing.
    this.appEventRelayProvider = new PublishRelayProvider(builder.userScopeInjector);

    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.userScopeInjector);

    // Assigned last, since the members injector captures all four provider fields as they stand at
    // this point.
    this.habitViewControllerMembersInjector =
        HabitViewController_MembersInjector.create(
            coordinatorProvider, viewStateProvider, appEventRelayProvider, preferenceEditorProvider);
  }

  @Override
  public HabitCoordinator getCoordinator() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(HabitViewController target) {
    // Delegates entirely to the members injector, so a null target fails there with
    // NullPointerException.
    habitViewControllerMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private HabitModule habitModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    public HabitInjector build() {
      // Checked in this order, so when neither is set the error names HabitModule.
      if (habitModule == null) {
        throw new IllegalStateException(HabitModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerHabitInjector(this);
    }

    public Builder habitModule(HabitModule habitModule) {
      // A null argument fails here with NullPointerException rather than later in build(); calling
      // this again replaces the earlier module.
      this.habitModule = Preconditions.checkNotNull(habitModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      // Same null rule as habitModule; the last value set before build() is the one used.
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserScopeInjector userScopeInjector;

    RepositoriesProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Repositories get() {
      // Calls the user scope injector on every get() and turns a null result into a
      // NullPointerException with this message instead of passing null on to the coordinator
      // factory.
      return Preconditions.checkNotNull(
          userScopeInjector.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PublishRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector userScopeInjector;

    PublishRelayProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      // Same rule as RepositoriesProvider: no caching, and a null relay fails immediately.
      return Preconditions.checkNotNull(
          userScopeInjector.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceEditorProvider implements Provider<PreferenceEditor> {
    private final UserScopeInjector userScopeInjector;

    PreferenceEditorProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PreferenceEditor get() {
      // Same rule again; because preference is read once at injection time, a later change in what
      // the user scope injector returns does not reach an already injected controller.
      return Preconditions.checkNotNull(
          userScopeInjector.preferenceEditor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
