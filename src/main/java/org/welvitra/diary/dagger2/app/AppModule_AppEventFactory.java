/*
 * Supplies the PublishRelay of AppEvent values from the app module's appEvent method, checking
 * that it is not null.
 */
package org.welvitra.diary.dagger2.app;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.android.AppEvent;

public final class AppModule_AppEventFactory implements Factory<PublishRelay<AppEvent>> {
  private final AppModule module;

  public AppModule_AppEventFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PublishRelay<AppEvent> get() {
    // This factory calls appEvent() again on every get(), so whether callers share one relay
    // depends on the module or on a scope placed around this factory.
    return Preconditions.checkNotNull(
        module.appEvent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishRelay<AppEvent>> create(AppModule module) {
    return new AppModule_AppEventFactory(module);
  }
}
