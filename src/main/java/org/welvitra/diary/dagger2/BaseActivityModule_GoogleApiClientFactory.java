/*
 * Adapts BaseActivityModule.provideGoogleApiClient to Dagger's Factory. get() calls the module and
 * throws if it returns null, create() builds the factory, and proxyGoogleApiClient calls the
 * module with no null check.
 */
package org.welvitra.diary.dagger2;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_GoogleApiClientFactory implements Factory<GoogleApiClient> {
  private final BaseActivityModule module;

  public BaseActivityModule_GoogleApiClientFactory(BaseActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GoogleApiClient get() {
    // Each call builds a new client; reuse depends on the scoping wrapper the component applies.
    return Preconditions.checkNotNull(
        module.provideGoogleApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleApiClient> create(BaseActivityModule module) {
    return new BaseActivityModule_GoogleApiClientFactory(module);
  }

  /** Proxies {@link BaseActivityModule#provideGoogleApiClient()}. */
  public static GoogleApiClient proxyGoogleApiClient(BaseActivityModule instance) {
    return instance.provideGoogleApiClient();
  }
}
