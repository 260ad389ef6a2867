/*
 * Adapts DriveModule's client method to a Factory. get() calls the module every time and rejects
 * null with a NullPointerException, so any reuse of the GoogleApiClient comes from the DoubleCheck
 * wrapper the user injector puts around this factory.
 */
package org.welvitra.diary.dagger2.user;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriveModule_Client$app_normalReleaseFactory implements Factory<GoogleApiClient> {
  private final DriveModule module;

  public DriveModule_Client$app_normalReleaseFactory(DriveModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GoogleApiClient get() {
    GoogleApiClient provided = module.client$app_normalRelease();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleApiClient> create(DriveModule module) {
    return new DriveModule_Client$app_normalReleaseFactory(module);
  }
}
