/*
 * Supplies the Analytics instance by delegating to UserModule.analytics() on every get() call and
 * rejecting a null result.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.component.Analytics;

public final class UserModule_AnalyticsFactory implements Factory<Analytics> {
  private final UserModule module;

  public UserModule_AnalyticsFactory(UserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Analytics get() {
    // Each call runs the module method again, and checkNotNull throws NullPointerException with
    // the given message if it returns null.
    return Preconditions.checkNotNull(module.analytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Analytics> create(UserModule module) {
    return new UserModule_AnalyticsFactory(module);
  }
}
