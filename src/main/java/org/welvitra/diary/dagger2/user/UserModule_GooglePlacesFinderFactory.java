/*
 * Supplies a GooglePlacesFinder by handing the Context from its provider to
 * UserModule.googlePlacesFinder() whenever get() is called.
 */
package org.welvitra.diary.dagger2.user;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.business.placeFinder.GooglePlacesFinder;

public final class UserModule_GooglePlacesFinderFactory implements Factory<GooglePlacesFinder> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  public UserModule_GooglePlacesFinderFactory(UserModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GooglePlacesFinder get() {
    // The Context is resolved on each call and not kept, and a null finder from the module makes
    // checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(module.googlePlacesFinder(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory typed as Factory<GooglePlacesFinder>; it does no work beyond the
   * constructor's assertions.
   */
  public static Factory<GooglePlacesFinder> create(UserModule module,
      Provider<Context> contextProvider) {
    return new UserModule_GooglePlacesFinderFactory(module, contextProvider);
  }
}
