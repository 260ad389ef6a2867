/*
 * Supplies the Preference object by passing each get() to the app module's preference method.
 */
package org.welvitra.diary.dagger2.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.component.Preference;

public final class AppModule_PreferenceFactory implements Factory<Preference> {
  private final AppModule module;

  public AppModule_PreferenceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Preference get() {
    // A null return is turned into a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.preference(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preference> create(AppModule module) {
    return new AppModule_PreferenceFactory(module);
  }
}
