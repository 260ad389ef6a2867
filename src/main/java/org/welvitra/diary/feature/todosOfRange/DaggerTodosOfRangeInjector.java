package org.welvitra.diary.feature.todosOfRange;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.TodosOfRangeCoordinator;
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.TodosOfRangeViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;

public final class DaggerTodosOfRangeInjector implements TodosOfRangeInjector {
  private Provider<TodosOfRangeViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<TodosOfRangeCoordinator> coordinatorProvider;

  private MembersInjector<TodosOfRangeViewController> todosOfRangeViewControllerMembersInjector;

  private DaggerTodosOfRangeInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Memoized so that the coordinator factory and the view controller receive the same view state
    // instance rather than two separate ones.
    this.viewStateProvider =
        DoubleCheck.provider(TodosOfRangeModule_ViewStateFactory.create(builder.module));

    this.repositoriesProvider =
        new RepositoriesProvider(builder.userScopeInjector);

    // Must come after viewStateProvider and repositoriesProvider are assigned, because the factory
    // captures those provider references when it is constructed; building it earlier would capture
    // null.
    this.coordinatorProvider =
        DoubleCheck.provider(
            TodosOfRangeModule_CoordinatorFactory.create(
                builder.module, viewStateProvider, repositoriesProvider));

    this.todosOfRangeViewControllerMembersInjector =
        TodosOfRangeViewController_MembersInjector.create(coordinatorProvider, viewStateProvider);
  }

  @Override
  public TodosOfRangeCoordinator getCoordinator() {
    // The first call runs the module's coordinator method through the factory; later calls return
    // the cached instance.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(TodosOfRangeViewController todosOfRangeViewController) {
    todosOfRangeViewControllerMembersInjector.injectMembers(todosOfRangeViewController);
  }

  public static final class Builder {
    private TodosOfRangeModule module;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    public TodosOfRangeInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            TodosOfRangeModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerTodosOfRangeInjector(this);
    }

    public Builder todosOfRangeModule(TodosOfRangeModule todosOfRangeModule) {
      this.module = Preconditions.checkNotNull(todosOfRangeModule);
      return this;
    }

    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Not memoized: each get() asks the user-scope injector again and throws NullPointerException if
   * it returns null.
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
