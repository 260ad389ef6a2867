/*
 * Supplies the SwatchExtractor by calling the app module's swatchExtractor method on each get().
 */
package org.welvitra.diary.dagger2.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.component.SwatchExtractor;

public final class AppModule_SwatchExtractorFactory implements Factory<SwatchExtractor> {
  private final AppModule module;

  public AppModule_SwatchExtractorFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SwatchExtractor get() {
    // The returned value is checked for null and rejected with NullPointerException and the
    // message below, so no consumer sees null.
    return Preconditions.checkNotNull(
        module.swatchExtractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SwatchExtractor> create(AppModule module) {
    return new AppModule_SwatchExtractorFactory(module);
  }
}
