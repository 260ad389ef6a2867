/*
 * Builds the planning screen's object graph from three modules and a user-scope injector. The
 * builder requires all four before build. initialize creates the providers in dependency order and
 * wraps every module-backed one in DoubleCheck, so each object is made once per injector and then
 * shared. The planning coordinator draws on the view state, the repositories and both child
 * coordinators. The child view controllers reuse those same cached child states and coordinators,
 * and inject passes everything to the planning view controller.
 */
package org.welvitra.diary.screen.planning;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosCoordinator;
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.NotesListModule;
import org.welvitra.diary.dagger2.activity.NotesListModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.NotesListModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.NotesListModule_ViewStateFactory;
import org.welvitra.diary.dagger2.activity.OnDueTodosModule;
import org.welvitra.diary.dagger2.activity.OnDueTodosModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.OnDueTodosModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.OnDueTodosModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.notesList.NotesListCoordinator;
import org.welvitra.diary.feature.notesList.NotesListViewController;
import org.welvitra.diary.feature.notesList.NotesListViewState;
import org.welvitra.diary.feature.onDueTodos.OnDueTodosViewController;

public final class DaggerPlanningInjector implements PlanningInjector {
  private Provider<PlanningViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<NotesListViewState> notesListViewStateProvider;

  private Provider<NotesListCoordinator> notesListCoordinatorProvider;

  private Provider<OnDueTodosViewState> onDueTodosViewStateProvider;

  private Provider<OnDueTodosCoordinator> onDueTodosCoordinatorProvider;

  private Provider<PlanningCoordinator> planningCoordinatorProvider;

  private Provider<OnDueTodosViewController> onDueTodosViewControllerProvider;

  private Provider<NotesListViewController> notesListViewControllerProvider;

  private MembersInjector<PlanningViewController> planningViewControllerMembersInjector;

  private DaggerPlanningInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before a later factory receives it, because
   * factories keep the reference they are given; moving a line above its dependency would hand on
   * null.
   */
  private void initialize(final Builder builder) {

    this.viewStateProvider =
        DoubleCheck.provider(PlanningModule_ViewStateFactory.create(builder.planningModule));
    // Not cached: each get asks the user-scope injector again, and the coordinators receive
    // whatever repository it returns at that moment.
    this.repositoriesProvider =
        new RepositoriesProvider(builder.userScopeInjector);
    this.notesListViewStateProvider =
        DoubleCheck.provider(NotesListModule_ViewStateFactory.create(builder.notesListModule));
    // Uses the same cached view state provider as the notes list view controller below, so the
    // coordinator and that controller get one shared state object.
    this.notesListCoordinatorProvider =
        DoubleCheck.provider(
            NotesListModule_CoordinatorFactory.create(
                builder.notesListModule,
                notesListViewStateProvider,
                repositoriesProvider));
    this.onDueTodosViewStateProvider =
        DoubleCheck.provider(OnDueTodosModule_ViewStateFactory.create(builder.onDueTodosModule));
    this.onDueTodosCoordinatorProvider =
        DoubleCheck.provider(
            OnDueTodosModule_CoordinatorFactory.create(
                builder.onDueTodosModule, onDueTodosViewStateProvider));
    // The child coordinator providers are cached, so the planning coordinator and the child view
    // controllers end up holding the same child coordinator instances.
    this.planningCoordinatorProvider =
        DoubleCheck.provider(
            PlanningModule_CoordinatorFactory.create(
                builder.planningModule,
                viewStateProvider,
                repositoriesProvider,
                notesListCoordinatorProvider,
                onDueTodosCoordinatorProvider));
    this.onDueTodosViewControllerProvider =
        DoubleCheck.provider(
            OnDueTodosModule_ViewControllerFactory.create(
                builder.onDueTodosModule,
                onDueTodosCoordinatorProvider,
                onDueTodosViewStateProvider));
    this.notesListViewControllerProvider =
        DoubleCheck.provider(
            NotesListModule_ViewControllerFactory.create(
                builder.notesListModule,
                notesListViewStateProvider,
                notesListCoordinatorProvider));
    // Receives providers, not values; the objects are pulled only when inject runs.
    this.planningViewControllerMembersInjector =
        PlanningViewController_MembersInjector.create(
            planningCoordinatorProvider,
            viewStateProvider,
            onDueTodosViewControllerProvider,
            notesListViewControllerProvider);
  }

  @Override
  public PlanningCoordinator getCoordinator() {
    // Returns the same cached coordinator on every call, and the same one injected into the view
    // controller.
    return planningCoordinatorProvider.get();
  }

  @Override
  public void inject(PlanningViewController controller) {
    planningViewControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Collects the modules and the user-scope injector; each setter rejects null at once, and build
   * rejects any that was never set.
   */
  public static final class Builder {
    private PlanningModule planningModule;

    private NotesListModule notesListModule;

    private OnDueTodosModule onDueTodosModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    public PlanningInjector build() {
      if (planningModule == null) {
        throw new IllegalStateException(PlanningModule.class.getCanonicalName() + " must be set");
      }
      if (notesListModule == null) {
        throw new IllegalStateException(NotesListModule.class.getCanonicalName() + " must be set");
      }
      if (onDueTodosModule == null) {
        throw new IllegalStateException(OnDueTodosModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlanningInjector(this);
    }

    public Builder planningModule(PlanningModule planningModule) {
      this.planningModule = Preconditions.checkNotNull(planningModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder notesListModule(NotesListModule notesListModule) {
      this.notesListModule = Preconditions.checkNotNull(notesListModule);
      return this;
    }

    public Builder onDueTodosModule(OnDueTodosModule onDueTodosModule) {
      this.onDueTodosModule = Preconditions.checkNotNull(onDueTodosModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Adapts the user-scope injector's repository method to a Provider. A null result fails there
   * with NullPointerException and never reaches the coordinators.
   */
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
}
