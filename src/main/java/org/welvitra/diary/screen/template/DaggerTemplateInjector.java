/*
 * Wires the template screen's objects together. build() first checks that a TemplateModule and a
 * UserScopeInjector were supplied, and the constructor then runs initialize once. The view state
 * and coordinator come from the module and are wrapped in DoubleCheck, so one injector instance
 * hands out a single coordinator and a single view state. Repositories, the user entity, the app
 * event relay and the preference editor are requested from the UserScopeInjector on each use. Both
 * getCoordinator and inject draw from this graph, so the coordinator returned to callers is the
 * one injected into the controller.
 */
package org.welvitra.diary.screen.template;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.sync.UserEntity;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.screen.template.TemplateCoordinator;
import org.welvitra.diary.appcore.presentation.screen.template.TemplateViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;

public final class DaggerTemplateInjector implements TemplateInjector {
  private Provider<TemplateViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<UserEntity> userEntityProvider;

  private Provider<TemplateCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private MembersInjector<TemplateViewController> viewControllerMembersInjector;

  private DaggerTemplateInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Must come before the coordinator and members injector are built, because both capture this
    // field's value at construction.
    this.viewStateProvider =
        DoubleCheck.provider(TemplateModule_ViewStateFactory.create(builder.templateModule));
    // Each get() reaches the UserScopeInjector again and rejects a null result with
    // NullPointerException.
    this.repositoriesProvider =
        new RepositoriesProvider(builder.userScopeInjector);
    // Also resolved through the UserScopeInjector on every request, and also assigned before the
    // coordinator factory that captures it.
    this.userEntityProvider = new UserEntityProvider(builder.userScopeInjector);
    // The first get() runs the factory, which in turn pulls the view state, repositories and user
    // entity; later calls return that stored coordinator without touching them again.
    this.coordinatorProvider =
        DoubleCheck.provider(
            TemplateModule_CoordinatorFactory.create(
                builder.templateModule, viewStateProvider, repositoriesProvider, userEntityProvider));
    this.appEventProvider = new AppEventProvider(builder.userScopeInjector);
    this.preferenceEditorProvider =
        new PreferenceEditorProvider(builder.userScopeInjector);
    // Receives providers, not values, so injection resolves them only when inject is called.
    this.viewControllerMembersInjector =
        TemplateViewController_MembersInjector.create(
            coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider);
  }

  @Override
  public TemplateCoordinator getCoordinator() {
    // Forces creation of the coordinator, and through it the view state, if neither exists yet.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(TemplateViewController controller) {
    viewControllerMembersInjector.injectMembers(controller);
  }

  public static final class Builder {
    private TemplateModule templateModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * Both inputs are required; a missing one is reported here with IllegalStateException naming
     * the absent type.
     */
    public TemplateInjector build() {
      if (templateModule == null) {
        throw new IllegalStateException(TemplateModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerTemplateInjector(this);
    }

    public Builder templateModule(TemplateModule templateModule) {
      this.templateModule = Preconditions.checkNotNull(templateModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // Only checked for null and then discarded; no field stores it, so the graph ignores it.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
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
      return Preconditions.checkNotNull(
          userScopeInjector.repositoryProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps UserScopeInjector.userEntity so the coordinator factory can ask for the user entity
   * lazily; like the other nested providers, it holds no cache of its own.
   */
  private static class UserEntityProvider implements Provider<UserEntity> {
    private final UserScopeInjector userScopeInjector;

    UserEntityProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public UserEntity get() {
      return Preconditions.checkNotNull(
          userScopeInjector.userEntity(),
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
