/*
 * Builds a UserViewController through UserModule.viewController, pulling a UserViewState and a
 * UserCoordinator from their providers each time get() runs. The factory itself caches nothing, so
 * whether the same state or coordinator is reused depends on the providers passed to create().
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.UserViewController;
import org.welvitra.diary.appcore.business.user.UserCoordinator;
import org.welvitra.diary.appcore.business.user.UserViewState;

public final class UserModule_ViewControllerFactory implements Factory<UserViewController> {
  private final UserModule module;

  private final Provider<UserViewState> viewStateProvider;

  private final Provider<UserCoordinator> coordinatorProvider;

  public UserModule_ViewControllerFactory(
      UserModule module,
      Provider<UserViewState> viewStateProvider,
      Provider<UserCoordinator> coordinatorProvider) {
    // These asserts run only with assertions enabled; without them a null provider is stored here
    // and only surfaces as a NullPointerException when get() calls it.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public UserViewController get() {
    // Java evaluates the arguments left to right, so the view state is fetched before the
    // coordinator; a null from the module becomes a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.viewController(viewStateProvider.get(), coordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserViewController> create(
      UserModule module,
      Provider<UserViewState> viewStateProvider,
      Provider<UserCoordinator> coordinatorProvider) {
    return new UserModule_ViewControllerFactory(module, viewStateProvider, coordinatorProvider);
  }
}
