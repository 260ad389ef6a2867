/*
 * Builds the object graph for the habit editor. A builder collects an EditHabitModule and a
 * UserScopeInjector, and the constructor wires five providers and a members injector from them.
 * The view state and the coordinator are cached with DoubleCheck, so getCoordinator and inject
 * share one coordinator, which holds the same view state the controller receives. The app-event
 * relay, preference editor and repositories are not cached here; each is looked up on the
 * user-scope injector whenever that provider's get is called.
 */
package org.welvitra.diary.feature.editHabit;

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

public final class DaggerEditHabitInjector implements EditHabitInjector {
  private Provider<EditHabitViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<EditHabitCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private MembersInjector<EditHabitViewController> membersInjector;

  private DaggerEditHabitInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.viewStateProvider =
        DoubleCheck.provider(EditHabitModule_ViewStateFactory.create(builder.editHabitModule));
    this.repositoriesProvider = new RepositoryProvider(builder.userScopeInjector);
    // This must follow the two lines above, because create keeps the provider references as they
    // are now. Built first, it would be handed null fields.
    this.coordinatorProvider =
        DoubleCheck.provider(
            EditHabitModule_CoordinatorFactory.create(
                builder.editHabitModule, viewStateProvider, repositoriesProvider));
    // Both of these are plain lookups on the user-scope injector, so each inject call fetches them
    // again rather than reusing an earlier value.
    this.appEventProvider = new AppEventProvider(builder.userScopeInjector);
    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.userScopeInjector);
    this.membersInjector =
        EditHabitViewController_MembersInjector.create(
            coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider);
  }

  @Override
  public EditHabitCoordinator getCoordinator() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(EditHabitViewController target) {
    membersInjector.injectMembers(target);
  }

  public static final class Builder {
    private EditHabitModule editHabitModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * The module is checked before the injector, so if both are missing the message names
     * EditHabitModule. The setters already refuse null, so only a setter that was never called
     * reaches these throws.
     */
    public EditHabitInjector build() {
      if (editHabitModule == null) {
        throw new IllegalStateException(EditHabitModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditHabitInjector(this);
    }

    public Builder editHabitModule(EditHabitModule editHabitModule) {
      this.editHabitModule = Preconditions.checkNotNull(editHabitModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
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
   * Each of the three nested providers wraps one user-scope method, calls it on every get, and
   * turns a null result into a NullPointerException with the message shown.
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

  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector userScopeInjector;

    AppEventProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userScopeInjector.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryProvider implements Provider<Repositories> {
    private final UserScopeInjector userScopeInjector;

    RepositoryProvider(UserScopeInjector userScopeInjector) {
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
