/*
 * Supplies the Schedulers object from the app module's schedulers method. The to-dos-of-the-day
 * coordinator factory takes a Provider of this same type.
 */
package org.welvitra.diary.dagger2.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.component.Schedulers;

public final class AppModule_SchedulersFactory implements Factory<Schedulers> {
  private final AppModule module;

  public AppModule_SchedulersFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Schedulers get() {
    // A null return throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.schedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Schedulers> create(AppModule module) {
    return new AppModule_SchedulersFactory(module);
  }
}
