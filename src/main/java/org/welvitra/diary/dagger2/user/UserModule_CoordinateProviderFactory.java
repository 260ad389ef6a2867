/*
 * Produces a CoordinateProvider by passing the Context from its provider to
 * UserModule.coordinateProvider() each time get() is called.
 */
package org.welvitra.diary.dagger2.user;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.CoordinateProvider;

public final class UserModule_CoordinateProviderFactory implements Factory<CoordinateProvider> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  public UserModule_CoordinateProviderFactory(UserModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CoordinateProvider get() {
    // The Context is fetched at call time, not at construction, so the factory keeps no Context of
    // its own; a null result from the module makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(module.coordinateProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoordinateProvider> create(UserModule module,
      Provider<Context> contextProvider) {
    return new UserModule_CoordinateProviderFactory(module, contextProvider);
  }
}
