/*
 * Supplies the Environment by forwarding each get() to the app module's environment method. A null
 * return throws NullPointerException with the message below.
 */
package org.welvitra.diary.dagger2.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.component.Environment;

public final class AppModule_EnvironmentFactory implements Factory<Environment> {
  private final AppModule module;

  /**
   * The module must not be null; the assert checks that only when assertions are enabled.
   */
  public AppModule_EnvironmentFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Environment get() {
    return Preconditions.checkNotNull(
        module.environment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Environment> create(AppModule module) {
    return new AppModule_EnvironmentFactory(module);
  }
}
