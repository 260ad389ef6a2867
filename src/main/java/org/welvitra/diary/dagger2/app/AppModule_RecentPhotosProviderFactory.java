/*
 * Supplies RecentPhotosProviderImpl by calling the app module's recentPhotosProvider method on
 * every get(). The binding is keyed on that exact type.
 */
package org.welvitra.diary.dagger2.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.android.RecentPhotosProviderImpl;

public final class AppModule_RecentPhotosProviderFactory
    implements Factory<RecentPhotosProviderImpl> {
  private final AppModule module;

  public AppModule_RecentPhotosProviderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RecentPhotosProviderImpl get() {
    // The null check throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.recentPhotosProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecentPhotosProviderImpl> create(AppModule module) {
    return new AppModule_RecentPhotosProviderFactory(module);
  }
}
