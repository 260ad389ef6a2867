/*
 * Assembles the template screen's dependency graph with Dagger. TemplateModule supplies the view
 * state and the coordinator, and the realm, schedulers, repositories, id generator, user entity,
 * app event relay and preference editor come from the parent UserComponent. initialize wires every
 * provider once, at construction. The view state and coordinator are memoized with DoubleCheck, so
 * getPresenter and inject hand out the same two instances for the life of this component. The
 * UserComponent-backed providers ask the parent again on every get.
 */
package org.welvitra.diary.screen.template;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.business.UserEntity;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.repository.IdGenerator;
import org.welvitra.diary.data.repository.Repositories;

public final class DaggerTemplateComponent implements TemplateComponent {
  /**
   * Memoized; both the coordinator factory and the members injector take this same provider, so
   * they share one view state.
   */
  private Provider<TemplateViewState> viewStateProvider;

  /**
   * This and the other UserComponent-backed providers hold no value of their own and delegate on
   * every get.
   */
  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<IdGenerator> idGeneratorProvider;

  private Provider<UserEntity> userEntityProvider;

  private Provider<TemplateCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  /**
   * Fills a TemplateViewController with the coordinator, view state, app event relay and
   * preference editor.
   */
  private MembersInjector<TemplateViewController> templateViewControllerMembersInjector;

  private DaggerTemplateComponent(Builder builder) {
    // The assert only runs when assertions are enabled; build has already rejected a missing
    // module or parent.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Under DoubleCheck the first get calls the factory, and every later get returns that first
    // result.
    this.viewStateProvider =
        DoubleCheck.provider(
            TemplateModule_ViewStateFactory.create(builder.templateModule));

    // The wrappers only store userComponent; nothing is requested from it until get is called.
    this.realmProvider = new RealmProvider(builder.userComponent);

    this.schedulersProvider = new SchedulersProvider(builder.userComponent);

    this.repositoriesProvider = new RepositoriesProvider(builder.userComponent);

    this.idGeneratorProvider = new IdGeneratorProvider(builder.userComponent);

    this.userEntityProvider = new UserEntityProvider(builder.userComponent);

    // This must follow the five assignments above, because the factory captures the provider
    // references as they are now; wiring it earlier would pass nulls.
    this.coordinatorProvider =
        DoubleCheck.provider(
            TemplateModule_CoordinatorFactory.create(
                builder.templateModule,
                viewStateProvider,
                realmProvider,
                schedulersProvider,
                repositoriesProvider,
                idGeneratorProvider,
                userEntityProvider));

    // Assigned after the coordinator because only the members injector below uses it.
    this.appEventRelayProvider = new AppEventRelayProvider(builder.userComponent);

    this.preferenceProvider = new PreferenceProvider(builder.userComponent);

    this.templateViewControllerMembersInjector =
        TemplateViewController_MembersInjector.create(
            coordinatorProvider, viewStateProvider, appEventRelayProvider, preferenceProvider);
  }

  @Override
  public TemplateCoordinator getPresenter() {
    // Returns the memoized coordinator, the same instance that inject puts into the view
    // controller.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(TemplateViewController view) {
    // Every call injects into the given view, and the coordinator and view state come from the
    // shared memoized providers.
    templateViewControllerMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private TemplateModule templateModule;

    private UserComponent userComponent;

    private Builder() {}

    public TemplateComponent build() {
      // Both dependencies are checked at build time, and the error names the missing class.
      if (templateModule == null) {
        throw new IllegalStateException(TemplateModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTemplateComponent(this);
    }

    public Builder templateModule(TemplateModule templateModule) {
      // A null argument fails here at once rather than later in build.
      this.templateModule = Preconditions.checkNotNull(templateModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // Null-checked and then dropped; the module is never stored or used.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  private static class RealmProvider implements Provider<Realm> {
    private final UserComponent userComponent;

    RealmProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Realm get() {
      // If userComponent.realm() returns null, checkNotNull throws a NullPointerException with
      // this message instead of letting null be injected.
      return Preconditions.checkNotNull(
          userComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersProvider implements Provider<Schedulers> {
    private final UserComponent userComponent;

    SchedulersProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Schedulers get() {
      // Same null rule as the realm provider: a null from the parent fails here.
      return Preconditions.checkNotNull(
          userComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserComponent userComponent;

    RepositoriesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(
          userComponent.repositoryProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IdGeneratorProvider implements Provider<IdGenerator> {
    private final UserComponent userComponent;

    IdGeneratorProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public IdGenerator get() {
      return Preconditions.checkNotNull(
          userComponent.idGenerator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserEntityProvider implements Provider<UserEntity> {
    private final UserComponent userComponent;

    UserEntityProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public UserEntity get() {
      return Preconditions.checkNotNull(
          userComponent.userEntity(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventRelayProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      // The parent's relay is returned as is, so events pass through whatever relay the parent
      // supplies.
      return Preconditions.checkNotNull(
          userComponent.appEvent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceProvider implements Provider<PreferenceEditor> {
    private final UserComponent userComponent;

    PreferenceProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          userComponent.preference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
