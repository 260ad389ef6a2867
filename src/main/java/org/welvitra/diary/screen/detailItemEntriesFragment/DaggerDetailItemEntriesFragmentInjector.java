/*
 * Builds the object graph for the detail item entries fragment from a
 * DetailItemEntriesFragmentModule and a UserScopeInjector, then hands out its coordinator and
 * fills the fields of a DetailItemEntriesFragmentViewController. The Builder collects both inputs
 * and build() checks them. initialize() chains providers: view state and repositories feed the
 * coordinator factory, and the coordinator, view state and entries view controller feed the
 * members injector. The view state, coordinator and entries view controller are each created once
 * per injector and reused; only repositories come from the UserScopeInjector, fetched on every
 * get().
 */
package org.welvitra.diary.screen.detailItemEntriesFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.core.entity.DetailItem;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.detailItemEntries.DetailItemEntriesViewController;

public final class DaggerDetailItemEntriesFragmentInjector
    implements DetailItemEntriesFragmentInjector {
  private Provider<DetailItemEntriesFragmentViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<DetailItemEntriesFragmentCoordinator> coordinatorProvider;

  /**
   * Typed with a wildcard over DetailItem, so the module may return a controller for any
   * DetailItem subtype.
   */
  private Provider<DetailItemEntriesViewController<? extends DetailItem>>
      detailItemEntriesViewControllerProvider;

  private MembersInjector<DetailItemEntriesFragmentViewController> membersInjector;

  private DaggerDetailItemEntriesFragmentInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewStateProvider =
        DoubleCheck.provider(
            DetailItemEntriesFragmentModule_ViewStateFactory.create(builder.module));
    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);
    // Needs viewStateProvider and repositoriesProvider already set, since create() keeps the
    // references passed now; moving this line up would pass null.
    this.coordinatorProvider =
        DoubleCheck.provider(
            DetailItemEntriesFragmentModule_CoordinatorFactory.create(
                builder.module, viewStateProvider, repositoriesProvider));
    // Depends only on the module, and DoubleCheck makes the module method run at most once per
    // injector.
    this.detailItemEntriesViewControllerProvider =
        DoubleCheck.provider(
            DetailItemEntriesFragmentModule_DetailItemEntriesViewControllerFactory.create(
                builder.module));
    this.membersInjector =
        DetailItemEntriesFragmentViewController_MembersInjector.create(
            coordinatorProvider, viewStateProvider, detailItemEntriesViewControllerProvider);
  }

  @Override
  public DetailItemEntriesFragmentCoordinator getCoordinator() {
    // Returns the same cached coordinator that inject() writes into the fragment.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(DetailItemEntriesFragmentViewController fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DetailItemEntriesFragmentModule module;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * Fails with IllegalStateException when either input was never set, so a half-configured
     * injector is never constructed.
     */
    public DetailItemEntriesFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            DetailItemEntriesFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailItemEntriesFragmentInjector(this);
    }

    public Builder detailItemEntriesFragmentModule(
        DetailItemEntriesFragmentModule detailItemEntriesFragmentModule) {
      this.module = Preconditions.checkNotNull(detailItemEntriesFragmentModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    /**
     * Null is rejected with NullPointerException; the last value set is the one build() uses.
     */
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
      // Each call goes back to the UserScopeInjector; a null result becomes a NullPointerException
      // with this message.
      return Preconditions.checkNotNull(
          userScopeInjector.repositoryProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
