/*
 * Supplies the Logger from the app module's logger method, once per get() call.
 */
package org.welvitra.diary.dagger2.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.architecture.Logger;

public final class AppModule_LoggerFactory implements Factory<Logger> {
  private final AppModule module;

  public AppModule_LoggerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Logger get() {
    // A null logger is rejected here with NullPointerException rather than failing later at the
    // first log call.
    return Preconditions.checkNotNull(
        module.logger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Logger> create(AppModule module) {
    return new AppModule_LoggerFactory(module);
  }
}
