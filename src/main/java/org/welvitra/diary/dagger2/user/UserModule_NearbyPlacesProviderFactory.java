/*
 * Creates a NearbyPlacesProvider by giving the Context from its provider to
 * UserModule.nearbyPlacesProvider() on every get() call.
 */
package org.welvitra.diary.dagger2.user;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.data.place.NearbyPlacesProvider;

public final class UserModule_NearbyPlacesProviderFactory implements Factory<NearbyPlacesProvider> {
  private final UserModule module;

  /**
   * Only the Provider is held; the Context itself is requested afresh inside each get().
   */
  private final Provider<Context> contextProvider;

  public UserModule_NearbyPlacesProviderFactory(UserModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NearbyPlacesProvider get() {
    // A null return from the module method makes checkNotNull throw NullPointerException rather
    // than passing null on.
    return Preconditions.checkNotNull(module.nearbyPlacesProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NearbyPlacesProvider> create(UserModule module,
      Provider<Context> contextProvider) {
    return new UserModule_NearbyPlacesProviderFactory(module, contextProvider);
  }
}
