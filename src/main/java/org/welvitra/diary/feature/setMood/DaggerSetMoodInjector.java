/*
 * Wires the set-mood screen. A builder takes a SetMoodModule and a UserScopeInjector, and
 * initialize links the module's view-state and coordinator factories with a repositories provider
 * read from the user scope. The injector then returns the coordinator or fills a
 * SetMoodViewController. The view state and coordinator are cached per injector, so the
 * coordinator and any injected controller share one SetMoodViewState. Unlike the purchase
 * injector, both builder inputs are required.
 */
package org.welvitra.diary.feature.setMood;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;

public final class DaggerSetMoodInjector implements SetMoodInjector {
  private Provider<SetMoodViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<SetMoodCoordinator> coordinatorProvider;

  private MembersInjector<SetMoodViewController> setMoodViewControllerMembersInjector;

  private DaggerSetMoodInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * viewStateProvider and repositoriesProvider must exist before the coordinator factory is
   * created, because it captures them.
   */
  private void initialize(final Builder builder) {

    this.viewStateProvider =
        DoubleCheck.provider(SetMoodModule_ViewStateFactory.create(builder.setMoodModule));
    // Uncached itself, but since the coordinator is wrapped in DoubleCheck, the coordinator path
    // queries userScopeInjector.repositoryProvider() once per injector.
    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);
    this.coordinatorProvider =
        DoubleCheck.provider(
            SetMoodModule_CoordinatorFactory.create(
                builder.setMoodModule, viewStateProvider, repositoriesProvider));
    this.setMoodViewControllerMembersInjector =
        SetMoodViewController_MembersInjector.create(coordinatorProvider, viewStateProvider);
  }

  @Override
  public SetMoodCoordinator getCoordinator() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(SetMoodViewController viewController) {
    setMoodViewControllerMembersInjector.injectMembers(viewController);
  }

  public static final class Builder {
    private SetMoodModule setMoodModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * Both the module and the user scope injector must be set; either one missing throws
     * IllegalStateException naming the missing type.
     */
    public SetMoodInjector build() {
      if (setMoodModule == null) {
        throw new IllegalStateException(SetMoodModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetMoodInjector(this);
    }

    public Builder setMoodModule(SetMoodModule setMoodModule) {
      this.setMoodModule = Preconditions.checkNotNull(setMoodModule);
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
   * Returns the Repositories from the user scope on each get(), turning a null into a
   * NullPointerException.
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
