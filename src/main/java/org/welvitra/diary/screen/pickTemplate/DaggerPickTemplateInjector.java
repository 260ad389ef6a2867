/*
 * Builds the object graph for the pick-template screen: the pick-template coordinator and view
 * state, the templates-list coordinator, view state and view controller it embeds, and a members
 * injector for PickTemplateViewController. The Builder collects the modules and the required
 * user-scope injector, and initialize wires every provider once, from the constructor.
 * Repositories and schedulers are fetched from the user-scope injector on each request. The other
 * providers are wrapped in DoubleCheck, so each yields one instance for the life of the component.
 * Callers either take the coordinator from getCoordinator() or pass a view controller to inject(),
 * and both paths share those single instances.
 */
package org.welvitra.diary.screen.pickTemplate;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListCoordinator;
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListViewState;
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateCoordinator;
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.TemplatesListModule;
import org.welvitra.diary.dagger2.activity.TemplatesListModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.TemplatesListModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.TemplatesListModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.templatesList.TemplatesListViewController;

public final class DaggerPickTemplateInjector implements PickTemplateInjector {
  /**
   * One instance, shared by the pick-template coordinator and the view state injected into the
   * view controller.
   */
  private Provider<PickTemplateViewState> pickTemplateViewStateProvider;

  /**
   * Shared by the templates-list coordinator and the templates-list view controller, so both act
   * on the same view state.
   */
  private Provider<TemplatesListViewState> templatesListViewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<TemplatesListCoordinator> templatesListCoordinatorProvider;

  private Provider<PickTemplateCoordinator> pickTemplateCoordinatorProvider;

  private Provider<TemplatesListViewController> templatesListViewControllerProvider;

  private MembersInjector<PickTemplateViewController> pickTemplateViewControllerMembersInjector;

  private DaggerPickTemplateInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers are built in dependency order. Each factory keeps the provider references it is
    // given, so a provider must be assigned before any factory that uses it; moving a line above
    // its dependency would pass null.
    this.pickTemplateViewStateProvider = DoubleCheck.provider(PickTemplateModule_ViewStateFactory.create(builder.pickTemplateModule));
    this.templatesListViewStateProvider = DoubleCheck.provider(TemplatesListModule_ViewStateFactory.create(builder.templatesListModule));
    // Not memoized: each get() calls the user-scope injector again, so any reuse is up to that
    // injector.
    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);
    this.schedulersProvider = new SchedulersProvider(builder.userScopeInjector);
    // This coordinator is memoized, so the pick-template coordinator and the templates-list view
    // controller built below receive the same templates-list coordinator.
    this.templatesListCoordinatorProvider = DoubleCheck.provider(TemplatesListModule_CoordinatorFactory.create(builder.templatesListModule, templatesListViewStateProvider, repositoriesProvider, schedulersProvider));
    this.pickTemplateCoordinatorProvider = DoubleCheck.provider(PickTemplateModule_CoordinatorFactory.create(builder.pickTemplateModule, pickTemplateViewStateProvider, templatesListCoordinatorProvider, repositoriesProvider));
    this.templatesListViewControllerProvider = DoubleCheck.provider(TemplatesListModule_ViewControllerFactory.create(builder.templatesListModule, templatesListViewStateProvider, templatesListCoordinatorProvider));
    // The members injector gets the same memoized providers, so a view controller injected here
    // shares its coordinator and view state with getCoordinator().
    this.pickTemplateViewControllerMembersInjector = PickTemplateViewController_MembersInjector.create(pickTemplateCoordinatorProvider, pickTemplateViewStateProvider, templatesListViewControllerProvider);
  }

  @Override
  public PickTemplateCoordinator getCoordinator() {
    // The first call builds the whole coordinator chain; later calls return that same instance.
    return pickTemplateCoordinatorProvider.get();
  }

  @Override
  public void inject(PickTemplateViewController fragment) {
    pickTemplateViewControllerMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PickTemplateModule pickTemplateModule;

    private TemplatesListModule templatesListModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * Missing modules are replaced with default instances. The user-scope injector has no default,
     * so build() throws IllegalStateException until userScopeInjector() has been called.
     */
    public PickTemplateInjector build() {
      if (pickTemplateModule == null) {
        this.pickTemplateModule = new PickTemplateModule();
      }
      if (templatesListModule == null) {
        this.templatesListModule = new TemplatesListModule();
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerPickTemplateInjector(this);
    }

    public Builder pickTemplateModule(PickTemplateModule pickTemplateModule) {
      // Setters reject null right away, so a null argument fails here instead of being treated as
      // "use the default" in build().
      this.pickTemplateModule = Preconditions.checkNotNull(pickTemplateModule);
      return this;
    }

    /**
     * @deprecated This module is not used by the component; the argument is only checked for null.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder templatesListModule(TemplatesListModule templatesListModule) {
      this.templatesListModule = Preconditions.checkNotNull(templatesListModule);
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
      // A null from the user-scope injector becomes an exception here instead of reaching the
      // coordinators.
      return Preconditions.checkNotNull(
              userScopeInjector.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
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
              userScopeInjector.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
