/*
 * Supplies a LocationRequest by calling EntryModule.locationRequest$app_normalRelease() on every
 * get(), without caching, and throws NullPointerException if that method returns null.
 */
package org.welvitra.diary.screen.entriesCollection.entry;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntryModule_LocationRequest$app_normalReleaseFactory implements Factory<LocationRequest> {
  private final EntryModule module;

  public EntryModule_LocationRequest$app_normalReleaseFactory(EntryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocationRequest get() {
    return Preconditions.checkNotNull(
        module.locationRequest$app_normalRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the module, and the request itself is built later on get().
   */
  public static Factory<LocationRequest> create(EntryModule module) {
    return new EntryModule_LocationRequest$app_normalReleaseFactory(module);
  }
}
