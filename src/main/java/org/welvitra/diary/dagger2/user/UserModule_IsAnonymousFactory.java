/*
 * Produces a Boolean by passing the SharedPreferences from its provider to
 * UserModule.isAnonymous() each time get() is called.
 */
package org.welvitra.diary.dagger2.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_IsAnonymousFactory implements Factory<Boolean> {
  private final UserModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserModule_IsAnonymousFactory(UserModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Boolean get() {
    // checkNotNull rejects a null Boolean with NullPointerException, so callers of get() always
    // receive true or false.
    return Preconditions.checkNotNull(module.isAnonymous(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(UserModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserModule_IsAnonymousFactory(module, sharedPreferencesProvider);
  }
}
