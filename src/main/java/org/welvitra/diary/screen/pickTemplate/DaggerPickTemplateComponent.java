/*
 * Builds the object graph for the pick-template screen. A Builder collects two modules and a
 * required UserComponent, and initialize wires providers from them in dependency order. The screen
 * coordinator is built from its own view state plus a templates-list coordinator. The view
 * controller gets the coordinator, the view state and a templates-list view controller through a
 * members injector. Realm, repositories and schedulers are requested from the UserComponent on
 * every get, while the screen objects are cached per component instance.
 */
package org.welvitra.diary.screen.pickTemplate;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.TemplatesListModule;
import org.welvitra.diary.dagger2.activity.TemplatesListModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.TemplatesListModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.TemplatesListModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.feature.templatesList.TemplatesListCoordinator;
import org.welvitra.diary.feature.templatesList.TemplatesListViewController;
import org.welvitra.diary.feature.templatesList.TemplatesListViewState;

public final class DaggerPickTemplateComponent implements PickTemplateComponent {
  private Provider<PickTemplateViewState> pickTemplateViewStateProvider;

  private Provider<TemplatesListViewState> templatesListViewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<TemplatesListCoordinator> templatesListCoordinatorProvider;

  private Provider<PickTemplateCoordinator> pickTemplateCoordinatorProvider;

  private Provider<TemplatesListViewController> templatesListViewControllerProvider;

  private MembersInjector<PickTemplateViewController> pickTemplateViewControllerMembersInjector;

  private DaggerPickTemplateComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: factories receive Provider fields when they are created, so each field must be
   * assigned before a later factory uses it. Moving a line down would pass a field that is still
   * null.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck creates the view state on the first get and returns that same instance
    // afterwards, so the coordinator and the view controller share one state.
    this.pickTemplateViewStateProvider =
        DoubleCheck.provider(
            PickTemplateModule_ViewStateFactory.create(builder.pickTemplateModule));

    this.templatesListViewStateProvider =
        DoubleCheck.provider(TemplatesListModule_ViewStateFactory.create(builder.templatesListModule));

    // These three wrappers are not cached. Each get asks the UserComponent again, so these objects
    // live as long as the UserComponent's own provision keeps them.
    this.repositoriesProvider = new RepositoriesProvider(builder.userComponent);

    this.realmProvider = new RealmProvider(builder.userComponent);

    this.schedulersProvider = new SchedulersProvider(builder.userComponent);

    // One cached templates-list coordinator is shared by the pick-template coordinator and the
    // templates-list view controller, so both work on the same list logic and state.
    this.templatesListCoordinatorProvider =
        DoubleCheck.provider(
            TemplatesListModule_CoordinatorFactory.create(
                builder.templatesListModule,
                templatesListViewStateProvider,
                repositoriesProvider,
                realmProvider,
                schedulersProvider));

    this.pickTemplateCoordinatorProvider =
        DoubleCheck.provider(
            PickTemplateModule_CoordinatorFactory.create(
                builder.pickTemplateModule,
                pickTemplateViewStateProvider,
                templatesListCoordinatorProvider,
                realmProvider,
                schedulersProvider,
                repositoriesProvider));

    this.templatesListViewControllerProvider =
        DoubleCheck.provider(
            TemplatesListModule_ViewControllerFactory.create(
                builder.templatesListModule,
                templatesListViewStateProvider,
                templatesListCoordinatorProvider));

    // The injector keeps providers rather than instances. Nothing is built until inject runs, and
    // the cached providers then return the same objects on later injections.
    this.pickTemplateViewControllerMembersInjector =
        PickTemplateViewController_MembersInjector.create(
            pickTemplateCoordinatorProvider,
            pickTemplateViewStateProvider,
            templatesListViewControllerProvider);
  }

  @Override
  public PickTemplateCoordinator getPresenter() {
    // Reads the same cached provider the injector uses, so repeated calls on one component return
    // a single coordinator.
    return pickTemplateCoordinatorProvider.get();
  }

  @Override
  public void inject(PickTemplateViewController view) {
    pickTemplateViewControllerMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private PickTemplateModule pickTemplateModule;

    private TemplatesListModule templatesListModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * Modules that were not supplied get their no-argument constructors. userComponent has no
     * default, so build throws IllegalStateException naming that class if userComponent was never
     * set.
     */
    public PickTemplateComponent build() {
      if (pickTemplateModule == null) {
        this.pickTemplateModule = new PickTemplateModule();
      }
      if (templatesListModule == null) {
        this.templatesListModule = new TemplatesListModule();
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPickTemplateComponent(this);
    }

    public Builder pickTemplateModule(PickTemplateModule pickTemplateModule) {
      this.pickTemplateModule = Preconditions.checkNotNull(pickTemplateModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // Only the null check runs here; the argument is then dropped and never stored.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder templatesListModule(TemplatesListModule templatesListModule) {
      this.templatesListModule = Preconditions.checkNotNull(templatesListModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Adapts a UserComponent method to the Provider interface. get throws a NullPointerException
   * with the message below if repositoryProvider() returns null.
   */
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

  private static class RealmProvider implements Provider<Realm> {
    private final UserComponent userComponent;

    RealmProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Realm get() {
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
      return Preconditions.checkNotNull(
          userComponent.schedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
