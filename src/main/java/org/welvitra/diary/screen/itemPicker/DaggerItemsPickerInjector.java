/*
 * Builds the items picker's object graph using the ItemsPickerCoordinator and ItemsPickerViewState
 * types from the appcore itemsPickerNew package. A Builder collects an ItemsPickerModule and a
 * UserScopeInjector, and initialize then creates the providers in dependency order. The view state
 * and coordinator are wrapped by DoubleCheck, so each injector makes them at most once and shares
 * them. The coordinator is built from that shared view state plus Repositories taken from the user
 * scope. getCoordinator and inject read the same cached providers, so the picker view controller
 * and any caller of getCoordinator see the same objects.
 */
package org.welvitra.diary.screen.itemPicker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.ItemsPickerCoordinator;
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.ItemsPickerViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;

public final class DaggerItemsPickerInjector implements ItemsPickerInjector {
  /**
   * Cached by DoubleCheck: one view state per injector, used by both the coordinator and the
   * injected controller.
   */
  private Provider<ItemsPickerViewState> viewStateProvider;

  /**
   * Not cached; each get asks the user scope injector again, though only the cached coordinator
   * factory calls it.
   */
  private Provider<Repositories> repositoriesProvider;

  private Provider<ItemsPickerCoordinator> coordinatorProvider;

  private MembersInjector<ItemsPickerViewController> itemsPickerViewControllerMembersInjector;

  private DaggerItemsPickerInjector(Builder builder) {
    // The assert only runs when assertions are enabled. build has already rejected missing fields
    // before this point.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The view state and repositories providers must exist before the coordinator factory is
    // created, because that factory stores these references and asserts they are non-null.
    this.viewStateProvider =
        DoubleCheck.provider(ItemsPickerModule_ViewStateFactory.create(builder.module));
    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);
    this.coordinatorProvider =
        DoubleCheck.provider(
            ItemsPickerModule_CoordinatorFactory.create(
                builder.module, viewStateProvider, repositoriesProvider));
    // The controller is injected from the same cached providers, so it gets the coordinator that
    // getCoordinator returns.
    this.itemsPickerViewControllerMembersInjector =
        ItemsPickerViewController_MembersInjector.create(coordinatorProvider, viewStateProvider);
  }

  @Override
  public ItemsPickerCoordinator getCoordinator() {
    // The first call builds the view state, if needed, and then the coordinator; later calls
    // return the cached coordinator.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(ItemsPickerViewController target) {
    itemsPickerViewControllerMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private ItemsPickerModule module;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    public ItemsPickerInjector build() {
      // Both fields are required, but activityScopeModule is not, because its argument is never
      // stored.
      if (module == null) {
        throw new IllegalStateException(
            ItemsPickerModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerItemsPickerInjector(this);
    }

    public Builder itemsPickerModule(ItemsPickerModule itemsPickerModule) {
      // checkNotNull throws NullPointerException, so a null module fails at this call, not at
      // build.
      this.module = Preconditions.checkNotNull(itemsPickerModule);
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
      // A null from repositoryProvider becomes a NullPointerException with this message before it
      // can reach the coordinator.
      return Preconditions.checkNotNull(
          userScopeInjector.repositoryProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
