/*
 * Obtains the SectionsPagerAdapter from MainModule.pagerAdapter() on every get(), rejecting null.
 */
package org.welvitra.diary.screen.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_PagerAdapterFactory
    implements Factory<SectionsPagerAdapter> {
  private final MainModule module;

  public MainModule_PagerAdapterFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SectionsPagerAdapter get() {
    // Each call asks the module again; single-instance behaviour comes only from the DoubleCheck
    // wrapper in the injector.
    return Preconditions.checkNotNull(
        module.pagerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SectionsPagerAdapter> create(MainModule module) {
    return new MainModule_PagerAdapterFactory(module);
  }
}
