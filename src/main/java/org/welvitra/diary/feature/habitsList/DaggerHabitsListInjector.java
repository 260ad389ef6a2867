/*
 * Builds the object graph for the habits list screen: a Builder gathers a HabitsListModule and a
 * UserScopeInjector, build() refuses to proceed unless both are set, and the constructor wires
 * providers once through initialize(). The view state and coordinator are produced by module
 * factories wrapped in DoubleCheck, giving one instance of each per injector. The repositories,
 * app event relay and preference editor pass straight through to the user scope injector on every
 * request. getCoordinator() and inject() share the same memoized coordinator provider.
 */
package org.welvitra.diary.feature.habitsList;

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

public final class DaggerHabitsListInjector implements HabitsListInjector {
  /**
   * Memoized in initialize(); the coordinator factory and the members injector receive this same
   * provider, so both see one HabitsListViewState.
   */
  private Provider<HabitsListViewState> viewStateProvider;

  /**
   * Unmemoized: each get() reaches the user scope injector anew.
   */
  private Provider<Repositories> repositoriesProvider;

  private Provider<HabitsListCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private MembersInjector<HabitsListViewController> habitsListViewControllerMembersInjector;

  /**
   * Callable only from Builder.build(), after both required inputs were verified; the assert is
   * active only with assertions enabled.
   */
  private DaggerHabitsListInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Has to precede coordinatorProvider, since the coordinator factory stores this field's value
    // at construction time; a null here would reach the factory. DoubleCheck calls
    // module.viewState() on the first get() and reuses the result afterwards.
    this.viewStateProvider =
        DoubleCheck.provider(HabitsListModule_ViewStateFactory.create(builder.habitsListModule));

    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);

    // On its first get() this resolves view state and repositories and calls module.coordinator;
    // two getCoordinator() calls yield the same object, with the module consulted only once.
    this.coordinatorProvider =
        DoubleCheck.provider(
            HabitsListModule_CoordinatorFactory.create(
                builder.habitsListModule, viewStateProvider, repositoriesProvider));

    // Neither this nor the preference editor provider caches its value.
    this.appEventRelayProvider = new PublishRelayProvider(builder.userScopeInjector);

    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.userScopeInjector);

    // Must come after the four providers above, which it captures by reference.
    this.habitsListViewControllerMembersInjector =
        HabitsListViewController_MembersInjector.create(
            coordinatorProvider, viewStateProvider, appEventRelayProvider, preferenceEditorProvider);
  }

  @Override
  public HabitsListCoordinator getCoordinator() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(HabitsListViewController target) {
    // A null target is rejected inside the members injector with NullPointerException.
    habitsListViewControllerMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private HabitsListModule habitsListModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    public HabitsListInjector build() {
      // Validated in this order, so with both fields missing the message names HabitsListModule.
      if (habitsListModule == null) {
        throw new IllegalStateException(
            HabitsListModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerHabitsListInjector(this);
    }

    public Builder habitsListModule(HabitsListModule habitsListModule) {
      // Null fails immediately with NullPointerException; a second call overwrites the first
      // module.
      this.habitsListModule = Preconditions.checkNotNull(habitsListModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      // Same null rule; the value present when build() runs is the one wired in.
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
      // Asks the user scope injector on each get() and converts a null result into a
      // NullPointerException carrying this message, so the coordinator factory never receives null
      // repositories.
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
      // No caching; a null relay fails on the spot with the same message.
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
      // Also uncached, but the controller field is filled only at injection time, so the editor
      // obtained then stays in the controller.
      return Preconditions.checkNotNull(
          userScopeInjector.preferenceEditor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
