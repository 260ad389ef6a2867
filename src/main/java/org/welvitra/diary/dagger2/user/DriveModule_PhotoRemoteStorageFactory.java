/*
 * Builds PhotoRemoteStorage through DriveModule from a Google API client and an Environment. The
 * constructor stores the module and both providers. On every call, get() resolves the two
 * providers in argument order, passes the results to the module and throws NullPointerException if
 * the module returns null. create is the static entry point the user injector calls.
 */
package org.welvitra.diary.dagger2.user;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Environment;
import org.welvitra.diary.appcore.component.photo.PhotoRemoteStorage;

public final class DriveModule_PhotoRemoteStorageFactory implements Factory<PhotoRemoteStorage> {
  private final DriveModule module;

  private final Provider<GoogleApiClient> clientProvider;

  private final Provider<Environment> environmentProvider;

  public DriveModule_PhotoRemoteStorageFactory(
      DriveModule module,
      Provider<GoogleApiClient> clientProvider,
      Provider<Environment> environmentProvider) {
    // The asserts run only when JVM assertions are enabled; otherwise a null argument surfaces
    // later as a NullPointerException from get().
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public PhotoRemoteStorage get() {
    // No caching happens here. In the user injector this factory is wrapped in DoubleCheck, so it
    // runs once per injector.
    PhotoRemoteStorage provided = module.photoRemoteStorage(
        clientProvider.get(), environmentProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoRemoteStorage> create(
      DriveModule module,
      Provider<GoogleApiClient> clientProvider,
      Provider<Environment> environmentProvider) {
    return new DriveModule_PhotoRemoteStorageFactory(module, clientProvider, environmentProvider);
  }
}
