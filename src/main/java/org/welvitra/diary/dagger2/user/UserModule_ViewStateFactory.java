/*
 * Supplies a UserViewState by calling UserModule.viewState() on each get(); this factory caches
 * nothing and turns a null result into a NullPointerException.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.business.user.UserViewState;

public final class UserModule_ViewStateFactory implements Factory<UserViewState> {
  private final UserModule module;

  public UserModule_ViewStateFactory(UserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserViewState> create(UserModule module) {
    return new UserModule_ViewStateFactory(module);
  }
}
