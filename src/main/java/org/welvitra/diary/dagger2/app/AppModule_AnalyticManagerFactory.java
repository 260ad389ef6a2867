/*
 * Supplies the AnalyticsImpl object by calling the app module's analyticManager method on every
 * get() and rejecting a null result with a NullPointerException.
 */
package org.welvitra.diary.dagger2.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.data.AnalyticsImpl;

public final class AppModule_AnalyticManagerFactory implements Factory<AnalyticsImpl> {
  private final AppModule module;

  public AppModule_AnalyticManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AnalyticsImpl get() {
    return Preconditions.checkNotNull(
        module.analyticManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator used in place of the constructor; it adds no checks of its own.
   */
  public static Factory<AnalyticsImpl> create(AppModule module) {
    return new AppModule_AnalyticManagerFactory(module);
  }
}
