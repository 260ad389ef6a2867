/*
 * Builds the input dialog's object graph. A Builder collects an InputDialogModule and a
 * UserScopeInjector, and initialize then creates the providers in dependency order. The view state
 * and coordinator providers are wrapped by DoubleCheck, so one injector instance makes each of
 * them at most once and hands the same object to every caller. The coordinator is built from that
 * shared view state plus Repositories taken from the user scope. getCoordinator and inject read
 * the same cached providers, so the view controller and any caller of getCoordinator share one
 * coordinator and one view state.
 */
package org.welvitra.diary.screen.inputDialog;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;

public final class DaggerInputDialogInjector implements InputDialogInjector {
  /**
   * Cached by DoubleCheck: one view state per injector, shared by the coordinator and the injected
   * view controller.
   */
  private Provider<InputDialogViewState> viewStateProvider;

  /**
   * Not cached; each get asks the user scope injector again, though only the cached coordinator
   * factory calls it.
   */
  private Provider<Repositories> repositoriesProvider;

  private Provider<InputDialogCoordinator> coordinatorProvider;

  private MembersInjector<InputDialogViewController> inputDialogViewControllerMembersInjector;

  private DaggerInputDialogInjector(Builder builder) {
    // The assert only runs when assertions are enabled. This constructor is reached only from
    // Builder.build, which has already checked both builder fields.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // View state and repositories are assigned first because the coordinator factory below stores
    // these provider references; passing them while still null would fail its asserts, or fail
    // later at get.
    this.viewStateProvider =
        DoubleCheck.provider(InputDialogModule_ViewStateFactory.create(builder.module));
    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);
    this.coordinatorProvider =
        DoubleCheck.provider(
            InputDialogModule_CoordinatorFactory.create(
                builder.module, viewStateProvider, repositoriesProvider));
    // The members injector gets the same DoubleCheck providers, so the controller receives the
    // exact coordinator that getCoordinator returns.
    this.inputDialogViewControllerMembersInjector =
        InputDialogViewController_MembersInjector.create(coordinatorProvider, viewStateProvider);
  }

  @Override
  public InputDialogCoordinator getCoordinator() {
    // The first call builds the view state, if it is not already built, and then the coordinator;
    // later calls return the cached coordinator.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(InputDialogViewController target) {
    inputDialogViewControllerMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private InputDialogModule module;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    public InputDialogInjector build() {
      // Both fields are required, but activityScopeModule is not, because its argument is never
      // stored.
      if (module == null) {
        throw new IllegalStateException(InputDialogModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerInputDialogInjector(this);
    }

    public Builder inputDialogModule(InputDialogModule inputDialogModule) {
      // checkNotNull throws NullPointerException, so a null module fails here rather than later in
      // build.
      this.module = Preconditions.checkNotNull(inputDialogModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityComponentModule) {
      // The argument is null-checked and then discarded.
      Preconditions.checkNotNull(activityComponentModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Adapts the user scope injector's repositoryProvider method to a Provider, so the coordinator
   * factory can take it.
   */
  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserScopeInjector userScopeInjector;

    RepositoriesProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Repositories get() {
      // A null from repositoryProvider becomes a NullPointerException with this message instead of
      // reaching the coordinator.
      return Preconditions.checkNotNull(
          userScopeInjector.repositoryProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
