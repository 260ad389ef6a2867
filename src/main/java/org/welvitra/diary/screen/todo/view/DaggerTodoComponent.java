package org.welvitra.diary.screen.todo.view;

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
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;

public final class DaggerTodoComponent implements TodoComponent {
  /**
   * Wrapped in DoubleCheck, so the first get() creates the view state and every later get() on
   * this component returns that same instance; the coordinator and the view controller therefore
   * operate on one shared view state.
   */
  private Provider<TodoViewState> viewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<TodoCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private MembersInjector<TodoViewController> viewControllerMembersInjector;

  private DaggerTodoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider handed to a factory is read from its field at the moment of
   * the call. The view state and user-component providers must be assigned before the coordinator
   * factory is created, and the coordinator before the members injector. Moving an assignment
   * further down would pass null into the factory.
   */
  private void initialize(final Builder builder) {
    this.viewStateProvider =
        DoubleCheck.provider(TodoModule_ViewStateFactory.create(builder.todoModule));
    // These adapters keep only the user component and call it on every get(), adding no caching of
    // their own.
    this.realmProvider = new RealmProvider(builder.userComponent);
    this.schedulersProvider = new SchedulersProvider(builder.userComponent);
    this.repositoriesProvider = new RepositoriesProvider(builder.userComponent);
    this.photoStorageProvider = new PhotoStorageProvider(builder.userComponent);
    // The module builds the coordinator from the view state plus four user-component dependencies,
    // and DoubleCheck caches it, so repeated getPresenter() calls yield one coordinator per
    // component.
    this.coordinatorProvider =
        DoubleCheck.provider(
            TodoModule_CoordinatorFactory.create(
                builder.todoModule,
                viewStateProvider,
                realmProvider,
                schedulersProvider,
                repositoriesProvider,
                photoStorageProvider));
    this.appEventRelayProvider = new AppEventRelayProvider(builder.userComponent);
    this.preferenceProvider = new PreferenceProvider(builder.userComponent);
    this.viewControllerMembersInjector =
        TodoViewController_MembersInjector.create(
            coordinatorProvider, viewStateProvider, appEventRelayProvider, preferenceProvider);
  }

  @Override
  public TodoCoordinator getPresenter() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(TodoViewController view) {
    // May be called for several view controllers; each one receives the same coordinator and view
    // state instances this component holds.
    viewControllerMembersInjector.injectMembers(view);
  }

  /**
   * Adapts the user component's preference() to a Provider. A null result becomes a
   * NullPointerException carrying the message below, so no null dependency reaches the coordinator
   * or view controller.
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

  /**
   * Same delegation and null check, applied to appEvent().
   */
  private static class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventRelayProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userComponent.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PhotoStorageProvider implements Provider<PhotoStorage> {
    private final UserComponent userComponent;

    PhotoStorageProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotoStorage get() {
      return Preconditions.checkNotNull(
          userComponent.photoStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to repositoryProvider(), the user component's method for the Repositories
   * dependency, with the same null check.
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

  private static class SchedulersProvider implements Provider<Schedulers> {
    private final UserComponent userComponent;

    SchedulersProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Schedulers get() {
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
      return Preconditions.checkNotNull(
          userComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once with a
   * NullPointerException, a second call replaces the earlier value, and build() catches anything
   * never set.
   */
  public static final class Builder {
    private TodoModule todoModule;

    private UserComponent userComponent;

    private Builder() {}

    public TodoComponent build() {
      if (todoModule == null) {
        throw new IllegalStateException(TodoModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTodoComponent(this);
    }

    public Builder todoModule(TodoModule todoModule) {
      this.todoModule = Preconditions.checkNotNull(todoModule);
      return this;
    }

    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
