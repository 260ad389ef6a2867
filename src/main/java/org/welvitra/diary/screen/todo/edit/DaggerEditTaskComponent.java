/*
 * Assembles the to-do edit screen's dependency graph with Dagger. EditTodoModule supplies the view
 * state and coordinator, and UserComponent supplies the realm, schedulers, repositories,
 * preference editor, photo storage and app event relay. All providers are wired once in
 * initialize. The view state and coordinator are memoized with DoubleCheck, so getPresenter,
 * viewState and inject share one instance of each per component. Builder.build requires both the
 * module and the parent component.
 */
package org.welvitra.diary.screen.todo.edit;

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

public final class DaggerEditTaskComponent implements EditTaskComponent {
  /**
   * Memoized and shared by the coordinator factory, the members injector and viewState().
   */
  private Provider<EditTodoViewState> viewStateProvider;

  /**
   * These delegate to userComponent on every get and cache nothing.
   */
  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<Repositories> repositoriesProvider;

  /**
   * Used twice, by the coordinator factory and by the members injector.
   */
  private Provider<PreferenceEditor> preferenceProvider;

  private Provider<PhotoStorage> photoStorageProvider;

  private Provider<EditTodoCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private MembersInjector<EditTodoViewController> editTodoViewControllerMembersInjector;

  private DaggerEditTaskComponent(Builder builder) {
    // Effective only with assertions enabled; build already guarantees both dependencies are set.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The first get calls the factory; later gets return the same view state.
    this.viewStateProvider =
        DoubleCheck.provider(
            EditTodoModule_ViewStateFactory.create(builder.editTodoModule));

    this.realmProvider = new RealmProvider(builder.userComponent);

    this.schedulersProvider = new SchedulersProvider(builder.userComponent);

    this.repositoriesProvider = new RepositoriesProvider(builder.userComponent);

    this.preferenceProvider = new PreferenceProvider(builder.userComponent);

    // Photo storage is requested only for the coordinator; the view controller does not receive
    // it.
    this.photoStorageProvider = new PhotoStorageProvider(builder.userComponent);

    // Placed after its six inputs are assigned, because the factory keeps the references it is
    // given now and would otherwise receive nulls.
    this.coordinatorProvider =
        DoubleCheck.provider(
            EditTodoModule_CoordinatorFactory.create(
                builder.editTodoModule,
                viewStateProvider,
                realmProvider,
                schedulersProvider,
                repositoriesProvider,
                preferenceProvider,
                photoStorageProvider));

    this.appEventRelayProvider = new AppEventRelayProvider(builder.userComponent);

    // Reuses the preference provider created for the coordinator.
    this.editTodoViewControllerMembersInjector =
        EditTodoViewController_MembersInjector.create(
            coordinatorProvider, viewStateProvider, appEventRelayProvider, preferenceProvider);
  }

  @Override
  public EditTodoCoordinator getPresenter() {
    // Same coordinator instance on each call because of the DoubleCheck wrapper.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(EditTodoViewController view) {
    editTodoViewControllerMembersInjector.injectMembers(view);
  }

  @Override
  public EditTodoViewState viewState() {
    // Returns the same view state the coordinator was built with, so both work on one state
    // object.
    return viewStateProvider.get();
  }

  public static final class Builder {
    private EditTodoModule editTodoModule;

    private UserComponent userComponent;

    private Builder() {}

    public EditTaskComponent build() {
      // Missing dependencies fail at build time, and the message names the class.
      if (editTodoModule == null) {
        throw new IllegalStateException(
            EditTodoModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditTaskComponent(this);
    }

    public Builder editTodoModule(EditTodoModule editTodoModule) {
      // A null argument is rejected here, before build runs.
      this.editTodoModule = Preconditions.checkNotNull(editTodoModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // The argument is only null-checked; the module is never kept.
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
      // A null from userComponent.realm() throws a NullPointerException with this message instead
      // of being injected.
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

  private static class PhotoStorageProvider implements Provider<PhotoStorage> {
    private final UserComponent userComponent;

    PhotoStorageProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PhotoStorage get() {
      // Same rule for photo storage: a null from the parent fails here.
      return Preconditions.checkNotNull(
          userComponent.photoStorage(),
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
      // The relay comes straight from the parent and has the same null check as the others.
      return Preconditions.checkNotNull(
          userComponent.appEvent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
