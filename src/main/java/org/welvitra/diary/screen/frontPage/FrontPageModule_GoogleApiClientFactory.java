/*
 * Supplies a GoogleApiClient by calling googleApiClient() on the held FrontPageModule on every
 * get(), with no caching, and throws NullPointerException if that method returns null.
 */
package org.welvitra.diary.screen.frontPage;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FrontPageModule_GoogleApiClientFactory implements Factory<GoogleApiClient> {
  private final FrontPageModule module;

  public FrontPageModule_GoogleApiClientFactory(FrontPageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GoogleApiClient get() {
    return Preconditions.checkNotNull(
        module.googleApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleApiClient> create(FrontPageModule module) {
    return new FrontPageModule_GoogleApiClientFactory(module);
  }
}
