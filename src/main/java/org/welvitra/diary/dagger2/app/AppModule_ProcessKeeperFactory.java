/*
 * Supplies the ProcessKeeper from the app module's processKeeper method on every get(), with the
 * same non-null check as the other factories.
 */
package org.welvitra.diary.dagger2.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.component.ProcessKeeper;

public final class AppModule_ProcessKeeperFactory implements Factory<ProcessKeeper> {
  private final AppModule module;

  public AppModule_ProcessKeeperFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProcessKeeper get() {
    // No instance is cached here, so repeated get() calls reach the module each time.
    return Preconditions.checkNotNull(
        module.processKeeper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProcessKeeper> create(AppModule module) {
    return new AppModule_ProcessKeeperFactory(module);
  }
}
