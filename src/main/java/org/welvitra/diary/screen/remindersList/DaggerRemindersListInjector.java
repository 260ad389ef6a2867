/*
 * Wires the reminders list screen. A Builder takes a RemindersListModule and a UserScopeInjector,
 * and initialize creates providers so the coordinator is built from the screen's view state and
 * the user's Repositories. View state, coordinator and entities list controller are
 * DoubleCheck-wrapped and therefore shared between getCoordinator and every inject call on one
 * injector. Repositories, the app event relay and the preference editor are forwarded from the
 * user scope through small adapter classes that call it on each request, and inject hands all of
 * these to RemindersListViewController_MembersInjector.
 */
package org.welvitra.diary.screen.remindersList;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.entity.Reminder;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.entitiesList.EntitiesListViewController;

public final class DaggerRemindersListInjector implements RemindersListInjector {
  /**
   * Assigned in initialize only; each is null until the constructor finishes.
   */
  private Provider<RemindersListViewState> viewStateProvider;
  private Provider<Repositories> repositoriesProvider;
  private Provider<RemindersListCoordinator> coordinatorProvider;
  private Provider<PublishRelay<AppEvent>> appEventProvider;
  private Provider<PreferenceEditor> preferenceEditorProvider;
  private Provider<EntitiesListViewController<Reminder>> entitiesListViewControllerProvider;
  private MembersInjector<RemindersListViewController> remindersListViewControllerMembersInjector;

  /**
   * The assert applies only with assertions enabled; build has already rejected missing parts.
   */
  private DaggerRemindersListInjector(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Both view state and repositories must exist before the coordinator factory below captures
    // them; assigned later, that factory would store null references.
    this.viewStateProvider = DoubleCheck.provider(RemindersListModule_ViewStateFactory.create(builder.remindersListModule));
    // Uncached, but the coordinator is cached, so repositories are requested from the user scope
    // only when the coordinator is first built.
    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);
    this.coordinatorProvider = DoubleCheck.provider(RemindersListModule_CoordinatorFactory.create(builder.remindersListModule, viewStateProvider, repositoriesProvider));
    // These two adapters are not cached, so each injection asks the user scope again.
    this.appEventProvider = new AppEventProvider(builder.userScopeInjector);
    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.userScopeInjector);
    // Wrapped so every injected controller from this injector receives one shared entities list
    // controller.
    this.entitiesListViewControllerProvider = DoubleCheck.provider(RemindersListModule_EntitiesListViewControllerFactory.create(builder.remindersListModule));
    // Uses the same wrapped coordinator and view state as getCoordinator, so the activity and
    // external callers see one coordinator.
    this.remindersListViewControllerMembersInjector = RemindersListViewController_MembersInjector.create(coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider, entitiesListViewControllerProvider);
  }

  @Override
  public RemindersListCoordinator getCoordinator() {
    // The first call builds the view state, fetches repositories and creates the coordinator;
    // later calls return that same coordinator.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(RemindersListViewController controller) {
    // A null controller raises NullPointerException from the members injector.
    remindersListViewControllerMembersInjector.injectMembers(controller);
  }

  public static final class Builder {
    private RemindersListModule remindersListModule;
    private UserScopeInjector userScopeInjector;

    private Builder() {
    }

    public RemindersListInjector build() {
      // The module is checked first, so with both missing only the module is reported.
      if (remindersListModule == null) {
        throw new IllegalStateException(RemindersListModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerRemindersListInjector(this);
    }

    public Builder remindersListModule(RemindersListModule remindersListModule) {
      // Null is rejected immediately with NullPointerException; a later call overwrites the
      // earlier module.
      this.remindersListModule = Preconditions.checkNotNull(remindersListModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // Only null-checked; nothing is stored, so build never depends on this call.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Adapts UserScopeInjector.repositoryProvider() to a Provider, delegating on every get without
   * caching.
   */
  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserScopeInjector userScopeInjector;

    RepositoriesProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Repositories get() {
      // A null Repositories from the user scope becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(userScopeInjector.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts UserScopeInjector.appEvent() to a Provider; each get calls the user scope again.
   */
  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector userScopeInjector;

    AppEventProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(userScopeInjector.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts UserScopeInjector.preferenceEditor() to a Provider, delegating on every get.
   */
  private static class PreferenceEditorProvider implements Provider<PreferenceEditor> {
    private final UserScopeInjector userScopeInjector;

    PreferenceEditorProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PreferenceEditor get() {
      // A null editor becomes a NullPointerException instead of reaching the controller's
      // preference field.
      return Preconditions.checkNotNull(userScopeInjector.preferenceEditor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
