/*
 * Creates an AddressFinder by passing the Context from contextProvider to UserModule.addressFinder
 * on each get(). Preconditions.checkNotNull rejects a null result with a NullPointerException, and
 * create() is a static twin of the constructor.
 */
package org.welvitra.diary.dagger2.user;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.business.placeFinder.AddressFinder;

public final class UserModule_AddressFinderFactory implements Factory<AddressFinder> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  public UserModule_AddressFinderFactory(
      UserModule module, Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressFinder get() {
    return Preconditions.checkNotNull(
        module.addressFinder(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressFinder> create(
      UserModule module, Provider<Context> contextProvider) {
    return new UserModule_AddressFinderFactory(module, contextProvider);
  }
}
