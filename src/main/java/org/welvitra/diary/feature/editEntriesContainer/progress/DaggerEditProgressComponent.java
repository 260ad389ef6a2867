/*
 * Assembles the objects for the progress-editing screen from an EditProgressModule and a
 * UserComponent, and the builder demands both before build succeeds. initialize wires the
 * providers once. The view state and coordinator are wrapped in DoubleCheck, so each component
 * hands out one instance of each. The progress repository, Realm, schedulers and repositories are
 * fetched from the UserComponent on every request. getPresenter and inject read the same cached
 * coordinator provider, so the presenter and the view controller it injects share one coordinator
 * and one view state.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository;

public final class DaggerEditProgressComponent implements EditProgressComponent {
  private Provider<ProgressRepository> progressRepositoryProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<EditProgressCoordinator> coordinatorProvider;

  private Provider<EditProgressViewState> viewStateProvider;

  private MembersInjector<EditProgressViewController> viewControllerInjector;

  private DaggerEditProgressComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Must be assigned before coordinatorProvider and viewControllerInjector are built, because
    // those factories receive this field's current value; moving it later would hand them null.
    this.viewStateProvider =
        DoubleCheck.provider(EditProgressModule_ViewStateFactory.create(builder.editProgressModule));

    // These four wrappers keep no cache, so each get goes back to the UserComponent.
    this.progressRepositoryProvider = new ProgressRepositoryProvider(builder.userComponent);

    this.realmProvider = new RealmProvider(builder.userComponent);

    this.schedulersProvider = new SchedulersProvider(builder.userComponent);

    this.repositoriesProvider = new RepositoriesProvider(builder.userComponent);

    this.coordinatorProvider =
        DoubleCheck.provider(
            EditProgressModule_CoordinatorFactory.create(
                builder.editProgressModule,
                viewStateProvider,
                progressRepositoryProvider,
                realmProvider,
                schedulersProvider,
                repositoriesProvider));

    // Reuses the DoubleCheck-wrapped providers, so a view controller injected after getPresenter
    // gets the same coordinator object rather than a new one.
    this.viewControllerInjector =
        EditProgressViewController_MembersInjector.create(
            coordinatorProvider, viewStateProvider);
  }

  /**
   * Returns the coordinator cached by DoubleCheck; the first call creates it, building its view
   * state and pulling its dependencies from the UserComponent.
   */
  @Override
  public EditProgressCoordinator getPresenter() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(EditProgressViewController view) {
    viewControllerInjector.injectMembers(view);
  }

  public static final class Builder {
    private EditProgressModule editProgressModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing class if either the module or the user
     * component was never set; neither has a default.
     */
    public EditProgressComponent build() {
      if (editProgressModule == null) {
        throw new IllegalStateException(EditProgressModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditProgressComponent(this);
    }

    public Builder editProgressModule(EditProgressModule editProgressModule) {
      // Null is rejected here at once through checkNotNull, so build only has to catch a setter
      // that was never called.
      this.editProgressModule = Preconditions.checkNotNull(editProgressModule);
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

  /**
   * Adapts a UserComponent accessor to a Provider; a null from progressRepository() becomes a
   * NullPointerException carrying the given message instead of being passed on.
   */
  private static class ProgressRepositoryProvider implements Provider<ProgressRepository> {
    private final UserComponent userComponent;

    ProgressRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ProgressRepository get() {
      return Preconditions.checkNotNull(
          userComponent.progressRepository(), "Cannot return null from a non-@Nullable component method");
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
          userComponent.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
