/*
 * Creates a PhotoCompressor by calling RepositoryModule.compressor with the Application taken from
 * applicationProvider on every get(). Preconditions.checkNotNull turns a null result into a
 * NullPointerException, so injection sites never see null; create() only wraps the constructor.
 */
package org.welvitra.diary.dagger2.user;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.photo.PhotoCompressor;

/** Factory for {@link PhotoCompressor} instances. */
public final class RepositoryModule_CompressorFactory implements Factory<PhotoCompressor> {
  private final RepositoryModule module;

  private final Provider<Application> applicationProvider;

  public RepositoryModule_CompressorFactory(
      RepositoryModule module, Provider<Application> applicationProvider) {
    // These are assertion-only checks: with assertions off, a null module or provider is stored
    // and fails on the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PhotoCompressor get() {
    return Preconditions.checkNotNull(
        module.compressor(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoCompressor> create(
      RepositoryModule module, Provider<Application> applicationProvider) {
    return new RepositoryModule_CompressorFactory(module, applicationProvider);
  }
}
