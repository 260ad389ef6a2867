/*
 * Wires the all-templates screen from an AllTemplatesModule, a TemplatesListModule and a
 * UserComponent. initialize builds two groups. One is the screen's own view state and coordinator.
 * The other is a templates list whose view state, coordinator and view controller come from
 * TemplatesListModule. All five of these are cached per component. The Realm and Schedulers
 * providers are shared by both coordinators. The members injector receives the list view
 * controller provider together with the screen's coordinator, view state, app-event relay and
 * preference editor.
 */
package org.welvitra.diary.screen.allTemplates;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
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

public final class DaggerAllTemplatesComponent implements AllTemplatesComponent {
  private Provider<AllTemplatesViewState> allTemplatesViewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  /**
   * Holds the cached coordinator provider; getPresenter and the injector both read it, so they see
   * one coordinator.
   */
  private Provider<AllTemplatesCoordinator> allTemplatesCoordinator;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  /**
   * The list view state is cached separately from the screen's own view state. The list
   * coordinator and list view controller both receive this one.
   */
  private Provider<TemplatesListViewState> templatesListViewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<TemplatesListCoordinator> templatesListCoordinatorProvider;

  /**
   * The cached list view controller, built from the list view state and list coordinator
   * providers, is handed to the injector rather than resolved here.
   */
  private Provider<TemplatesListViewController> templatesListViewControllerProvider;

  private MembersInjector<AllTemplatesViewController> membersInjector;

  private DaggerAllTemplatesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because the screen coordinator factory captures this provider.
    this.allTemplatesViewStateProvider =
        DoubleCheck.provider(AllTemplatesModule_ViewStateFactory.create(builder.allTemplatesModule));
    // These two providers are created once and passed to both coordinator factories. Each get()
    // still calls the user component again.
    this.realmProvider = new RealmProvider(builder.userComponent);
    this.schedulersProvider = new SchedulersProvider(builder.userComponent);
    // Captures the view state, Realm and Schedulers providers above, so it must follow their
    // assignment.
    this.allTemplatesCoordinator =
        DoubleCheck.provider(
            AllTemplatesModule_CoordinatorFactory.create(
                builder.allTemplatesModule,
                allTemplatesViewStateProvider,
                realmProvider,
                schedulersProvider));
    this.appEventProvider = new AppEventProvider(builder.userComponent);
    this.preferenceProvider = new PreferenceProvider(builder.userComponent);
    this.templatesListViewStateProvider =
        DoubleCheck.provider(TemplatesListModule_ViewStateFactory.create(builder.templatesListModule));
    // Each get() calls UserComponent.repositoryProvider(). In practice the cached list coordinator
    // reads it only once.
    this.repositoriesProvider = new RepositoriesProvider(builder.userComponent);
    // Needs the list view state, repositories, Realm and Schedulers providers, all of which are
    // assigned above.
    this.templatesListCoordinatorProvider =
        DoubleCheck.provider(
            TemplatesListModule_CoordinatorFactory.create(
                builder.templatesListModule,
                templatesListViewStateProvider,
                repositoriesProvider,
                realmProvider,
                schedulersProvider));
    // Built after the list coordinator it captures. Both wrap the same cached list view state, so
    // controller and coordinator share one state object.
    this.templatesListViewControllerProvider =
        DoubleCheck.provider(
            TemplatesListModule_ViewControllerFactory.create(
                builder.templatesListModule,
                templatesListViewStateProvider,
                templatesListCoordinatorProvider));
    // Assigned last since it captures five providers set above, including both cached
    // coordinators' dependencies.
    this.membersInjector =
        AllTemplatesViewController_MembersInjector.create(
            allTemplatesCoordinator,
            allTemplatesViewStateProvider,
            appEventProvider,
            preferenceProvider,
            templatesListViewControllerProvider);
  }

  @Override
  public AllTemplatesCoordinator getPresenter() {
    // The first call builds the coordinator and its view state; later calls return the same
    // object.
    return allTemplatesCoordinator.get();
  }

  @Override
  public void inject(AllTemplatesViewController view) {
    membersInjector.injectMembers(view);
  }

  public static final class Builder {
    private AllTemplatesModule allTemplatesModule;

    private TemplatesListModule templatesListModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * Both modules fall back to a fresh instance when unset, so only userComponent is mandatory.
     * For example, builder().userComponent(u).build() succeeds using default AllTemplatesModule
     * and TemplatesListModule.
     */
    public AllTemplatesComponent build() {
      if (allTemplatesModule == null) {
        this.allTemplatesModule = new AllTemplatesModule();
      }
      if (templatesListModule == null) {
        this.templatesListModule = new TemplatesListModule();
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllTemplatesComponent(this);
    }

    public Builder allTemplatesModule(AllTemplatesModule allTemplatesModule) {
      this.allTemplatesModule = Preconditions.checkNotNull(allTemplatesModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // Only null-checks its argument and discards it, leaving the built component unchanged.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder templatesListModule(TemplatesListModule templatesListModule) {
      // A module passed here replaces the default that build would otherwise create.
      this.templatesListModule = Preconditions.checkNotNull(templatesListModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Forwards to UserComponent.repositoryProvider() on every get() and rejects a null result with a
   * NullPointerException.
   */
  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserComponent userComponent;

    RepositoriesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(
          userComponent.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The nested providers below follow the same pattern: hold the UserComponent, forward one
   * accessor per get(), and turn null into a NullPointerException.
   */
  private static class PreferenceProvider implements Provider<PreferenceEditor> {
    private final UserComponent userComponent;

    PreferenceProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          userComponent.preference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userComponent.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersProvider implements Provider<Schedulers> {
    private final UserComponent userComponent;

    SchedulersProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Schedulers get() {
      // Both coordinator factories draw from this one provider instance, but each get() asks the
      // user component again.
      return Preconditions.checkNotNull(
          userComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RealmProvider implements Provider<Realm> {
    private final UserComponent userComponent;

    RealmProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Realm get() {
      // Repeated get() calls repeat the userComponent.realm() call, since this provider keeps no
      // instance of its own.
      return Preconditions.checkNotNull(
          userComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
