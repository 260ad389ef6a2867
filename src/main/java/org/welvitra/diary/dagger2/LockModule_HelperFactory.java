/*
 * Adapts LockModule.provideHelper to Dagger's Factory. get() builds a new helper and throws on
 * null, create() makes the factory, and proxyHelper calls the module directly.
 */
package org.welvitra.diary.dagger2;

import com.pro100svitlo.fingerprintAuthHelper.FingerprintAuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LockModule_HelperFactory
    implements Factory<FingerprintAuthHelper> {
  private final LockModule module;

  public LockModule_HelperFactory(LockModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FingerprintAuthHelper get() {
    // This factory does no caching; DaggerLockComponent wraps it in DoubleCheck to keep one helper
    // per component.
    return Preconditions.checkNotNull(
        module.provideHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FingerprintAuthHelper> create(LockModule module) {
    return new LockModule_HelperFactory(module);
  }

  /** Proxies {@link LockModule#provideHelper()}. */
  public static FingerprintAuthHelper proxyHelper(LockModule instance) {
    return instance.provideHelper();
  }
}
